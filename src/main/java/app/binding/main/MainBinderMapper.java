package app.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.bit.AppBinderMapper;
import app.binding.base.BaseBinderMapper;
import app.binding.main.generated.mapper.layout.FifthLayoutBinding;
import app.binding.main.generated.mapper.layout.FirstLayoutBinding;
import app.binding.main.generated.mapper.layout.FourthLayoutBinding;
import app.binding.main.generated.mapper.layout.SecondLayoutBinding;
import app.binding.main.generated.mapper.layout.ThirdLayoutBinding;
import app.binding.mapper.quaternary.CommonBinderMapper;
import app.binding.mapper.secondary.AppDataBinderMapper;
import app.binding5.BindingMapper;
import app.util.crypto.StringDecryptKt;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainBinderMapper extends DataBinderMapper {

    public static final SparseIntArray layoutCodes = new SparseIntArray(5);

    static {
        layoutCodes.put(R.layout.swe, 1);
        layoutCodes.put(R.layout.ut_, 2);
        layoutCodes.put(R.layout.wvg, 3);
        layoutCodes.put(R.layout.l5f, 4);
        layoutCodes.put(R.layout.yt9, 5);
    }

    public MainBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(6);
        list.add(new DataBinderMapperImpl());
        list.add(new BindingMapper());
        list.add(new AppDataBinderMapper());
        list.add(new BaseBinderMapper());
        list.add(new CommonBinderMapper());
        list.add(new AppBinderMapper());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 96));
            }

            switch (localizedLayoutId) {
                case 1:
                    if (StringDecryptKt.decrypt2(new byte[]{}, 0).equals(tag)) {
                        return new FirstLayoutBinding(component, view);
                    }

                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 123) + tag);
                case 2:
                    if (StringDecoder.decode(new byte[]{}, 75).equals(tag)) {
                        return new SecondLayoutBinding(component, view);
                    }

                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 133) + tag);
                case 3:
                    if (StringDecryptKt.decrypt2(new byte[]{}, 167).equals(tag)) {
                        return new ThirdLayoutBinding(component, view);
                    }

                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 143) + tag);
                case 4:
                    if (StringDecoder.decode(new byte[]{}, 82).equals(tag)) {
                        return new FourthLayoutBinding(component, view);
                    }

                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 148) + tag);
                case 5:
                    if (StringDecoder.decode(new byte[]{}, 70).equals(tag)) {
                        return new FifthLayoutBinding(component, view);
                    }

                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 49) + tag);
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
            Integer tmpId = MainLayoutIds.idsByName.get(tag);
            if (tmpId != null) {
                id = tmpId;
            }

            return id;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return MainBrNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && layoutCodes.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 75));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    public static class MainLayoutIds {
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(5);

        static {
            idsByName.put(StringDecoder.decode(new byte[]{}, 191), R.layout.swe);
            idsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 2), R.layout.ut_);
            idsByName.put(StringDecryptKt.decrypt2(new byte[]{}, 69), R.layout.wvg);
            idsByName.put(StringDecoder.decode(new byte[]{}, 194), R.layout.l5f);
            idsByName.put(StringDecoder.decode(new byte[]{}, 169), R.layout.yt9);
        }
    }


    public static class MainBrNames {
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 62));
        }
    }
}
