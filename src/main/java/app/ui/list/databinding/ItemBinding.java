package app.ui.list.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

import app.ui.list.detail.BaseListFragment;

/** Binds R.layout.debug_list_item (BaseListFragment's row): the item's label and its summary. */
public class ItemBinding extends ViewDataBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.summary, 2);
  }

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  @Nullable
  private BaseListFragment.ListItem mItem;

  private long mDirtyFlags = -1;

  public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.title = (TextView) bindings[1];
    this.summary = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public BaseListFragment.ListItem getItem() {
    return mItem;
  }

  public void setItem(@Nullable BaseListFragment.ListItem item) {
    mItem = item;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    BaseListFragment.ListItem item = mItem;
    if (item != null) {
      title.setText(item.getLabel());
      summary.setText(item.getSummary());
    }
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.debug_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
