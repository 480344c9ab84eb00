package app.databinding.mapper6;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.mapper.AppDataBinderMapper;
import app.databinding.mapper.activity.ActivityBinderMapper;
import app.databinding.mapper.extra.ExtendedDataBinderMapper;
import app.databinding.mapper2.ContentBinderMapper;
import app.ui.binding3.DialogBinding;
import app.ui.binding3.ListItemBinding;
import app.ui.binding3.ProgressBarBinding;
import app.ui.binding3.ToolbarBinding;
import app.util.crypto.StringDecryptKt;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

    private static final int LAYOUT_TYPE_ONE = 1;
    private static final int LAYOUT_TYPE_TWO = 2;
    private static final int LAYOUT_TYPE_THREE = 3;
    private static final int LAYOUT_TYPE_FOUR = 4;

    private static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        layoutIdMap.put(R.layout.asp, LAYOUT_TYPE_ONE);
        layoutIdMap.put(R.layout.r88, LAYOUT_TYPE_TWO);
        layoutIdMap.put(R.layout.vg4, LAYOUT_TYPE_THREE);
        layoutIdMap.put(R.layout.tr, LAYOUT_TYPE_FOUR);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result =
                new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new ActivityBinderMapper());
        result.add(new ExtendedDataBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new ContentBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int x) {
        int localizedLayoutId = layoutIdMap.get(x);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decode(
                        new byte[]{},
                        92));
            }
            switch (localizedLayoutId) {
                case LAYOUT_TYPE_ONE: {
                    if (StringDecoder.decode(
                            new byte[]{},
                            225).equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(
                            new byte[]{},
                            63) + tag);
                }
                case LAYOUT_TYPE_TWO: {
                    if (StringDecoder.decode(
                            new byte[]{},
                            27).equals(tag)) {
                        return new ProgressBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(
                            new byte[]{},
                            66) + tag);
                }
                case LAYOUT_TYPE_THREE: {
                    if (StringDecoder.decode(
                            new byte[]{},
                            7).equals(tag)) {
                        return new ListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(
                            new byte[]{},
                            23) + tag);
                }
                case LAYOUT_TYPE_FOUR: {
                    if (StringDecoder.decode(
                            new byte[]{},
                            70).equals(tag)) {
                        return new DialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(
                            new byte[]{},
                            215) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int x) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(x);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decode(
                        new byte[]{},
                        174));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String key) {
        if (key == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(key);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brNames.get(localId);
    }

    public static class BrIdNames {
        public static final SparseArray<String> brNames =
                new SparseArray<String>(2);

        static {
            brNames.put(0, StringDecryptKt.decode(
                    new byte[]{},
                    126));
            brNames.put(1, StringDecryptKt.decode(
                    new byte[]{},
                    120));
        }

        private BrIdNames() {
        }
    }
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName =
                new HashMap<String, Integer>(4);

        static {
            layoutIdsByName.put(StringDecryptKt.decode(
                    new byte[]{},
                    115), R.layout.asp);
            layoutIdsByName.put(StringDecoder.decode(
                    new byte[]{},
                    4), R.layout.r88);
            layoutIdsByName.put(StringDecryptKt.decode(
                    new byte[]{},
                    77), R.layout.vg4);
            layoutIdsByName.put(StringDecoder.decode(
                    new byte[]{},
                    204), R.layout.tr);
        }

        private LayoutIdLookup() {
        }
    }
}
