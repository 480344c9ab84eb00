/*
 * Supplies the Android data binding runtime with the binding class for one layout, R.layout.ybk.
 * getDataBinder turns the resource id into an internal code through layoutIdMap, checks the root
 * view's tag against an expected string and then builds a TextLinearBindingImpl. getLayoutId does
 * the reverse lookup, from a tag string to the resource id, through LayoutIdMap.
 * collectDependencies names the other mappers the runtime consults, and BrIdStrings turns BR ids
 * into names. Every table is filled once, in a static initializer.
 */
package app.databinding.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.layout.text.TextLinearBindingImpl;
import app.extension.binding.extra.ExtraExtensionBinderMapper;
import app.extension.binding.main.MainExtensionBinderMapper;
import app.util.crypto.StringDecryptKt;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Internal code for R.layout.ybk; it must be positive because getDataBinder treats 0 as a
     * layout this mapper does not handle.
     */
    private static final int LAYOUT_ID_TEXT = 1;
    /**
     * SparseIntArray.get returns 0 for an absent key, so any resource id other than R.layout.ybk
     * reads as 0 here.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.ybk, LAYOUT_ID_TEXT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 13 matches the thirteen mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(13);
        result.add(new DataBinderMapperImpl());
        result.add(new app.base.core.BaseCoreBinderMapper());
        result.add(new app.base.mvvm.BaseMvvmBinderMapper());
        result.add(new app.base.view.BaseViewBinderMapper());
        result.add(new app.library.binding.LibraryBinderMapper());
        result.add(new app.feature.common.ui.core.UiCoreBinderMapper());
        result.add(new app.feature.common.ui.extra.UiExtraBinderMapper());
        result.add(new app.feature.common.ui.shared.UiSharedBinderMapper());
        result.add(new app.databinding.core.CoreBinderMapper());
        result.add(new app.binding.mapper.quaternary.CommonBinderMapper());
        result.add(new app.route.mapper.RouteBinderMapper());
        result.add(new MainExtensionBinderMapper());
        result.add(new ExtraExtensionBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only ids 0 to 3 are filled, so any other id yields null.
        String holder = BrIdStrings.keys.get(id);
        return holder;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.ybk gives 1 and enters the switch; any other id gives 0, skips the
        // block and returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag is rejected with a RuntimeException before any binding is built.
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 141));
            }
            switch (localizedLayoutId) {
                case LAYOUT_ID_TEXT: {
                    // The tag must equal the expected string exactly; any other tag throws
                    // IllegalArgumentException with the tag appended to the message.
                    if (StringDecryptKt.decrypt2(new byte[]{}, 247).equals(tag)) {
                        return new TextLinearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 250) + tag);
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
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a known layout, a null tag on the first view throws; in every other case the method
        // returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 73));
            }
        }
        return null;
    }

    public static class BrIdStrings {
        /**
         * Filled for keys 0 to 3 in the static block below.
         */
        public static final SparseArray<String> keys = new SparseArray<>(4);
        static {
            keys.put(0, StringDecryptKt.decrypt2(new byte[]{}, 197));
            keys.put(1, StringDecryptKt.decrypt2(new byte[]{}, 240));
            keys.put(2, StringDecryptKt.decrypt2(new byte[]{}, 87));
            keys.put(3, StringDecoder.decode(new byte[]{}, 189));
        }

        private BrIdStrings() {}
    }

    public static class LayoutIdMap {
        /**
         * The reverse of layoutIdMap: it maps one tag string to R.layout.ybk.
         */
        public static final HashMap<String, Integer> layouts = new HashMap<>(1);
        static {
            layouts.put(StringDecoder.decode(new byte[]{}, 244), R.layout.ybk);
        }

        private LayoutIdMap() {}
    }
}
