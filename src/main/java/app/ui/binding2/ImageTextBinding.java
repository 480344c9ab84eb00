/*
 * Abstract data-binding class for layout x0h, exposing its icon ImageView and label TextView as
 * final fields. The static inflate methods create a new view tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing one through ViewDataBinding.bind.
 * The default component from DataBindingUtil is used unless one is given. The library produces
 * ImageTextBindingImpl, which locates both views and passes them up to this constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/**
 * Generated class from XML layout: x0h.xml<br>
 */

@SuppressWarnings({"unused"})
public abstract class ImageTextBinding extends ViewDataBinding{
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView label;

	// Both views come from the subclass. The local field count goes to the superclass for
	// observable tracking, and the subclass passes 0.
	public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.label = label;
	}
	@NonNull
	public static ImageTextBinding inflate(@NonNull final LayoutInflater _inflater) {
		// With a null parent and attach false, the root gets no layout params from a container.
		// Add the view yourself afterwards.
		return inflateLayout(_inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	@SuppressWarnings("unused")
	public static ImageTextBinding inflateLayout(@NonNull final LayoutInflater _inflater,
			@Nullable final Object _bindingComponent) {
		return (ImageTextBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.x0h, null, false, _bindingComponent);
	}
	@NonNull
	public static ImageTextBinding inflate(@NonNull final LayoutInflater _inflater, @Nullable final ViewGroup _root, final boolean _attachToRoot) {
		// The three-argument inflate attaches the tree to _root when _attachToRoot is true, and it
		// still returns the binding.
		return inflateLayout(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	@SuppressWarnings("unused")
	public static ImageTextBinding inflateLayout(@NonNull final LayoutInflater _inflater, @Nullable final ViewGroup _root,
			final boolean _attachToRoot, @Nullable final Object _bindingComponent) {
		return (ImageTextBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.x0h, _root, _attachToRoot, _bindingComponent);
	}
	public static ImageTextBinding bind(@NonNull final View _root) {
		// bind expects a view already inflated from x0h. It creates no new views.
		return bindLayout(_root, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@SuppressWarnings("unused")
	public static ImageTextBinding bindLayout(@NonNull final View _root, @Nullable final Object _bindingComponent) {
		return (ImageTextBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.x0h);
	}
}
