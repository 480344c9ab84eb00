package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mxw.sjtdzt.R;

import app.ui.drawer.MenuFragment;

/** Binding of R.layout.menu: the settings menu's list and its status row, bound to the status MenuItem. */
public class MenuBinding extends ViewDataBinding {

  @NonNull
  public final View statusRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  private MenuFragment.MenuItem mItem;

  private boolean mDirty = true;

  protected MenuBinding(@NonNull View root) {
    super(null, root, 0);
    this.statusRow = root.findViewById(R.id.statusRow);
    this.statusText = root.findViewById(R.id.statusText);
    this.statusDetail = root.findViewById(R.id.statusDetail);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    setRootTag(root);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MenuBinding(root);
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
    statusRow.setVisibility(item != null ? View.VISIBLE : View.GONE);
    statusText.setText(item != null ? item.getText() : null);
    statusDetail.setText(item != null ? item.getDetail() : null);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
