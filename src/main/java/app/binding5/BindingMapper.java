/*
 * Data-binding mapper that declares no layouts of its own; it chains eleven other mappers and
 * supplies names for six BR ids. While emptyLayouts has no entries, both getDataBinder overloads
 * return null. While LayoutIds.ids has no entries, getLayoutId returns 0 for every tag. Only
 * convertBrIdToString yields values, taken from the decoded names in BrIds.
 */
package app.binding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

    /**
     * With no entries, get returns 0 for every id, so the tag checks in getDataBinder are skipped.
     */
    public static final SparseIntArray emptyLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 matches the eleven mappers added; the list is handed to the runtime
        // in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.mapper.quaternary.CommonBinderMapper());
        result.add(new app.library.mapper.LibraryBinderMapper());
        result.add(new app.module.mapper.activity.ActivityBinderMapper());
        result.add(new app.databinding.mapper.extra.ExtendedDataBinderMapper());
        result.add(new app.module.mapper.main.AppDataBinderMapper());
        result.add(new app.databinding.mapper3.FeatureBinderMapper());
        result.add(new app.databinding.mapper2.ContentBinderMapper());
        result.add(new app.databinding.mapper4.SharedBinderMapper());
        // This is the LayoutBinderMapper in app.cache.flags, not the one in app.binding.layout2.
        result.add(new app.cache.flags.LayoutBinderMapper());
        // Fully qualified because this class has the same simple name, BindingMapper.
        result.add(new app.databinding.mapper6.BindingMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int rootId) {
        int declaredLayouts = emptyLayouts.get(rootId);
        if(declaredLayouts > 0) {
            Object tag = root.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(
                        new byte[] {}, 106));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots, int rootId) {
        // A null or empty roots array returns null before any lookup, which keeps roots[0] from
        // being read.
        if(roots == null || roots.length == 0) {
            return null;
        }
        int declaredLayouts = emptyLayouts.get(rootId);
        if(declaredLayouts > 0) {
            Object tag = roots[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(
                        new byte[] {}, 134));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // While ids has no entries, every tag maps to 0.
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns null for any BR id outside 0 to 5.
        String val = BrIds.names.get(brId);
        return val;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }

    public static class BrIds {
        /**
         * Names for BR ids 0 to 5, all decoded once when the class loads.
         */
        public static final SparseArray<String> names = new SparseArray<String>(6);

        static {
            names.put(0, StringDecryptKt.decrypt2(
                    new byte[] {}, 69));
            names.put(1, StringDecryptKt.decrypt2(
                    new byte[] {}, 205));
            names.put(2, StringDecoder.decode(
                    new byte[] {}, 162));
            names.put(3, StringDecryptKt.decrypt2(
                    new byte[] {}, 83));
            names.put(4, StringDecryptKt.decrypt2(
                    new byte[] {}, 2));
            names.put(5, StringDecryptKt.decrypt2(
                    new byte[] {}, 104));
        }
    }
}
