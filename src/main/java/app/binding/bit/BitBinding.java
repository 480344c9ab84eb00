/*
 * Abstract binding for layout bit that exposes six of its child views as non-null public final
 * fields for callers to use. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding and stores the field views. inflate and inflateWithComponent inflate
 * R.layout.bit through ViewDataBinding.inflateInternal and cast the result. The concrete
 * BitBindingImpl supplies the views in the order the constructor expects.
 */
package app.binding.bit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class BitBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;


  /**
   * @see ViewDataBinding#ViewDataBinding(Object, View, int)
   */
  public BitBinding(Object bindingComp,
                    View root,
                    int localFieldCount,
                    android.widget.FrameLayout frameLayout,
                    android.widget.FrameLayout frameLayout3,
                    androidx.constraintlayout.widget.ConstraintLayout scrollView,
                    android.widget.TextView countText,
                    android.widget.TextView statusText,
                    android.widget.TextView subtitleText,
                    android.widget.TextView titleText,
                    android.widget.TextView priceText,
                    android.widget.FrameLayout frameLayout11,
                    android.view.View view0) {
    // Java requires the super call first. localFieldCount is the number of observed fields, and
    // BitBindingImpl passes 0.
    super(bindingComp, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.countText = countText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  /**
   * Uses DataBindingUtil's default component, so callers that have no component of their own can
   * inflate the layout.
   */
  @NonNull
  public static BitBinding inflate(@NonNull final LayoutInflater inflater,
                                   final @Nullable ViewGroup parent,
                                   final boolean hasNonZeroAttachedToParent) {
    return inflateWithComponent(inflater, parent, hasNonZeroAttachedToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds when the mapper that resolves R.layout.bit returns a BitBinding subclass.
   * AppBinderMapper does this, returning a BitBindingImpl when the root tag matches.
   * hasNonZeroAttachedToParent is passed on as the attach-to-parent flag.
   */
  @Deprecated
  @NonNull
  public static BitBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
                                                final @Nullable ViewGroup parent,
                                                final boolean hasNonZeroAttachedToParent,
                                                final @Nullable Object comp) {
    return (BitBinding) inflateInternal(inflater, R.layout.bit, parent, hasNonZeroAttachedToParent, comp);
  }
}
