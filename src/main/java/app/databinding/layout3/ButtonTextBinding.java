/*
 * Declares the abstract binding base for one layout that holds a button and two text views. It
 * inflates that layout through the data-binding library. The three-argument inflate fills in the
 * default binding component and delegates to the four-argument one. That one passes layout yi8 to
 * inflateInternal, which returns whatever concrete binding the registered mapper builds for it.
 */
package app.databinding.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  /**
   * Receives the child views in the order the concrete subclass casts them out of its bindings
   * array; the superclass records the component, root and local field count.
   */
  public ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView textView, AppCompatTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete class returned is chosen by the mapper registered for layout yi8, and the
    // generic result is inferred as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.yi8, root, attachToRoot, component);
  }
}
