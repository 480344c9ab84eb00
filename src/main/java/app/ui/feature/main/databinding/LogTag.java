package app.ui.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.exd: the views its users read. */
public abstract class LogTag extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivIcon;

  protected LogTag(Object bindingComponent, View root, int localFieldCount,
      android.widget.ImageView ivIcon) {
    super(bindingComponent, root, localFieldCount);
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static LogTag inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.exd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogTag inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.exd, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LogTag bind(@NonNull View view) {
    return (LogTag) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.exd);
  }
}
