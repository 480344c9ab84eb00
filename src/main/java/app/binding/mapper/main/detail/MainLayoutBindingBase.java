/*
 * Abstract data-binding base for layout iru that holds its four TextViews as final fields. It also
 * supplies static inflate methods that create the layout through ViewDataBinding. The
 * three-argument inflate uses the default binding component from DataBindingUtil. The
 * four-argument overload passes the given component to inflateInternal.
 */
package app.binding.mapper.main.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class MainLayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView appUpgradeName;
  @NonNull
  public final TextView appUpgradeTime;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;

  /**
   * The last four arguments are stored in the order given; i goes to ViewDataBinding as the local
   * field count.
   */
  public MainLayoutBindingBase(Object obj, View view, int i, TextView appUpgradeName, TextView appUpgradeTime, TextView view1, TextView view2) {
    super(obj, view, i);
    this.appUpgradeName = appUpgradeName;
    this.appUpgradeTime = appUpgradeTime;
    this.titleView = view1;
    this.subtitleView = view2;
  }

  @NonNull
  public static MainLayoutBindingBase inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutBindingBase inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
    // The cast holds only if the mapper chain builds a subclass of this type for R.layout.iru, as
    // MainBinderMapper does with MainLayoutBinding.
    return (MainLayoutBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.iru, viewGroup, z, obj);
  }
}
