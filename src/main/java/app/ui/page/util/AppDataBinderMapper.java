/*
 * Maps layout ids and tag strings to binding classes for the data binding library. getDataBinder
 * turns a layout id into a local code through layoutIdMap, and a code of 0 marks a layout this
 * mapper does not handle, for which it returns null. For a handled layout, the root's tag must
 * equal an expected string, or the call throws. getLayoutId looks up the layout id for a tag
 * through InnerLayoutIdLookup, and convertBrIdToString looks up variable names in BrIds.
 * collectDependencies lists the further mappers the library consults.
 */
package app.ui.page.util;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import app.ui.page.util.binding.ConstraintItemBinding;
import app.ui.page.util.binding.GridLayoutBinding;
import app.util.crypto.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean the layout is not handled here.
     */
    private static final int LAYOUT_ID_SECOND = 2;
    private static final int LAYOUT_ID_FIRST = 1;
    private static final SparseIntArray layoutIdMap;

    static {
        layoutIdMap = new SparseIntArray(2);
        layoutIdMap.put(R.layout.no9, LAYOUT_ID_FIRST);
        layoutIdMap.put(R.layout.pgd, LAYOUT_ID_SECOND);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.ui.shared.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 4 are absent from BrIds.names, so SparseArray.get returns null for
        // them.
        return BrIds.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        // R.layout.no9 gives 1 and R.layout.pgd gives 2, and any other id gives 0, which skips
        // straight to return null.
        final int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout without a tag is an error here, raised as RuntimeException rather
            // than by returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 3));
            }
            // The root view's tag names the layout variant the binding was generated for
            switch (localizedLayoutId) {
            case LAYOUT_ID_FIRST: {
                if (StringDecoder.decode(new byte[]{}, 69).equals(tag)) {
                    return new ConstraintItemBinding(bindingComponent, view);
                }
                // A mismatched tag is reported with the actual tag appended to the message.
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 150) + tag);
            }
            case LAYOUT_ID_SECOND: {
                if (StringDecoder.decode(new byte[]{}, 249).equals(tag)) {
                    return new GridLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 157) + tag);
            }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags map to 0, the same as a null tag, and the Integer is unboxed only when it
        // is present.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload never builds a binding: it returns null for empty input or unhandled
        // layouts, and throws only when the first view has no tag.
        if(views == null || views.length == 0) {
            return null;
        }
        if(layoutIdMap.get(layoutId) <= 0) {
            return null;
        }
        if(views[0].getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 12));
        }
        return null;
    }

    public static class InnerLayoutIdLookup {
        /**
         * Keys are tag strings and values are layout ids, the same two layouts that layoutIdMap
         * handles.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static  {
            sKeys.put(StringDecoder.decode(new byte[]{}, 45), R.layout.no9);
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 240), R.layout.pgd);
        }

        private InnerLayoutIdLookup() {}
    }

    public static class BrIds {
        /**
         * Indexed by variable id 0 to 4, and the capacity of 5 matches the five entries.
         */
        public static final SparseArray<String> names = new SparseArray<String>(5);

        static  {
            names.put(0, StringDecoder.decode(new byte[]{}, 8));
            names.put(1, StringDecoder.decode(new byte[]{}, 165));
            names.put(2, StringDecryptKt.decrypt2(new byte[]{}, 225));
            names.put(3, StringDecoder.decode(new byte[]{}, 203));
            names.put(4, StringDecoder.decode(new byte[]{}, 69));
        }

        private BrIds() {}
    }
}
