/*
 * Concrete binding for x0h. mapBindings walks the view tree into a three-slot array: the
 * RelativeLayout root in slot 0, and in slots 1 and 2 the views whose ids viewIdMap lists. Those
 * views become the superclass's icon and label. With no layout variables, the only state is
 * dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class ImageTextBindingImpl extends ImageTextBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	@NonNull
	private final RelativeLayout rootLayout;
	/**
	 * Starts at -1 with all bits set, meaning pending. The constructor then sets it to 1 through
	 * invalidateAll.
	 */
	private long dirtyFlags = -1;

	static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Id l7z takes slot 1, which is cast to the icon; mq7 takes slot 2, the label. The slots
        // must match the casts in the private constructor.
        viewIdMap.put(R.id.l7z, 1);
        viewIdMap.put(R.id.mq7, 2);
	}

	public ImageTextBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		// 3 is the root plus the two mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There is nothing to push into the views, so a binding pass only clears the flag.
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
		this.requestRebind();
	}

	private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A view in the wrong slot would fail the ImageView or TextView cast here.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Drops the root view's tag so it no longer carries the layout tag.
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
		// Every variableId is accepted and its value is ignored.
		boolean variableSet = true;
		// undefined, consume all values
		return variableSet;
	}
}
