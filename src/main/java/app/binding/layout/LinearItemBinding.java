/*
 * Binds an item rooted in a LinearLayout. Its four child views, a nested LinearLayout, an image
 * and two texts, are found by id and handed to LinearLayoutBinding. There are no variables, so a
 * rebind only clears the dirty flag. Construction clears the root's tag, tags the root view and
 * schedules the first rebind.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class LinearItemBinding
  extends LinearLayoutBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Starts at -1, so the binding counts as pending even before invalidateAll runs.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  
  /**
   * These ids take slots 1 to 4 of the mapBindings array, and slot 0 holds the root LinearLayout.
   */
  static
  {
    viewIdMap.put(R.id.ygu, 1);
    viewIdMap.put(R.id.gtg, 2);
    viewIdMap.put(R.id.ifo, 3);
    viewIdMap.put(R.id.nk4, 4);
  }
  
  public LinearItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Five slots are needed, the root plus the four mapped ids.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, includedLayouts, viewIdMap));
  }
  
  public LinearItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The superclass order is slot 3 (ifo) as the LinearLayout, slot 1 (ygu) as the ImageView,
    // then slot 4 (nk4) and slot 2 (gtg) as the TextViews. A view of another type at any of these
    // ids fails its cast.
    super(paramDataBindingComponent, paramView, 0, (LinearLayout)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[2]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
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
      // Any nonzero value, including the initial -1, means a rebind is owed.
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
    return true;
  }
}
