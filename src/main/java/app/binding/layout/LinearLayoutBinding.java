package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.linear_item: a titled panel of rows with a close icon and a submit text. */
public abstract class LinearLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rowsContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView submitText;

  protected LinearLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rowsContainer,
                                ImageView closeIcon, TextView titleText, TextView submitText) {
    super(bindingComponent, root, localFieldCount);
    this.rowsContainer = rowsContainer;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.submitText = submitText;
  }

  @NonNull
  public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.linear_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
