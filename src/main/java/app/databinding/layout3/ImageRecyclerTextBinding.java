/*
 * Declares the abstract binding base for a layout with an image, a recycler list and a text view.
 * The constructor keeps those three views in public final fields. The short inflate overload
 * supplies the default binding component and delegates to the long one, which inflates layout exu
 * through inflateInternal.
 */
package app.databinding.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.adapters.InsetsAwareView;
import com.mxw.sjtdzt.R;

public abstract class ImageRecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Receives child views in the order a concrete subclass casts them from its bindings array; the
   * superclass records the component, root and local field count.
   */
  public ImageRecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, InsetsAwareView window, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static ImageRecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageRecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding returned is the one the mapper registered for layout exu builds, so
    // that mapper decides which subclass appears here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.exu, root, attachToRoot, component);
  }
}
