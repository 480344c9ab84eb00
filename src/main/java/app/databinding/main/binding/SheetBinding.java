package app.databinding.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.b0z: the views its users read. */
public abstract class SheetBinding extends ViewDataBinding {

  @NonNull
  public final com.ads.BackButtonView backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected SheetBinding(Object bindingComponent, View root, int localFieldCount,
      com.ads.BackButtonView backButton,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.b0z, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.b0z, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SheetBinding bind(@NonNull View view) {
    return (SheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.b0z);
  }
}
