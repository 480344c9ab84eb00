/*
 * Supplies a data-binding mapper that reports three dependencies: the library base-adapter mapper,
 * AppDataBinderMapper and ContentBinderMapper. Its own tables are set in static blocks and hold
 * almost nothing: no tag-required layouts, no layouts by tag, and one name at id 0. As a result,
 * getLayoutId always returns 0, both getDataBinder overloads return null, and their tag checks
 * cannot throw while tagRequiredIds stays empty.
 */
package app.databinding.mapper.extra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.mapper.AppDataBinderMapper;
import app.databinding.mapper2.ContentBinderMapper;
import app.util.crypto.StringDecryptKt;

public class ExtendedDataBinderMapper extends DataBinderMapper {
    // 需要根视图带标签的布局
    private final static SparseIntArray tagRequiredIds;
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 fits the three dependencies, which are reported in the order they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new ContentBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than 0 have no entry and return null.
        return ExtBrIdMap.names.get(localId);
    }

    public static class ExtBrIdMap {
        public final static SparseArray<String> names;
        private ExtBrIdMap() {}
        static {
            names = new SparseArray<String>(1);
            names.put(0, StringDecoder.decode(new byte[]{}, 163));
        }
    }

    public static class ExtLayoutMap {
        public final static HashMap<String, Integer> layouts;
        private ExtLayoutMap() {}
        static {
            layouts = new HashMap<String, Integer>(0);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;// 空标签统一返回 0
        }
        final Integer tmpVal = ExtLayoutMap.layouts.get(tag);
        // An unknown tag falls back to 0, the same as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // The tag is read only when the layout is flagged, so a null root passes for any unflagged
        // id.
        if (tagRequiredIds.get(layoutId) > 0 && root.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 145));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        // Returns before indexing, so roots[0] is touched only when at least one root exists.
        if (roots == null || roots.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0 && roots[0].getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 157));
        }
        return null;
    }

    static {
        tagRequiredIds = new SparseIntArray(0);
    }
}
