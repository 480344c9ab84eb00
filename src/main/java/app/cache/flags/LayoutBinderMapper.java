/*
 * Resolves Android data binding for six layouts of this module. A layout resource id is first
 * reduced to a local index from 1 to 6 through LAYOUT_IDS. The root view's tag is then checked
 * against an expected string before the matching binding class is created. getLayoutId and
 * convertBrIdToString answer reverse lookups from the two nested tables, which are filled in
 * static initializers. collectDependencies hands the data binding library the other mappers it
 * also consults.
 */
package app.cache.flags;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.flags.binding.DetailBinding;
import app.cache.flags.binding.HomeBinding;
import app.cache.flags.binding.ListBinding;
import app.cache.flags.binding.PlayerBinding;
import app.cache.flags.binding.SettingsBinding;
import app.cache.flags.binding.VideoBinding;
import app.databinding.mapper.AppDataBinderMapper;
import app.databinding.mapper.activity.ActivityBinderMapper;
import app.databinding.mapper.extra.ExtendedDataBinderMapper;
import app.databinding.mapper2.ContentBinderMapper;
import app.databinding.mapper3.DataBindingMapper;
import app.databinding.mapper6.BindingMapper;
import app.util.crypto.StringDecryptKt;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Module-local layout indexes. 0 stays unused because SparseIntArray.get returns 0 for a
     * missing key, and getDataBinder reads 0 as a layout this module does not own.
     */
    private static final int LAYOUT_3 = 3;

    private static final int LAYOUT_5 = 5;

    private static final int LAYOUT_2 = 2;

    private static final int LAYOUT_6 = 6;

    private static final int LAYOUT_1 = 1;

    private static final int LAYOUT_4 = 4;

    /**
     * Maps a layout resource id to its local index. For example, R.layout.sn_ yields 3, which
     * selects the VideoBinding case in getDataBinder.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

    static {
        LAYOUT_IDS.put(R.layout.gn0, LAYOUT_1);
        LAYOUT_IDS.put(R.layout.w5i, LAYOUT_2);
        LAYOUT_IDS.put(R.layout.sn_, LAYOUT_3);
        LAYOUT_IDS.put(R.layout.tii, LAYOUT_4);
        LAYOUT_IDS.put(R.layout.r1m, LAYOUT_5);
        LAYOUT_IDS.put(R.layout.nx4, LAYOUT_6);
    }

    /**
     * Builds a fresh list on every call. The seven mappers in it can resolve layouts and BR ids
     * that this mapper's own tables do not contain.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new ActivityBinderMapper());
        result.add(new ExtendedDataBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new DataBindingMapper());
        result.add(new ContentBinderMapper());
        result.add(new BindingMapper());
        return result;
    }

    /**
     * Returns null for any id outside 0 to 3, because SparseArray.get yields null for an absent
     * key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String id = BrIdMap.BR_ID_NAMES.get(localId);
        return id;
    }

    /**
     * Returns null when the layout is not in LAYOUT_IDS. For an owned layout the root view must
     * carry a tag; otherwise a RuntimeException is thrown before any binding is created.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Layouts not owned by this module map to 0
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 250));
            }
            // Each case accepts the tag only when it equals that layout's expected string.
            // Otherwise it throws an IllegalArgumentException whose message ends with the actual
            // tag. Every index stored in LAYOUT_IDS is one of 1 to 6, so an owned layout always
            // reaches one of these cases.
            switch(localizedLayoutId) {
                case  LAYOUT_1: {
                    if(StringDecryptKt.decrypt2(new byte[]{}, 28).equals(tag)) {
                        return new HomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 206) + tag);
                }
                case  LAYOUT_2: {
                    if(StringDecoder.decrypt(new byte[]{}, 0).equals(tag)) {
                        return new DetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 150) + tag);
                }
                case  LAYOUT_3: {
                    if(StringDecoder.decrypt(new byte[]{}, 9).equals(tag)) {
                        return new VideoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 183) + tag);
                }
                case  LAYOUT_4: {
                    if(StringDecoder.decrypt(new byte[]{}, 208).equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 176) + tag);
                }
                case  LAYOUT_5: {
                    if(StringDecryptKt.decrypt2(new byte[]{}, 219).equals(tag)) {
                        return new ListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 113) + tag);
                }
                case  LAYOUT_6: {
                    if(StringDecryptKt.decrypt2(new byte[]{}, 163).equals(tag)) {
                        return new PlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 3) + tag);
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a layout name to its resource id through LayoutIdMap. A null or unknown
     * name yields 0, and the null check on tmpVal keeps the unboxing from failing.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_NAME_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Multi-root variant. It returns null for a null or empty array, and for an owned layout it
     * checks only the first view's tag. After that check every path returns null, so this overload
     * creates no binding for any of the six layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 47));
            }
        }
        return null;
    }

    /**
     * Name-to-resource-id table read by getLayoutId. The private constructor keeps it a static
     * holder.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_NAME_IDS = new HashMap<>(6);

        static {
            LAYOUT_NAME_IDS.put(StringDecoder.decrypt(new byte[]{}, 96), R.layout.gn0);
            LAYOUT_NAME_IDS.put(StringDecryptKt.decrypt2(new byte[]{}, 242), R.layout.w5i);
            LAYOUT_NAME_IDS.put(StringDecryptKt.decrypt2(new byte[]{}, 141), R.layout.sn_);
            LAYOUT_NAME_IDS.put(StringDecoder.decrypt(new byte[]{}, 147), R.layout.tii);
            LAYOUT_NAME_IDS.put(StringDecryptKt.decrypt2(new byte[]{}, 36), R.layout.r1m);
            LAYOUT_NAME_IDS.put(StringDecoder.decrypt(new byte[]{}, 72), R.layout.nx4);
        }
        private LayoutIdMap() {
        }
    }


    /**
     * BR id to name table read by convertBrIdToString, with entries only for ids 0 to 3.
     */
    public static class BrIdMap {
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(4);
        static {
            BR_ID_NAMES.put(0, StringDecoder.decrypt(new byte[]{}, 132));
            BR_ID_NAMES.put(1, StringDecoder.decrypt(new byte[]{}, 29));
            BR_ID_NAMES.put(2, StringDecryptKt.decrypt2(new byte[]{}, 57));
            BR_ID_NAMES.put(3, StringDecoder.decrypt(new byte[]{}, 58));
        }

        private BrIdMap() {
        }
    }

}
