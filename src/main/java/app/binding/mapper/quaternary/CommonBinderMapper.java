/*
 * Supplies the data binding framework with a mapper that names two further mappers as dependencies
 * and holds three lookup tables: layout resource id to local code, tag string to layout id, and BR
 * id to name. Both getDataBinder overloads look the layout up in layoutCodes and only check that a
 * tag is present before returning null. getLayoutId and convertBrIdToString read the nested static
 * tables, which are filled when those classes first load.
 */
package app.binding.mapper.quaternary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.xfm.og.StringDecoder;
import app.util.crypto.StringDecryptKt;
import app.binding.bit.AppBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonBinderMapper extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new AppBinderMapper());
        return result;
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdStrings = new SparseArray<>(1);

        static {
            // Only BR id 0 gets a name, which comes from decrypt2.
            brIdStrings.put(0, StringDecryptKt.decrypt2(new byte[]{}, 10));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it lacks, and layoutCodes has no entries as
        // declared, so this branch is skipped and null is returned.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 68));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the check, and only the first view's tag is examined.
        if (views != null && views.length != 0 && layoutCodes.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 198));
            }
        }
        return null;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unregistered tag both yield 0.
        if (tag != null) {
            Integer layoutId = LayoutIdMap.layoutIds.get(tag);
            if (layoutId != null) {
                return layoutId;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Any brId other than 0 gets null from the SparseArray.
        String brIdString = BrIdNames.brIdStrings.get(brId);
        return brIdString;
    }

    public static final SparseIntArray layoutCodes = new SparseIntArray(0);
}
