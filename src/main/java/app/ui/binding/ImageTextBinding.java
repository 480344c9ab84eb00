/*
 * Gives typed access to a layout that exposes an AppCompatImageView and an AppCompatTextView,
 * using Android data binding. Each inflate overload ends in ViewDataBinding.inflateInternal for
 * R.layout.z3o, and any overload without a component argument fills in DataBindingUtil's default
 * component. The bind overloads wrap a view inflated earlier instead of creating a new tree. A
 * concrete subclass constructs the instance and passes both child views to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class ImageTextBinding extends ViewDataBinding {
    /**
     * Both view fields are assigned once in the constructor from the subclass's mapped bindings
     * and are never reassigned.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView image, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component overload, which inflates with no parent and attachToRoot false, so
        // the returned root stays unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Keeps the caller's parent and attach flag, and only supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // The library chooses the concrete binding class for R.layout.z3o.
        return ViewDataBinding.inflateInternal(inflater, R.layout.z3o, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.z3o, null, false, component);
    }

    /**
     * Wraps an existing view inflated from R.layout.z3o rather than inflating again.
     */
    public static ImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageTextBinding)ViewDataBinding.bind(component, view, R.layout.z3o);
    }
}
