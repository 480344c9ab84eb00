package app.databinding.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.v3a: the views its users read. */
public abstract class ItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView keyText;

  @NonNull
  public final android.widget.TextView valueText;

  protected ItemBinding(Object bindingComponent, View root, int localFieldCount,
      android.widget.TextView keyText,
      android.widget.TextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.keyText = keyText;
    this.valueText = valueText;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.v3a, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.v3a, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBinding bind(@NonNull View view) {
    return (ItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.v3a);
  }
}
