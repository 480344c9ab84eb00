/*
 * Abstract binding for a header layout that keeps a nested ItemBaseBinding for its embedded item.
 * The concrete instance comes from inflating the layout through the data binding runtime, with or
 * without an explicit binding component.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class HeaderBinding
  extends ViewDataBinding
{
  @NonNull
  public final ItemBaseBinding headerBinding;
  
  public HeaderBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, ItemBaseBinding paramItemBaseBinding)
  {
    super(paramObject, paramView, paramInt);
    this.headerBinding = paramItemBaseBinding;
  }
  
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Passes the app-wide default component from DataBindingUtil, so callers need not supply one.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    // inflateInternal inflates the layout and returns the binding the registered mappers build for
    // it. The cast assumes that binding is a HeaderBinding.
    return (HeaderBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.ava, paramViewGroup, paramBoolean, paramObject);
  }
}
