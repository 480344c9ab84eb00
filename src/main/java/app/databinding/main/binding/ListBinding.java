package app.databinding.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.hz2: the views its users read. */
public abstract class ListBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView actionText;

  protected ListBinding(Object bindingComponent, View root, int localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.actionText = actionText;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.hz2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.hz2, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ListBinding bind(@NonNull View view) {
    return (ListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hz2);
  }
}
