/*
 * Supplies one fixed drawable as the icon through the IconSource override.
 */
package com.syroro.icons;

import com.mxw.sjtdzt.R;

import app.widget.helper.icon.IconSource;

public final class IconResourceProvider extends IconSource {

    @Override
    public int getIconResId() {
        return R.drawable.d9;
    }
}
