/*
 * Binds the image-and-text layout whose root is a ConstraintLayout and which declares no variables
 * or expressions. The short constructor collects the root and the three ids in viewIdMap into a
 * four-slot array with mapBindings, and the long constructor passes them to the base class. One
 * dirty flag records a pending rebind: invalidateAll sets it and executeBindings clears it without
 * updating any view.
 */
package app.databinding.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class ImageTextConstraintBinding extends ImageTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1 becomes imageView and slot 2 textView; slot 3 is passed as the constructor's first
    // view argument.
    viewIdMap.put(R.id.vvy, 1);
    viewIdMap.put(R.id.oio, 2);
    viewIdMap.put(R.id.scp, 3);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so all bits read as dirty until invalidateAll narrows it to bit 0.
   */
  public long mDirtyFlags = -1L;

  public ImageTextConstraintBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 4 is the root at slot 0 plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  public ImageTextConstraintBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag, which the mapper matched to choose this class, and setRootTag then
    // stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  /**
   * Invalidates all binding expressions.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used because the layout has no variables; requestRebind schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is accepted without being stored, so the result is always true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions exist, so executing only resets the flag and hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
