package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.l8g: the views its users read. */
public abstract class RationaleBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  protected RationaleBinding(Object bindingComponent, View root, int localFieldCount,
      android.widget.TextView tvMessage,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.tvMessage = tvMessage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static RationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.l8g, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.l8g, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RationaleBinding bind(@NonNull View view) {
    return (RationaleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.l8g);
  }
}
