/*
 * Concrete binding for the text layout, which has no variables. mapBindings collects the layout's
 * views into a three-slot array: the root container in slot 0 and the two views with ids in slots
 * 1 and 2. The private constructor passes these to the superclass. The dirty flags only record
 * whether the first binding pass has run: they start nonzero, and executeBindings sets them to 0.
 */
package app.databinding.layout.text;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mxw.sjtdzt.R;

public class TextLinearBindingImpl extends TextLinearBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These values are indices into the bindings array; slots 1 and 2 are cast to firstText
        // and secondText, and slot 0 holds the root.
        sViewsWithIds.put(R.id.l4w, 1);
        sViewsWithIds.put(R.id.yav, 2);
    }
    /**
     * Starting with every bit set makes hasPendingBindings return true until executeBindings has
     * run once.
     */
    private long mDirtyFlags = -1L;

    public TextLinearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    private TextLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayoutCompat) bindings[0]
        );
        // Clears the container's tag after mapping; setRootTag then attaches this binding to the
        // root.
        this.container.setTag(null);
        setRootTag(root);
        // Marking the binding dirty and requesting a rebind makes executeBindings run once.
        invalidateAll();
    }
}
