/*
 * Concrete binding for the detail item layout. It collects the inflated views into an array, keeps
 * the root ConstraintLayout, and tracks pending work with one dirty-flag field. It declares no
 * variables or observed fields, so a rebind only resets that field to zero.
 */
package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class DetailItemBinding extends DetailItemBaseBinding {

	@Nullable
	public static final IncludedLayouts includes = null;
	/**
	 * mapBindings fills slot 0 with the root, and this table places the two views with ids in
	 * slots 1 and 2, which is why the array size passed below is 3.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.e7d, 1);
		sViewsWithIds.put(R.id.g60, 2);
	}

	@NonNull
	public final ConstraintLayout rootLayout;
	public DetailItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includes, sViewsWithIds));
	}
	/**
	 * Starts at -1 with every bit set; the constructor's invalidateAll then narrows it to 1, and
	 * zero means nothing is pending.
	 */
	public long dirtyFlags = -1;
	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
	@Override
	public boolean hasPendingBindings() {
		// Reads the flags under the same lock that executeBindings and invalidateAll use to write
		// them.
		synchronized(this) {
			if(this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	public DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
	, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// The layout tag is cleared before setRootTag stores this binding on the root view, and
		// invalidateAll then schedules the first bind.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
