/*
 * Maps layout resource ids to the ViewDataBinding classes the Android data binding framework
 * should build for them. getDataBinder turns a layout id into a local index 1–11 through
 * layoutLocalIds, checks the root view's tag against a decoded string for that index, and builds
 * the matching binding. The nested tables serve name-to-id lookups (getLayoutId) and BR-id-to-name
 * lookups (convertBrIdToString). collectDependencies returns the other mappers the framework also
 * consults. All tables are filled in static initializers when their class loads.
 */
package app.databinding.mapper4;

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

import app.binding.layout.CardLayoutBinding;
import app.binding.layout.CardViewBindingImpl;
import app.binding.layout.ContentBinding;
import app.binding.layout.FooterBinding;
import app.binding.layout.FrameTextBindingImpl;
import app.binding.layout.IncludedImageBindingImpl;
import app.binding.layout.LinearItemBinding;
import app.binding.layout.ListItemBinding;
import app.binding.layout.PanelBinding;
import app.binding.layout.RecyclerViewBindingImpl;
import app.binding.layout.ToolbarBinding;
import app.util.crypto.StringDecryptKt;

/**
 * Answers only for the eleven layouts listed in layoutLocalIds and returns null for the rest, so
 * other mappers can handle those ids.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    // Layout resource id -> local index used by getDataBinder.
    public static final SparseIntArray layoutLocalIds = new SparseIntArray(11);

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as "not ours". Adding a layout needs a new index here, a case in
        // the switch, and an entry in LayoutNameMap.
        layoutLocalIds.put(R.layout.content, 1);
        layoutLocalIds.put(R.layout.linear_item, 2);
        layoutLocalIds.put(R.layout.list_item, 3);
        layoutLocalIds.put(R.layout.toolbar, 4);
        layoutLocalIds.put(R.layout.footer, 5);
        layoutLocalIds.put(R.layout.panel, 6);
        layoutLocalIds.put(R.layout.included_image, 7);
        layoutLocalIds.put(R.layout.recycler_view, 8);
        layoutLocalIds.put(R.layout.frame_text, 9);
        layoutLocalIds.put(R.layout.card_layout, 10);
        layoutLocalIds.put(R.layout.card_view, 11);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the nine mappers added below. Each call builds new instances.
        ArrayList arrayList = new ArrayList(9);
        // Mapper from the androidx baseAdapters library. The remaining entries are app mappers for
        // other binding packages.
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.binding5.BindingMapper());
        arrayList.add(new app.binding.mapper.secondary.AppDataBinderMapper());
        arrayList.add(new app.binding.content.ContentBinderMapper());
        arrayList.add(new app.binding.base.BaseBinderMapper());
        arrayList.add(new app.binding.mapper.quaternary.CommonBinderMapper());
        arrayList.add(new app.binding.bit.AppBinderMapper());
        arrayList.add(new app.item.binding.ItemBinderMapper());
        arrayList.add(new app.cache.flags.LayoutBinderMapper());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Example: a layout id not in the table gives get(i) == 0, so the method returns null
        // without reading the view's tag.
        int i2 = layoutLocalIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        // A layout the binder generates carries a tag on its root view. A null tag means the view
        // was not inflated from a matching layout, so the method throws instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 50));
        }
        // Each layout's root tag must match the expected encoded tag value.
        switch (i2) {
            case 1:
                // The tag is an Object, so a tag that is not an equal String fails this check and
                // goes to the throw below.
                if (StringDecryptKt.decrypt2(new byte[]{}, 60).equals(tag)) {
                    return new ContentBinding(dataBindingComponent, view);
                }
                // On a mismatch, the exception message is a decoded prefix followed by the actual
                // tag. The cases below follow the same pattern, one per index.
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 183) + tag);
            case 2:
                if (StringDecoder.decode(new byte[]{}, 67).equals(tag)) {
                    return new LinearItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 250) + tag);
            case 3:
                if (StringDecoder.decode(new byte[]{}, 56).equals(tag)) {
                    return new ListItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 236) + tag);
            case 4:
                if (StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
                    return new ToolbarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 117) + tag);
            case 5:
                if (StringDecoder.decode(new byte[]{}, 33).equals(tag)) {
                    return new FooterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 57) + tag);
            case 6:
                if (StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
                    return new PanelBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 91) + tag);
            case 7:
                if (StringDecoder.decode(new byte[]{}, 114).equals(tag)) {
                    return new IncludedImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 254) + tag);
            case 8:
                if (StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
                    return new RecyclerViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 203) + tag);
            case 9:
                if (StringDecoder.decode(new byte[]{}, 248).equals(tag)) {
                    return new FrameTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 252) + tag);
            case 10:
                if (StringDecryptKt.decrypt2(new byte[]{}, 27).equals(tag)) {
                    return new CardLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 114) + tag);
            case 11:
                if (StringDecryptKt.decrypt2(new byte[]{}, 80).equals(tag)) {
                    return new CardViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 139) + tag);
            // Reached only if layoutLocalIds holds a value outside 1–11.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Handles the multi-root variant. It returns null for a null or empty array, for an
        // unknown layout, or when the first view has a tag. Only viewArr[0] is examined.
        if (viewArr == null || viewArr.length == 0 || layoutLocalIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached when the layout is known and the first view has no tag.
        throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 54));
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // The assignment inside the condition does the lookup. A null name or an unknown name both
        // give 0, which matches the "missing" value used by layoutLocalIds.
        if (str == null || (num = LayoutNameMap.layoutResIdsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for an id outside 0–3.
        return BrIdNameMap.brIdNames.get(i);
    }

    // BR id -> property name.
    public static class BrIdNameMap {
        /**
         * Holds four entries, keyed 0 to 3.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(4);

        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 205));
            brIdNames.put(1, StringDecoder.decode(new byte[]{}, 192));
            brIdNames.put(2, StringDecryptKt.decrypt2(new byte[]{}, 210));
            brIdNames.put(3, StringDecryptKt.decrypt2(new byte[]{}, 112));
        }
    }

    // Layout name -> layout resource id.
    public static class LayoutNameMap {
        /**
         * Holds the same eleven layout resource ids as layoutLocalIds, so an id found here by
         * getLayoutId is also accepted by getDataBinder.
         */
        public static final HashMap<String, Integer> layoutResIdsByName = new HashMap<>(11);

        static {
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 10), R.layout.content);
            layoutResIdsByName.put(StringDecoder.decode(new byte[]{}, 12), R.layout.linear_item);
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 217), R.layout.list_item);
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 237), R.layout.toolbar);
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 34), R.layout.footer);
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 22), R.layout.panel);
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 185), R.layout.included_image);
            layoutResIdsByName.put(StringDecoder.decode(new byte[]{}, 198), R.layout.recycler_view);
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 205), R.layout.frame_text);
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 8), R.layout.card_layout);
            // Two names mapping to the same id would both resolve. A repeated name would replace
            // the earlier entry under HashMap.put semantics.
            layoutResIdsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 136), R.layout.card_view);
        }
    }
}
