/*
 * Data-binding mapper with no layouts of its own: emptyFlags and LayoutIdMap are never filled, so
 * binding and tag lookups find nothing. Its only real contribution is collectDependencies, which
 * chains the base-adapters DataBinderMapperImpl.
 */
package app.drawables;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewBinderMapper extends DataBinderMapper {
  /**
   * Stays empty, so get returns the SparseIntArray default of 0 for every layout id.
   */
  private final static SparseIntArray emptyFlags = new SparseIntArray(0);

  public static class BrIdMap {
    public final static SparseArray<String> brNames = new SparseArray<>(1);
    static {
      brNames.put(0, StringDecryptKt.decrypt2(new byte[]{}, 20));
    }
    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    public final static HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutIdMap() {
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns the stored name for id 0 and null for anything else.
    return BrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The flag lookup is 0 for every id, so the throw is unreachable and the result is always
    // null.
    if (emptyFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 151));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Returns 0 both for a null tag and for any tag, since layoutIds is empty.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Short-circuits on the empty flag table for every id, so null is returned and the throw never
    // runs.
    if (views == null || views.length == 0 || emptyFlags.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 79));
  }

}
