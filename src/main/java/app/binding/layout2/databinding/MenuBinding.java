package app.binding.layout2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.ieg: the views its users read. */
public abstract class MenuBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected MenuBinding(Object bindingComponent, View root, int localFieldCount,
      android.widget.FrameLayout container,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.ieg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.ieg, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MenuBinding bind(@NonNull View view) {
    return (MenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ieg);
  }
}
