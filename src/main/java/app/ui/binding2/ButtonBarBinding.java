/*
 * Abstract data-binding class for layout vv8 that holds its two buttons, divider and two text
 * views as final fields. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using the default component from
 * DataBindingUtil unless one is given. The data-binding library then creates the concrete
 * subclass, ButtonBarBindingImpl, which finds the views and passes them to this constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/**
 * Generated class from XML layout: vv8.xml<br>
 */

@SuppressWarnings({"unused"})
public abstract class ButtonBarBinding extends ViewDataBinding{
	@NonNull
	public final Button leftButton;
	@NonNull
	public final Button rightButton;
	@NonNull
	public final View divider;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView messageText;
	// The subclass supplies all five views. _localFieldCount is how many observable fields the
	// superclass tracks, and ButtonBarBindingImpl passes 0.
	public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button rightButton, View divider, TextView titleText, TextView messageText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.divider = divider;
		this.titleText = titleText;
		this.messageText = messageText;
	}
	@NonNull
	public static ButtonBarBinding inflate(@NonNull final LayoutInflater _inflater) {
		// The view is inflated with no parent and is not attached, so layout params from a
		// container are not applied to the root.
		return inflateLayout(_inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	@SuppressWarnings("unused")
	public static ButtonBarBinding inflateLayout(@NonNull final LayoutInflater _inflater, @Nullable final Object _bindingComponent) {
		return (ButtonBarBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.vv8, null, false, _bindingComponent);
	}
	@NonNull
	public static ButtonBarBinding inflate(@NonNull final LayoutInflater _inflater, @Nullable final ViewGroup _root,
			final boolean _attachToRoot) {
		// When _attachToRoot is true the inflated tree is added to _root, and the binding is still
		// returned.
		return inflateLayout(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	@SuppressWarnings("unused")
	public static ButtonBarBinding inflateLayout(@NonNull final LayoutInflater _inflater, @Nullable final ViewGroup _root,
			final boolean _attachToRoot, @Nullable final Object _bindingComponent) {
		return (ButtonBarBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.vv8, _root, _attachToRoot, _bindingComponent);
	}
	public static ButtonBarBinding bind(@NonNull final View _root) {
		// This wraps a view that was already inflated from vv8 instead of inflating a new one.
		return bindLayout(_root, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@SuppressWarnings("unused")
	public static ButtonBarBinding bindLayout(@NonNull final View _root, @Nullable final Object _bindingComponent) {
		return (ButtonBarBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.vv8);
	}
}
