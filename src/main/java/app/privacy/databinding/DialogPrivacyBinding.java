package app.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

import app.privacy.dialog.PrivacyViewModel;

/** Binding of R.layout.dialog_privacy: the consent texts, the agreement box and the two answers. */
public abstract class DialogPrivacyBinding extends ViewDataBinding {

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView refuseButton;

  @Bindable
  protected PrivacyViewModel mVm;

  protected DialogPrivacyBinding(Object bindingComponent, View root, int localFieldCount, TextView policyText,
                                 TextView noticeText, CheckBox agreementCheck, TextView confirmButton, TextView refuseButton) {
    super(bindingComponent, root, localFieldCount);
    this.policyText = policyText;
    this.noticeText = noticeText;
    this.agreementCheck = agreementCheck;
    this.confirmButton = confirmButton;
    this.refuseButton = refuseButton;
  }

  public abstract void setVm(@Nullable PrivacyViewModel vm);

  @Nullable
  public PrivacyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
