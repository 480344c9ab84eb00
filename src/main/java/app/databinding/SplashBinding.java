package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.splash: the splash container and its picture. */
public abstract class SplashBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView adImage;

  protected SplashBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView adImage) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.adImage = adImage;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
