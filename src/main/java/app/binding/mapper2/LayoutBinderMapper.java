/*
 * Data-binding mapper that registers no layouts: its layout tables are empty and BrIdNames holds a
 * single entry for id 0. Both getDataBinder overloads therefore return null and getLayoutId
 * returns 0 for every input. All binding work falls to the six mappers from collectDependencies,
 * which the framework consults alongside this one.
 */
package app.binding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.base.BaseBinderMapper;
import app.binding.mapper.quaternary.CommonBinderMapper;
import app.binding5.BindingMapper;
import app.binding.mapper.secondary.AppDataBinderMapper;
import app.feature.binding.FeatureBinderMapper;
import app.util.crypto.StringDecryptKt;

import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Stays empty after class load, so get gives 0 for every id.
   */
  public static final SparseIntArray tagLayoutIds;

  public static class BrIdNames {
    public static final SparseArray<String> names;

    static {
      SparseArray<String> sparseArray = new SparseArray<>(1);
      names = sparseArray;
      sparseArray.put(0, StringDecryptKt.decrypt2(new byte[0], 243));
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> ids;

    static {
      // Created with capacity 0 and never filled.
      HashMap<String, Integer> hashMap = new HashMap<>(0);
      ids = hashMap;
    }
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(0);
    tagLayoutIds = sparseIntArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Same chain as MainBinderMapper plus BaseBinderMapper, listed fourth.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
    arrayList.add(new DataBinderMapperImpl());
    arrayList.add(new BindingMapper());
    arrayList.add(new AppDataBinderMapper());
    arrayList.add(new BaseBinderMapper());
    arrayList.add(new CommonBinderMapper());
    arrayList.add(new FeatureBinderMapper());
    return arrayList;
  }

  @Override
  public String convertBrIdToString(int i) {
    return BrIdNames.names.get(i);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
    int code = tagLayoutIds.get(i);
    // With the table empty, code is always 0 and the method returns null before the throw.
    if (code <= 0 || view.getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecryptKt.decrypt2(new byte[0], 234));
  }

  @Override
  public int getLayoutId(String str) {
    Integer num;
    // LayoutIds is empty, so every name, null or not, gives 0.
    if (str == null || (num = LayoutIds.ids.get(str)) == null) {
      return 0;
    }
    return num.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
    int code;
    // The same empty table means every call returns null here too.
    if (views == null || views.length == 0 || (code = tagLayoutIds.get(i)) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecoder.decode(new byte[0], 148));
  }
}
