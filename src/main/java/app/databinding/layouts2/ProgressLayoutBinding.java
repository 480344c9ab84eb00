/*
 * Base binding type for the R.layout.efn layout, holding two FrameLayouts, a ProgressBar and the
 * root ConstraintLayout as final fields set by a subclass constructor. Inflate overloads all end
 * in ViewDataBinding.inflateInternal with that layout id, and bind overloads all end in
 * ViewDataBinding.bind. The runtime's mappers therefore decide which concrete class is created.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package app.databinding.layouts2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is expected to be the layout's root view. The four view arguments are stored
   * unchanged.
   */
  public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout overlayFrame, ProgressBar progressBar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup for this layout goes through the tag check in ViewBinderMapper.getDataBinder, and
    // the cast holds only when that returns this type.
    return (ProgressLayoutBinding)bind(bindingComponent, view, R.layout.efn);
  }

  @Deprecated
  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProgressLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.efn, root, attachToRoot, bindingComponent);
  }

  public static ProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false inflates a detached root without parent layout params.
    return (ProgressLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.efn, null, false, bindingComponent);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
