package app.privacy.dialog;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mxw.sjtdzt.R;

/** Binds R.layout.dialog_privacy2: the privacy text of the view model, the policy and choice lists, the agreement box and the two answers. */
public class DialogPrivacyBinding extends ViewDataBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.contentText, 1);
    sViewsWithIds.put(R.id.policyList, 2);
    sViewsWithIds.put(R.id.choiceList, 3);
    sViewsWithIds.put(R.id.checkBox, 4);
    sViewsWithIds.put(R.id.agreeButton, 5);
    sViewsWithIds.put(R.id.declineButton, 6);
  }

  @NonNull
  public final TextView contentText;
  @NonNull
  public final RecyclerView policyList;
  @NonNull
  public final RecyclerView choiceList;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final TextView agreeButton;
  @NonNull
  public final TextView declineButton;

  @Bindable
  protected PrivacyViewModel mViewModel;

  private long mDirtyFlags = -1;

  public DialogPrivacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DialogPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    contentText = (TextView) bindings[1];
    policyList = (RecyclerView) bindings[2];
    choiceList = (RecyclerView) bindings[3];
    checkBox = (CheckBox) bindings[4];
    agreeButton = (TextView) bindings[5];
    declineButton = (TextView) bindings[6];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_privacy2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable PrivacyViewModel viewModel) {
    this.mViewModel = viewModel;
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
      setViewModel((PrivacyViewModel) variable);
      return true;
    }
    return false;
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
    PrivacyViewModel vm = mViewModel;
    LiveData<CharSequence> privacy = vm == null ? null : vm.getPrivacyText();
    updateLiveDataRegistration(0, privacy);
    contentText.setText(privacy == null ? null : privacy.getValue());
  }
}
