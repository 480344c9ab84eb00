/*
 * Connects one layout resource (R.layout.iru) to its generated binding class and chains to five
 * other mappers. The static initializers fill three tables when the class loads. layoutCodes maps
 * the layout to internal code 1, LayoutIds maps a decoded name to the same layout, and BrIdNames
 * names BR id 0. getDataBinder uses layoutCodes to pick the layout, then checks the root view's
 * tag against a decoded string before building MainLayoutBinding. collectDependencies hands the
 * framework the other mappers, so lookups this class answers with null or 0 can be tried there.
 */
package app.binding.mapper.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.mapper.quaternary.CommonBinderMapper;
import app.binding5.BindingMapper;
import app.binding.mapper.secondary.AppDataBinderMapper;
import app.binding.mapper.main.detail.MainLayoutBinding;
import app.feature.binding.FeatureBinderMapper;
import app.util.crypto.StringDecryptKt;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainBinderMapper extends DataBinderMapper {
  /**
   * Keyed by layout resource id; SparseIntArray.get returns 0 for an absent key, and both
   * getDataBinder overloads treat 0 as a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutCodes;

  public static class BrIdNames {
    public static final SparseArray<String> names;

    static {
      SparseArray<String> sparseArray = new SparseArray<>(1);
      names = sparseArray;
      sparseArray.put(0, StringDecoder.decode(new byte[0], 184));
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> ids;

    static {
      HashMap<String, Integer> hashMap = new HashMap<>(1);
      ids = hashMap;
      hashMap.put(StringDecryptKt.decrypt2(new byte[0], 66), Integer.valueOf(R.layout.iru));
    }
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(1);
    layoutCodes = sparseIntArray;
    sparseIntArray.put(R.layout.iru, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
    arrayList.add(new DataBinderMapperImpl());
    arrayList.add(new BindingMapper());
    arrayList.add(new AppDataBinderMapper());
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
    int code = layoutCodes.get(i);
    // An unregistered layout yields null rather than an error, so another mapper in the chain can
    // still answer.
    if (code <= 0) {
      return null;
    }
    Object tag = view.getTag();
    // A view inflated from a data-binding layout carries a tag on its root, so a missing tag stops
    // binding with an exception.
    if (tag == null) {
      throw new RuntimeException(StringDecryptKt.decrypt2(new byte[0], 9));
    } else if (code != 1) {
      return null;
    } else {
      // equals is called on the decoded string, so a non-string tag just fails the match and
      // reaches the IllegalArgumentException, whose message ends with the tag.
      if (StringDecoder.decode(new byte[0], 161).equals(tag)) {
        return new MainLayoutBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 41) + tag);
    }
  }

  @Override
  public int getLayoutId(String str) {
    Integer num;
    // A null name and an unknown name both give 0, the value callers read as no layout.
    if (str == null || (num = LayoutIds.ids.get(str)) == null) {
      return 0;
    }
    return num.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
    int code;
    // For multiple roots this returns null when the array is null or empty, the layout is
    // unregistered, or the first root is tagged; a registered layout with an untagged first root
    // throws.
    if (views == null || views.length == 0 || (code = layoutCodes.get(i)) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecryptKt.decrypt2(new byte[0], 101));
  }
}
