/*
 * Binding for layout iru: a root ConstraintLayout plus four TextViews found by id, with no
 * variables or expressions to evaluate. The public constructor lets mapBindings collect the views
 * into an array, and the array constructor passes them to the base class. All work left is the
 * mDirtyFlags bookkeeping under synchronized(this).
 */
package app.binding.mapper.main.detail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class MainLayoutBinding extends MainLayoutBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, so a binding counts as pending before any call; invalidateAll sets it to 1 and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1;
  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // The value is the view's slot in the mapBindings array; slot 0 is the root.
    sparseIntArray.put(R.id.chj, 1);
    sparseIntArray.put(R.id.or_, 2);
    sparseIntArray.put(R.id.a57, 3);
    sparseIntArray.put(R.id.btg, 4);
  }

  public MainLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
    // 5 slots: the root plus the four ids in sViewsWithIds.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to bind, executing only clears the pending state.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int i, Object obj, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int i, @Nullable Object obj) {
    // Returns true for any id and stores nothing.
    return true;
  }

  public MainLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    // Slot to field mapping: slot 3 (a57) becomes appUpgradeName, 4 (btg) appUpgradeTime, 2 (or_)
    // titleView and 1 (chj) subtitleView.
    super(dataBindingComponent, view, 0, (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[1]);
    ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    // The root's tag is cleared, then setRootTag attaches this binding to the view; invalidateAll
    // then schedules the first rebind.
    setRootTag(view);
    invalidateAll();
  }
}
