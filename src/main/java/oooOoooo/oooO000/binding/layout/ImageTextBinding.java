/*
 * Binds layout R.layout.zpb and exposes its root ConstraintLayout, an icon and two text views. The
 * constructor maps the view tree into a four-slot array, passes slots 1 to 3 to the base class,
 * keeps slot 0 as the root and marks the binding dirty. No variables are declared, so
 * executeBindings only clears the dirty flag.
 */
package oooOoooo.oooO000.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class ImageTextBinding extends ImageTextBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array: vvy to 1, oio to 2, zu1 to 3; slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vvy, 1);
    sViewsWithIds.put(R.id.oio, 2);
    sViewsWithIds.put(R.id.zu1, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the array size, the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes icon, slot 2 subtitleText and slot 3 titleText, so the id map and these casts
    // must change together.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag bit, and hasPendingBindings reports any nonzero value as pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
