/*
 * Abstract binding for a layout with an image and text, exposing the ImageView and the first
 * TextView as fields. Instances come from inflating the layout through the data binding runtime,
 * with or without an explicit binding component.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class ImageTextItemBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView textView;
  
  public ImageTextItemBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.imageView = paramImageView;
    this.textView = paramTextView1;
  }
  
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Delegates with the default component that DataBindingUtil holds.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    // The parent and attach flag go to the inflater unchanged. When attach is true, the new views
    // are added to the parent.
    return (ImageTextItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.l69, paramViewGroup, paramBoolean, paramObject);
  }
}
