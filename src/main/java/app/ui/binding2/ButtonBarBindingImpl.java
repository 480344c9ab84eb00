/*
 * Concrete binding for vv8. In the public constructor, mapBindings walks the inflated tree once
 * and returns six views: slot 0 is the root LinearLayout and slots 1 to 5 are the views listed in
 * viewIdMap. The private constructor hands those views to the superclass. The layout has no
 * variables, so the only state is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class ButtonBarBindingImpl extends ButtonBarBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * -1 sets every bit, so a binding counts as pending from the start. The constructor overwrites
	 * it with 1 through invalidateAll.
	 */
	private long dirtyFlags = -1;

	static {
        includedLayouts = null;
        // Each view id maps to a slot in the mapBindings array. These numbers must match the casts
        // in the private constructor; for example, id j62 goes to slot 5, which becomes
        // leftButton.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.a6o, 1);
        viewIdMap.put(R.id.jrx, 2);
        viewIdMap.put(R.id.aoa, 3);
        viewIdMap.put(R.id.oor, 4);
        viewIdMap.put(R.id.j62, 5);
	}

	public ButtonBarBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		// 6 is the root plus the five mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There are no expressions to apply, so clearing the flag is the whole binding pass.
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		// requestRebind is called outside the lock, so it never runs while this binding's monitor
		// is held.
		this.requestRebind();
	}

	private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots map in reverse order: 5 is leftButton, 4 rightButton, 3 divider, 2 titleText and 1
		// messageText.
		super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[4], (View) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout tag on the root view so the view no longer carries it.
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Returns true for every variableId and ignores the value, so callers never see a rejected
		// variable.
		boolean variableSet = true;
		// undefined, consume all values
		return variableSet;
	}
}
