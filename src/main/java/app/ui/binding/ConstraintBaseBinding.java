/*
 * Gives typed access to a layout whose one exposed child is a TabSwitcherLayout, using Android
 * data binding. Each inflate overload ends in ViewDataBinding.inflateInternal for R.layout.y7f,
 * and any overload without a component argument fills in DataBindingUtil's default component. The
 * bind overloads wrap a view that is already inflated instead of creating one. A concrete subclass
 * builds the instance and passes the child view up through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbevia.tabs.TabSwitcherLayout;
import com.mxw.sjtdzt.R;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass pulls out of its mapped bindings, and
     * never reassigned.
     */
    @NonNull
    public final TabSwitcherLayout contentView;

    public ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TabSwitcherLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    @NonNull
    public static ConstraintBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with no parent and attachToRoot
        // false, so the returned root is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConstraintBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Keeps the caller's parent and attach flag, and only supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConstraintBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type, and the library picks the concrete binding for
        // R.layout.y7f.
        return ViewDataBinding.<ConstraintBaseBinding>inflateInternal(inflater, R.layout.y7f, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConstraintBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return (ConstraintBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y7f, null, false, component);
    }

    /**
     * Wraps an existing view inflated from R.layout.y7f rather than inflating a new tree.
     */
    public static ConstraintBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConstraintBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConstraintBaseBinding)ViewDataBinding.<ConstraintBaseBinding>bind(component, view, R.layout.y7f);
    }
}
