/*
 * Resolves the single layout R.layout.bit into a BitBindingImpl and lists the other data-binding
 * mappers this module depends on. getDataBinder turns a layout resource id into a local code
 * through layoutCodes, requires the root view to carry a tag, and builds the binding only when
 * that tag equals an expected decoded string. getLayoutId and convertBrIdToString read the nested
 * AppLayoutIds and AppBrIdNames tables. The multi-view getDataBinder checks the first view's tag
 * but never builds a binding: it either throws or returns null.
 */
package app.binding.bit;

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
import app.binding.mapper2.LayoutBinderMapper;
import app.databinding.main.MainBinderMapper;
import app.calendar.binding.CalendarDataBinderMapper;
import app.util.crypto.StringDecryptKt;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {

  /**
   * Must be above zero, because SparseIntArray.get returns 0 for an unknown key and getDataBinder
   * treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_BIT = 1;

  // Maps layout resource ids to the local layout codes handled here
  public static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    layoutCodes.put(R.layout.bit, LAYOUT_BIT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> deps = new ArrayList<>(10);
    deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    deps.add(new BindingMapper());
    deps.add(new AppDataBinderMapper());
    deps.add(new LayoutBinderMapper());
    deps.add(new MainBinderMapper());
    deps.add(new BaseBinderMapper());
    deps.add(new CommonBinderMapper());
    deps.add(new app.feature.binding.FeatureBinderMapper());
    deps.add(new app.calendar.base.CalendarBinderMapper());
    deps.add(new CalendarDataBinderMapper());
    return deps;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.bit maps to 1 and enters the switch, while any other id maps to 0 and
    // falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag stops with an exception rather than returning null.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 198));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIT: {
          // The tag is matched with equals against a decoded string. A tag that does not match
          // throws IllegalArgumentException, with the tag appended to the message.
          if(StringDecoder.decode(new byte[]{}, 154).equals(tag)) {
                return new app.binding.bit.BitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 159) + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unknown tag give 0, the same value that means "not found" in
    // layoutCodes.
    Integer tmpVal = AppLayoutIds.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an unknown id yields null.
    String tmpVal = AppBrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is inspected; the other views are not read.
    final int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 39));
      }
    }
    return null;
  }

  public static class AppBrIdNames {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
      names.put(0, StringDecoder.decode(new byte[]{}, 148));
    }
  }

  public static class AppLayoutIds {
    public static final HashMap<String, Integer> layouts = new HashMap<>(1);

    static {
      layouts.put(StringDecoder.decode(new byte[]{}, 57), R.layout.bit);
    }
  }
}
