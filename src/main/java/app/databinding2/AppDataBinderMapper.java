/*
 * Maps layout ids, tags and binding ids to data binding results for the framework, and names the
 * other mappers it depends on. Both getDataBinder overloads look the layout id up in a private
 * table and then check the root view's tag. getLayoutId and convertBrIdToString read the two
 * nested static tables. collectDependencies returns thirteen further mapper instances for the
 * framework to consult as well.
 */
package app.databinding2;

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

import app.cache.flags.LayoutBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Created with no entries, and SparseIntArray.get returns 0 for an absent key, so a layout id
   * that was never added takes the fall-through path in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public AppDataBinderMapper() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Only a positive mapped value enters the tag check; 0, the default for an unknown id, goes
    // straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag fails loudly with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 126));
      }
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so that read cannot throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload; here the first view in the array
    // stands in as the root whose tag is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 193));
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early, so the map lookup never receives a null key.
    if (tag == null) {
      return 0;
    }
    // get returns null for an unknown tag, and the ternary turns that into 0 instead of letting
    // auto-unboxing throw NullPointerException.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the four keys 0 to 3 that are filled in
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 13 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.bit.AppBinderMapper());
    result.add(new app.databinding.mapper.activity.ActivityBinderMapper());
    result.add(new app.databinding.mapper.extra.ExtendedDataBinderMapper());
    // A fully qualified name is needed because this class has the same simple name.
    result.add(new app.databinding.mapper.AppDataBinderMapper());
    result.add(new app.databinding.mapper2.ContentBinderMapper());
    result.add(new app.core.CoreBindingProvider());
    result.add(new app.route.mapper.RouteBinderMapper());
    result.add(new app.route.extra.ExtraBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    // The simple name refers to the imported app.cache.flags class; the layouts-package class with
    // the same name is written out in full on the line above.
    result.add(new LayoutBinderMapper());
    result.add(new app.support.SupportBindingProvider());
    result.add(new app.databinding.mapper6.BindingMapper());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The static block below fills keys 0 to 3 the first time the class is used, which matches the
     * capacity of 4.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 16));
      sKeys.put(1, StringDecoder.decode(new byte[]{}, 147));
      sKeys.put(2, StringDecryptKt.decrypt2(new byte[]{}, 73));
      sKeys.put(3, StringDecryptKt.decrypt2(new byte[]{}, 151));
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This map is public and mutable but starts with no entries, so getLayoutId returns 0 for
     * every tag until something puts entries into it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
