package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

import app.ui.drawer.MenuFragment;

/** Binding of R.layout.menu_item: one row of the settings menu, bound to its MenuItem. */
public class MenuItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final FrameLayout toggleRow;

  @NonNull
  public final View toggleButton;

  @Nullable
  private MenuFragment.MenuItem mItem;

  private boolean mDirty = true;

  protected MenuItemBinding(@NonNull View root) {
    super(null, root, 0);
    this.itemText = root.findViewById(R.id.itemText);
    this.itemDetail = root.findViewById(R.id.itemDetail);
    this.toggleRow = root.findViewById(R.id.toggleRow);
    this.toggleButton = root.findViewById(R.id.toggleButton);
    setRootTag(root);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MenuItemBinding(root);
  }

  public void setItem(@Nullable MenuFragment.MenuItem item) {
    this.mItem = item;
    invalidateAll();
  }

  @Nullable
  public MenuFragment.MenuItem getItem() {
    return mItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    MenuFragment.MenuItem item = mItem;
    itemText.setText(item != null ? item.getText() : null);
    itemDetail.setText(item != null ? item.getDetail() : null);
    toggleRow.setVisibility(item != null && item.getType() == MenuFragment.MenuItem.TYPE_SWITCH ? View.VISIBLE : View.GONE);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
