/*
 * Abstract binding for R.layout.ybk that holds the layout's two TextViews and its
 * LinearLayoutCompat container as final fields. The static factories inflate or bind that layout
 * through ViewDataBinding and cast the result, which works when the runtime's mappers return a
 * TextLinearBinding subclass for this layout id. The concrete subclass, TextLinearBindingImpl,
 * fills the fields from its bindings array. The Default variants pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package app.databinding.layout.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class TextLinearBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayoutCompat container;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    public TextLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText
            , TextView secondText
            , LinearLayoutCompat container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
    }
    //--------------------------------------------------------------
    // Inflate methods
    //--------------------------------------------------------------
    @NonNull
    public static TextLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextLinearBinding bindView(@NonNull View root, @Nullable Object bindingComponent) {
        // bind resolves the binding through the registered mappers, so a root whose tag does not
        // match makes the mapper throw.
        return (TextLinearBinding) bind(bindingComponent, root, R.layout.ybk);
    }

    @Deprecated
    @NonNull
    public static TextLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and binds it in one step; the cast depends on the
        // mapper returning this type for R.layout.ybk.
        return (TextLinearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ybk, root, attachToRoot, bindingComponent);
    }

    public static TextLinearBinding bindDefault(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextLinearBinding inflateNoParent(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates the view without a parent's layout params
        // and leaves it detached.
        return (TextLinearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ybk, null, false, bindingComponent);
    }

    @NonNull
    public static TextLinearBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
