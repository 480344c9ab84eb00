/*
 * Concrete binding for layout s0w that has no variables. It maps the layout's views into an array
 * by id, hands them to the parent constructor and tracks rebinding with a single dirty bit guarded
 * by the instance lock.
 */
package app.calendar.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.mxw.sjtdzt.R;

public class CalendarViewConstraintBinding extends CalendarViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id maps to a slot in the array filled by mapBindings, with slot 0 holding the
    // root, so ids take slots 1 to 6 and the array length passed below is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lu7, 1);
    sViewsWithIds.put(R.id.cm1, 2);
    sViewsWithIds.put(R.id.yre, 3);
    sViewsWithIds.put(R.id.q6b, 4);
    sViewsWithIds.put(R.id.mlq, 5);
    sViewsWithIds.put(R.id.su_, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = -1L;

  public CalendarViewConstraintBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CalendarViewConstraintBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to parameters as 6 for the calendar, 3 for imageOne, 4 for imageTwo, 2 for
    // titleText, 5 for imageThree and 1 for the constraint layout.
    super(bindingComponent, root, 0
        , (CalendarView) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's own tag after the mapper has read it, then calling setRootTag, leaves
    // the root associated with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind; executeBindings later clears the flag to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags takes the instance lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means a rebind is pending, which holds from construction until
      // executeBindings runs.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
