package app.binding.mapper.secondary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.kds: the views its users read. */
public abstract class PermissionResult extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout progressLayout;

  @NonNull
  public final android.widget.LinearLayout resultLayout;

  @NonNull
  public final android.widget.TextView countdownText;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  protected PermissionResult(Object bindingComponent, View root, int localFieldCount,
      android.widget.FrameLayout progressLayout,
      android.widget.LinearLayout resultLayout,
      android.widget.TextView countdownText,
      android.widget.ImageView closeButton,
      android.widget.FrameLayout adContainer) {
    super(bindingComponent, root, localFieldCount);
    this.progressLayout = progressLayout;
    this.resultLayout = resultLayout;
    this.countdownText = countdownText;
    this.closeButton = closeButton;
    this.adContainer = adContainer;
  }

  @NonNull
  public static PermissionResult inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.kds, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionResult inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.kds, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PermissionResult bind(@NonNull View view) {
    return (PermissionResult) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kds);
  }
}
