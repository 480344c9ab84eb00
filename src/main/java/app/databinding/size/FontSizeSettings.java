/*
 * View model holding six font size options, ordered from largest to smallest. Each option is an
 * IconItem with a code from 5 down to 0, a float size from 28 down to 14 and a drawable. The model
 * also tracks the index of the selected option.
 */
package app.databinding.size;

import com.mxw.sjtdzt.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.viewmodel.BaseViewModel;
import app.ui.adapter.item.IconItem;

public final class FontSizeSettings extends BaseViewModel {

    private final List<IconItem> sizes = CollectionsKt.mutableListOf(
            new IconItem(5, 28.0F, R.drawable.r4l),
            new IconItem(4, 24.0F, R.drawable.fra),
            new IconItem(3, 20.0F, R.drawable.ph1),
            new IconItem(2, 18.0F, R.drawable.ysf),
            new IconItem(1, 16.0F, R.drawable.tkc),
            new IconItem(0, 14.0F, R.drawable.bpk)
    );

    /**
     * The starting index of 1 selects the second entry, code 4 with size 24.0F; the setter does
     * not check that a value lies within 0 to 5.
     */
    private int selectedIndex = 1;

    public final List<IconItem> getSizes() {
        // Returns the mutable list itself, so any change a caller makes shows up in this model.
        return sizes;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }
}
