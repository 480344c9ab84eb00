/*
 * Supplies a data-binding mapper that passes layout resolution on to the library's base-adapter
 * mapper through collectDependencies and resolves nothing itself. Its own tables are filled by
 * static blocks before first use: tagRequiredIds and LayoutMap.layouts are empty, and BrIdMap
 * holds a single name at id 0. So getLayoutId returns 0 for any tag and both getDataBinder
 * overloads return null. With tagRequiredIds empty, their tag checks never throw.
 */
package app.databinding.mapper;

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

import app.util.crypto.StringDecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {

    // 需要根视图带标签的布局
    private final static SparseIntArray tagRequiredIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has an entry, so SparseArray.get returns null for every other id.
        return BrIdMap.names.get(localId);
    }

    /**
     *  BrIdMap 静态名称缓存
     */
    public static class BrIdMap {

        public final static SparseArray<String> names;

        private BrIdMap() {}

        static {
            names = new SparseArray<String>(1);
            names.put(0, StringDecoder.decode(new byte[]{}, 77));// 唯一条目
        }

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // Because && short-circuits, root.getTag() is read only for a flagged layout, so a null
        // root does not fail for unflagged ids.
        if (tagRequiredIds.get(layoutId) > 0 && root.getTag() == null) {// 此布局要求标签但没有
            throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 211));
        }
        // Null means this mapper has no binding for the layout, which leaves it to the other
        // mappers that are registered.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;// 默认返回0 if tag == null
        }
        final Integer tmpVal = LayoutMap.layouts.get(tag);
        // A tag missing from the map also gives 0, the same result as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutMap {
        public final static HashMap<String, Integer> layouts;
        private LayoutMap() {}
        static {
            layouts = new HashMap<String, Integer>(0);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        // This guard returns before roots[0] is read, so a null or empty array cannot fail on the
        // index.
        if (roots == null || roots.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0 && roots[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 2));
        }
        return null;
    }

    static {
        tagRequiredIds = new SparseIntArray(0);
    }

}
