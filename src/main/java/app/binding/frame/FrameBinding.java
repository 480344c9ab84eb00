package app.binding.frame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.uzn: the views its users read. */
public abstract class FrameBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout mTopFrame;

  @NonNull
  public final android.widget.FrameLayout mBottomFrame;

  protected FrameBinding(Object bindingComponent, View root, int localFieldCount,
      android.widget.FrameLayout mTopFrame,
      android.widget.FrameLayout mBottomFrame) {
    super(bindingComponent, root, localFieldCount);
    this.mTopFrame = mTopFrame;
    this.mBottomFrame = mBottomFrame;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.uzn, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.uzn, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FrameBinding bind(@NonNull View view) {
    return (FrameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uzn);
  }
}
