/*
 * Base binding type for the R.layout.wb3 layout, exposing its five child views as final fields
 * that a subclass supplies through the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Every bind overload ends in
 * ViewDataBinding.bind, so the object returned comes from the data-binding runtime's mapper
 * lookup. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding.layouts2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class ItemImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks. ItemImageBindingImpl
   * passes 0.
   */
  public ItemImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, TextView firstLabel, ImageView secondIcon, TextView secondLabel,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.container = container;
  }

  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The runtime resolves the layout id through its registered mappers; for this layout
    // ViewBinderMapper.getDataBinder checks the view's tag first. The cast holds only when the
    // lookup returns this type.
    return (ItemImageLayoutBinding)bind(bindingComponent, view, R.layout.wb3);
  }

  @Deprecated
  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemImageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wb3, root, attachToRoot, bindingComponent);
  }

  public static ItemImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the inflated root is not attached and gets no parent layout params.
    return (ItemImageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wb3, null, false, bindingComponent);
  }

  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
