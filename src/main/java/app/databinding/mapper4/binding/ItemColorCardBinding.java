package app.databinding.mapper4.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.item_color_card: a coloured icon beside an included name and description. */
public abstract class ItemColorCardBinding extends ViewDataBinding {

  @NonNull
  public final View iconView;

  @NonNull
  public final ItemColorCardContentBinding content;

  protected ItemColorCardBinding(Object bindingComponent, View root, int localFieldCount, View iconView,
                                 ItemColorCardContentBinding content) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.content = content;
  }
}
