/*
 * Binds a card layout whose root is a CardView and whose two child TextViews are found by view id
 * and passed up to ItemBaseBinding. The binding has no variables, so a rebind only resets the
 * dirty flag. Construction maps the views, clears the root's tag, tags the root view and schedules
 * a first rebind.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class CardLayoutBinding
  extends ItemBaseBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  @NonNull
  public final CardView cardView;
  public long dirtyFlags = -1L;
  
  /**
   * These ids take slots 1 and 2 of the array that mapBindings fills, and slot 0 holds the root
   * CardView.
   */
  static
  {
    viewIdMap.put(R.id.gtg, 1);
    viewIdMap.put(R.id.at3, 2);
  }
  
  public CardLayoutBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Three slots are needed, one for the root and one for each of the two mapped ids.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, includedLayouts, viewIdMap));
  }
  
  public CardLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 (at3) is passed before slot 1 (gtg) in the superclass argument order.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.cardView = ((CardView)paramArrayOfObject[0]);
    this.cardView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Setting 1 keeps hasPendingBindings true until executeBindings sets the flag back to 0.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Reports every variable id as handled, but stores nothing.
    return true;
  }
}
