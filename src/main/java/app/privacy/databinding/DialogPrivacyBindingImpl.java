package app.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mxw.sjtdzt.R;

import app.privacy.dialog.PrivacyViewModel;

/** Binds R.layout.dialog_privacy: shows the view model's privacy and service texts as they change. */
public class DialogPrivacyBindingImpl extends DialogPrivacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.policyText, 1);
    sViewsWithIds.put(R.id.noticeText, 2);
    sViewsWithIds.put(R.id.agreementCheck, 3);
    sViewsWithIds.put(R.id.confirmButton, 4);
    sViewsWithIds.put(R.id.refuseButton, 5);
  }

  private long mDirtyFlags = -1;

  public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[2], (CheckBox) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
    if (variable instanceof PrivacyViewModel) {
      setVm((PrivacyViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable PrivacyViewModel vm) {
    this.mVm = vm;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    PrivacyViewModel vm = mVm;
    LiveData<CharSequence> privacy = vm == null ? null : vm.getPrivacyText();
    LiveData<CharSequence> service = vm == null ? null : vm.getServiceText();
    updateLiveDataRegistration(0, privacy);
    updateLiveDataRegistration(1, service);
    policyText.setText(privacy == null ? null : privacy.getValue());
    noticeText.setText(service == null ? null : service.getValue());
  }
}
