/*
 * Concrete binding for layout bit that has no variables and no observed fields. The first
 * constructor lets mapBindings collect the root and ten child views by id into an 11-slot array.
 * The second constructor hands those slots to BitBinding and keeps the root NestedScrollView.
 * dirtyFlags records pending work: invalidateAll sets it to 1, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding.bit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class BitBindingImpl extends BitBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Child ids fill slots 1 to 10. Slot 0 holds the root, so the array passed to mapBindings has
    // 11 entries.
    viewIds.put(R.id.rki, 1);
    viewIds.put(R.id.rem, 2);
    viewIds.put(R.id.v91, 3);
    viewIds.put(R.id.xmg, 4);
    viewIds.put(R.id.nhw, 5);
    viewIds.put(R.id.w65, 6);
    viewIds.put(R.id.z4o, 7);
    viewIds.put(R.id.k6l, 8);
    viewIds.put(R.id.v0x, 9);
    viewIds.put(R.id.h8y, 10);
  }

  /**
   * Starts non-zero, and the constructor's call to invalidateAll sets it to 1 before any binding
   * pass runs.
   */
  public long dirtyFlags = -1;
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * @see ViewDataBinding#requestRebind
   */
  @Override
  public void invalidateAll() {
    // Locking on this keeps the write to dirtyFlags consistent with the reads in
    // hasPendingBindings and the reset in executeBindings.
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * @see ViewDataBinding#hasPendingBindings()
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * @see ViewDataBinding#setVariable(int, Object)
   */
  @Override
  public boolean setVariable(int index, @Nullable Object ref) {
    // Returns true for every index without storing the value.
    return true;
  }

  /**Maps the child views of the root and binds them*/
  public BitBindingImpl(@Nullable DataBindingComponent bindingComp,
                        @NonNull View root) {
    this(bindingComp,
        root,
        mapBindings(
            bindingComp,
            root,
            11,
            includedLayouts,
            viewIds
        )
    );
  }

  /**Binds the already mapped child views*/
  public BitBindingImpl(DataBindingComponent bindingComp,
                         View root,
                         Object[] bindings) {
    // Slots go to BitBinding's parameters in a fixed order. For example, bindings[4] becomes
    // frameLayout, bindings[9] becomes countText, and bindings[1] becomes view0.
    super(bindingComp,
        root,
        0,
        (android.widget.FrameLayout) bindings[4],
        (android.widget.FrameLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[6],
        (android.widget.FrameLayout) bindings[10],
        (android.view.View) bindings[1]
    );
    this.scrollView = (NestedScrollView) bindings[0];
    // Clears the tag that AppBinderMapper checked, then lets setRootTag store this binding on the
    // root view.
    this.scrollView.setTag(null);
    this.setRootTag(root);
    // Schedules the first binding pass, because dirtyFlags is now 1.
    invalidateAll();
  }

  /**
   * @see ViewDataBinding#executeBindings()
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to bind, a pass only clears the pending flag.
      this.dirtyFlags = 0;
    }
  }

  /**
   * @see ViewDataBinding#onFieldChange(int, Object, int)
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // Returns false because no fields are observed, matching the localFieldCount of 0.
    return false;
  }
}
