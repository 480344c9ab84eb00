/*
 * Binding for R.layout.efn. mapBindings fills a four-slot array with the root in slot 0 and three
 * id-tagged views in slots 1 to 3, which the private constructor casts into the base fields. It
 * has no variables, so its dirty flag is set by invalidateAll and cleared by executeBindings with
 * no view updates.
 */
package app.databinding.layouts2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // x8b, lvi and pio take slots 1, 2 and 3, after the root in slot 0.
    sViewsWithIds.put(R.id.x8b, 1);
    sViewsWithIds.put(R.id.lvi, 2);
    sViewsWithIds.put(R.id.pio, 3);
  }

  public ProgressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes contentFrame, slot 1 overlayFrame, slot 2 progressBar, and the root in slot 0
    // becomes rootLayout.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // rootLayout is the root view itself, so this clears the layout tag before setRootTag stores
    // this binding on the same view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // requestRebind below schedules executeBindings, which resets this to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from construction until the first executeBindings run.
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
