package app.feature.display.size.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.hvc: the views its users read. */
public abstract class GridBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected GridBinding(Object bindingComponent, View root, int localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.hvc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.hvc, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GridBinding bind(@NonNull View view) {
    return (GridBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hvc);
  }
}
