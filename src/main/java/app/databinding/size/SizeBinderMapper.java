/*
 * Supplies the data binding runtime with binding classes for four layouts: hvc, kds, c3x and exd.
 * layoutCodes maps each resource id to a code from 1 to 4. getDataBinder checks the root view's
 * tag against the string expected for that code and builds the matching Impl. A tag that does not
 * match throws, and a layout that is not in the table returns null. LayoutIdMap maps tag strings
 * back to resource ids for getLayoutId, and collectDependencies names the eight mappers the
 * runtime consults as well.
 */
package app.databinding.size;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.font.size.binding.C3xBindingImpl;
import app.databinding.font.size.binding.ExdBindingImpl;
import app.databinding.font.size.binding.HvcBindingImpl;
import app.databinding.font.size.binding.KdsBindingImpl;
import app.util.crypto.StringDecryptKt;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SizeBinderMapper extends DataBinderMapper {

    /**
     * The codes start at 1 because layoutCodes.get returns 0 for an absent key, and 0 means not
     * handled.
     */
    private static final int LAYOUT_CODE_FOUR = 4;
    private static final int LAYOUT_CODE_THREE = 3;
    private static final int LAYOUT_CODE_TWO = 2;
    private static final int LAYOUT_CODE_ONE = 1;
    /**
     * Filled once in the static block; nothing writes to it afterwards.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(4);

    static {
        layoutCodes.put(R.layout.hvc, LAYOUT_CODE_ONE);
        layoutCodes.put(R.layout.kds, LAYOUT_CODE_TWO);
        layoutCodes.put(R.layout.c3x, LAYOUT_CODE_THREE);
        layoutCodes.put(R.layout.exd, LAYOUT_CODE_FOUR);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new DataBinderMapperImpl());
        result.add(new app.base.core.BaseCoreBinderMapper());
        result.add(new app.base.mvvm.BaseMvvmBinderMapper());
        result.add(new app.base.ui.BaseUiBinderMapper());
        result.add(new app.base.view.BaseViewBinderMapper());
        result.add(new app.library.binding.LibraryBinderMapper());
        result.add(new app.input.listeners.FeatureBinderMapper());
        result.add(new app.databinding.core.CoreBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, so any other id yields null.
        return BrIdStrings.keys.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.c3x gives 3 and reaches the third case; an id not in the table gives 0
        // and returns null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null root tag throws a RuntimeException before any case is checked.
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 71));
            }
            switch (localizedLayoutId) {
                case LAYOUT_CODE_ONE: {
                    // The tag must match exactly; otherwise an IllegalArgumentException carrying
                    // the tag is thrown instead of a null return.
                    if (StringDecryptKt.decrypt2(new byte[]{}, 101).equals(tag)) {
                        return new HvcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 105) + tag);
                }
                case LAYOUT_CODE_TWO: {
                    if (StringDecryptKt.decrypt2(new byte[]{}, 7).equals(tag)) {
                        return new KdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 119) + tag);
                }
                case LAYOUT_CODE_THREE: {
                    if (StringDecryptKt.decrypt2(new byte[]{}, 85).equals(tag)) {
                        return new C3xBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 58) + tag);
                }
                case LAYOUT_CODE_FOUR: {
                    // This case gets its expected string from StringDecoder.decode, while the
                    // other cases use StringDecryptKt.decrypt2.
                    if (StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
                        return new ExdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 23) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gets 0, the same result as a tag missing from the map.
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early on null or empty input keeps views[0] from being read out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        // For a known layout, a null tag on the first view throws; in every other case the method
        // returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 211));
            }
        }
        return null;
    }

    public static class BrIdStrings {
        public static final SparseArray<String> keys = new SparseArray<>(1);
        static {
            keys.put(0, StringDecryptKt.decrypt2(new byte[]{}, 44));
        }

        private BrIdStrings() {}
    }

    public static class LayoutIdMap {
        /**
         * The reverse of layoutCodes: four tag strings, each mapped to its resource id; any other
         * tag makes getLayoutId return 0.
         */
        public static final HashMap<String, Integer> layouts = new HashMap<>(4);
        static {
            layouts.put(StringDecoder.decode(new byte[]{}, 58), R.layout.hvc);
            layouts.put(StringDecoder.decode(new byte[]{}, 31), R.layout.kds);
            layouts.put(StringDecoder.decode(new byte[]{}, 152), R.layout.c3x);
            layouts.put(StringDecryptKt.decrypt2(new byte[]{}, 118), R.layout.exd);
        }

        private LayoutIdMap() {}
    }
}
