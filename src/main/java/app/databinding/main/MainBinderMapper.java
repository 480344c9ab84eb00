/*
 * Resolves three item layouts into their generated binding classes. The static block fills
 * layoutCodes, which maps each layout resource id to a code from 1 to 3. getDataBinder switches on
 * that code and compares the root view's tag with an expected string before it builds an
 * ItemDayBinding, ItemSummaryBinding or ItemDetailBinding. LayoutIdMap works in the other
 * direction for getLayoutId, mapping tag strings to the same three resources, and
 * collectDependencies lists seven further mappers, CommonBinderMapper among them.
 */
package app.databinding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;
import app.util.crypto.StringDecryptKt;
import app.binding5.BindingMapper;
import app.binding.mapper.secondary.AppDataBinderMapper;
import app.binding.mapper2.LayoutBinderMapper;
import app.binding.base.BaseBinderMapper;
import app.binding.mapper.quaternary.CommonBinderMapper;
import app.binding.bit.AppBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.main.databinding.ItemDayBinding;
import app.feature.main.databinding.ItemDetailBinding;
import app.feature.main.databinding.ItemSummaryBinding;

public class MainBinderMapper extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new BindingMapper());
        result.add(new AppDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new BaseBinderMapper());
        result.add(new CommonBinderMapper());
        result.add(new AppBinderMapper());
        return result;
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdStrings = new SparseArray<>(1);

        static {
            // BR id 0 is the only id that has a name.
            brIdStrings.put(0, StringDecoder.decode(new byte[]{}, 164));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example, R.layout.b0z gives code 2 from the static block, while an unregistered
        // layoutId gives 0 and falls through to return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout whose root view has no tag is rejected before any binding is
            // built.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 34));
            }
            // Each case either returns a binding or throws, so no case falls into the next. A code
            // outside 1 to 3 would reach the null return.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the decoded string, so a tag that is not an equal String
                    // compares false and reaches the throw below.
                    if ((StringDecoder.decode(new byte[]{}, 146)).equals(tag)) {
                        return new ItemDayBinding(dataBindingComponent, view);
                    }
                    // The message ends with the actual tag, which shows what was found in place of
                    // the expected value.
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 211)
                            + tag);
                case 2:
                    if ((StringDecoder.decode(new byte[]{}, 174)).equals(tag)) {
                        return new ItemSummaryBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                            159) + tag);
                case 3:
                    if ((StringDecryptKt.decrypt2(new byte[]{}, 210)).equals(tag)) {
                        return new ItemDetailBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 79) + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int layoutId) {
        // This overload only checks the first view's tag. It never builds a binding, so it returns
        // null whenever it does not throw.
        if (view != null && view.length != 0 && layoutCodes.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 44));
            }
        }
        return null;
    }

    public static class LayoutIdMap {
        /**
         * The map holds three entries, one for each layout registered in layoutCodes.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(3);

        static {
            // The keys are tag strings that resolve to the same resources listed in layoutCodes,
            // so the two tables must be changed together.
            layoutIds.put(StringDecryptKt.decrypt2(new byte[]{}, 82), R.layout.v3a);
            layoutIds.put(StringDecryptKt.decrypt2(new byte[]{}, 102), R.layout.b0z);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 110), R.layout.hz2);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both return 0.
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
        // Any brId other than 0 returns null.
        String brIdString = BrIdNames.brIdStrings.get(brId);
        return brIdString;
    }

    public static final SparseIntArray layoutCodes = new SparseIntArray(3);

    static {
        // This static block runs after the field initialiser above, in textual order, so the array
        // already exists. Codes 1 to 3 must match the switch cases in getDataBinder.
        layoutCodes.put(R.layout.v3a, 1);
        layoutCodes.put(R.layout.b0z, 2);
        layoutCodes.put(R.layout.hz2, 3);
    }
}
