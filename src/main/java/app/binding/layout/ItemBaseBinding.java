package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.card_layout: a header line over a body text. */
public abstract class ItemBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView body;

  protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView header, TextView body) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.body = body;
  }

  @NonNull
  public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.card_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
