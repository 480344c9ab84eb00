/*
 * ARouter service contract that supplies an icon drawable and a badge drawable.
 */
package app.drawables;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DrawableProvider extends IProvider {

    public Drawable getIconDrawable();

    public Drawable getBadgeDrawable();

}
