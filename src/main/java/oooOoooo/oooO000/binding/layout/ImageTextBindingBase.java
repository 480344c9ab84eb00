/*
 * Base type for the R.layout.zpb binding, holding its three child views as public fields. The
 * shorter inflate passes the framework's default component to the deprecated overload. That
 * overload inflates the layout and lets the data binding framework create the concrete class
 * through the registered mappers.
 */
package oooOoooo.oooO000.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observed fields; ImageTextBinding passes 0.
   */
  public ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is used as this type, so the mapper must create an ImageTextBinding for
    // R.layout.zpb.
    return ViewDataBinding.inflateInternal(inflater, R.layout.zpb, root, attachToRoot, component);
  }
}
