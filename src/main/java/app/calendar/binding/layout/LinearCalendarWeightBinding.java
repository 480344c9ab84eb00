/*
 * Concrete binding for layout sbl that has no variables. It maps the root and one child view by
 * id, passes the child to the parent constructor and keeps a single dirty bit that invalidateAll
 * sets and executeBindings clears, both under the instance lock.
 */
package app.calendar.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selradex.chartui.weight.CSCalendarView;
import com.mxw.sjtdzt.R;

public class LinearCalendarWeightBinding extends CalendarWeightBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The one child id takes slot 1 and slot 0 is the root, which gives the array length of 2
    // passed below.
    sViewsWithIds.put(R.id.su_, 1);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = -1L;

  public LinearCalendarWeightBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LinearCalendarWeightBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The view in slot 1 is cast to CSCalendarView, so the layout must declare that view type for
    // this id.
    super(bindingComponent, root, 0
        , (CSCalendarView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag has already been checked by the mapper, so it is cleared here and replaced
    // through setRootTag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the bit under the lock before requesting the rebind means hasPendingBindings
        // reports true from this point on.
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
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the only work here, after which hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
