/*
 * Data-binding mapper for a module whose layout and view-type tables hold no layout entries in the
 * shown code. collectDependencies lists six other mappers for the framework to consult. With
 * viewTypeCodes empty, both getDataBinder overloads look up 0, skip the tag check and return null.
 * getLayoutId likewise finds nothing in ContentLayoutIds, while convertBrIdToString can resolve id
 * 0 from ContentBrIdNames.
 */
package app.binding.content;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.base.BaseBinderMapper;
import app.binding.mapper.quaternary.CommonBinderMapper;
import app.binding.core.BindingMapper;
import app.binding.mapper.secondary.AppDataBinderMapper;
import app.util.crypto.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentBinderMapper extends DataBinderMapper {

  /**
   * Initialised empty, so viewTypeCodes.get returns 0 for every layout id unless other code adds
   * entries.
   */
  public static final SparseIntArray viewTypeCodes = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(6);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new BindingMapper());
    dependencies.add(new AppDataBinderMapper());
    dependencies.add(new BaseBinderMapper());
    dependencies.add(new CommonBinderMapper());
    dependencies.add(new app.feature.binding.FeatureBinderMapper());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final int localizedLayoutId = viewTypeCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Reached only for an id with a positive code; a view of that layout that has no tag
        // throws rather than returning null.
        throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 74));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read. With ContentLayoutIds empty, other tags also
    // give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ContentLayoutIds.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the only entry; any other id gives null.
    String tmpVal = ContentBrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = viewTypeCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Only views[0] is checked. Even when the tag is present, the method still returns null.
        throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 171));
      }
    }
    return null;
  }

  public static class ContentBrIdNames {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
      names.put(0, StringDecryptKt.decrypt2(new byte[]{}, 151));
    }
  }

  public static class ContentLayoutIds {
    /**
     * Holds no entries, so every lookup in getLayoutId misses.
     */
    public static final HashMap<String, Integer> layouts = new HashMap<>(0);
  }
}
