package app.binding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseBinderMapper extends DataBinderMapper {
    public static final SparseIntArray layoutCodes = new SparseIntArray(0);

    public BaseBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> newList = new ArrayList<DataBinderMapper>(1);
        newList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return newList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutCodes.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 102));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && layoutCodes.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 54));
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int id = 0;
        if (tag == null) {
            return 0;
        } else {
            Integer tmpId = BaseBinderMapper.BaseLayoutIds.idsByName.get(tag);
            if (tmpId != null) {
                id = tmpId;
            }

            return id;
        }
    }


    @Override
    public String convertBrIdToString(int localId) {
        return BaseBinderMapper.BaseBrNames.names.get(localId);
    }

    public static class BaseLayoutIds {
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
    }

    public static class BaseBrNames {
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, StringDecryptKt.decrypt2(new byte[]{}, 103));
        }
    }
}
