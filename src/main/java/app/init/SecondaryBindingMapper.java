/*
 * Follows the same pattern as BindingMapper: a data binding mapper with empty layout and tag
 * tables, so getLayoutId returns 0 and both getDataBinder overloads return null. Its only
 * dependency is the base adapters mapper, and its BR table holds a single entry, id 0, whose name
 * comes from decrypt2.
 */
package app.init;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.util.crypto.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper used to load and initialize bindings.
 */
public class SecondaryBindingMapper extends DataBinderMapper {
  public static class BrIdMap {
    public static final SparseArray<String> idToName = new SparseArray<>(1);

    static {
      idToName.put(0, StringDecryptKt.decrypt2(new byte[]{}, 47));
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  /**
   * Empty, so get returns 0 for every layout id and the tag checks below never run.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency, so the list is sized to exactly one element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException(com.xfm.og.StringDecoder.decode(new byte[]{}, 53));
      }
    }
    // Returns null whether or not the tag check ran, so this mapper never builds a binding itself.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 58));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag maps to 0, the same value returned for a null tag.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 yield null from the SparseArray.
    String tmpVal = BrIdMap.idToName.get(localId);
    return tmpVal;
  }

}
