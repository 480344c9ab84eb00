package app.ui.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.c3x: the views its users read. */
public abstract class SettingsResult extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  protected SettingsResult(Object bindingComponent, View root, int localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static SettingsResult inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.c3x, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsResult inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.c3x, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsResult bind(@NonNull View view) {
    return (SettingsResult) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.c3x);
  }
}
