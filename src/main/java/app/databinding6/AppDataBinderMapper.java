package app.databinding6;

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

import app.binding.support.SupportBindingProvider;
import app.databinding.mapper6.BindingMapper;
import app.cache.flags.LayoutBinderMapper;
import app.databinding.mapper.CoreBinderMapper;
import app.databinding.mapper.activity.ActivityBinderMapper;
import app.databinding.mapper.extra.ExtendedDataBinderMapper;
import app.databinding.mapper2.ContentBinderMapper;
import app.databinding.mapper3.DataBindingMapper;
import app.util.crypto.StringDecryptKt;

public class AppDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray requiredIds = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
        private LayoutIds() {
        }
    }

    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<String>(6);
        static {
            names.put(0, StringDecryptKt.decrypt2(new byte[]{}, 76));
            names.put(1, StringDecoder.decode(new byte[]{}, 167));
            names.put(2, StringDecryptKt.decrypt2(new byte[]{}, 242));
            names.put(3, StringDecoder.decode(new byte[]{}, 102));
            names.put(4, StringDecryptKt.decrypt2(new byte[]{}, 39));
            names.put(5, StringDecoder.decode(new byte[]{}, 158));
        }
        private BrIdNames() {
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(10);
        list.add(new DataBinderMapperImpl());
        list.add(new ActivityBinderMapper());
        list.add(new ExtendedDataBinderMapper());
        list.add(new CoreBinderMapper());
        list.add(new DataBindingMapper());
        list.add(new ContentBinderMapper());
        list.add(new app.binding3.AppDataBinderMapper());
        list.add(new LayoutBinderMapper());
        list.add(new SupportBindingProvider());
        list.add(new BindingMapper());
        return list;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (requiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 85));
        }
        return null;
    }

    @Override
    public int getLayoutId(String key) {
        if (key == null) {
            return 0;
        }
        Integer value = LayoutIds.layoutIds.get(key);
        return value != null ? value : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            if (requiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 217));
            }
            return null;
        }
        return null;
    }
}
