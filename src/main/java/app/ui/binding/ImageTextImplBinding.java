/*
 * Concrete binding for the image-and-text layout. mapBindings fills a three-slot array: slot 0 is
 * the root ConstraintLayout, slot 1 is R.id.e7d as the image and slot 2 is R.id.g60 as the text.
 * No variables or observed fields are bound, so a dirty flag is its only state. invalidateAll sets
 * that flag and executeBindings clears it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.crypto.StringDecryptKt;
import com.mxw.sjtdzt.R;

public class ImageTextImplBinding extends ImageTextBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable

    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.e7d, 1);
        // Together with the root in slot 0, these two ids account for the 3 slots requested from
        // mapBindings.
        viewIdMap.put(R.id.g60, 2);
    }

    /**
     * Starts non-zero, so a new binding counts as pending until its first execution.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ImageTextImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings through the library, and the flag set above keeps
        // hasPendingBindings true until then.
        requestRebind();
    }

    private ImageTextImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on slot order: slot 1 must be the image and slot 2 the text, as fixed
        // in viewIdMap.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root's tag is set to the string decrypt2 returns for key 239.
        this.rootLayout.setTag(StringDecryptKt.decrypt2(new byte[]{}, 239));
        setRootTag(root);
        // Every new instance starts dirty and schedules one initial rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
