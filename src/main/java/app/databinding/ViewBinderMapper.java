/*
 * Resolves data-binding objects for two layouts. A layout resource id is turned into a small local
 * code through layoutCodes. getDataBinder then checks the root view's tag against an expected
 * string before it builds ItemImageBindingImpl or ProgressLayoutBindingImpl. getLayoutId runs the
 * reverse path, from a tag string to a layout id, and convertBrIdToString maps binding-variable
 * ids to names. collectDependencies returns four more mappers, and all tables are filled once in
 * static initializers and only read afterwards.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.flags.LayoutBinderMapper;
import app.input.listeners.FeatureBinderMapper;
import app.databinding.layouts2.ItemImageBindingImpl;
import app.databinding.layouts2.ProgressLayoutBindingImpl;
import app.databinding.mapper2.ContentBinderMapper;
import app.util.crypto.StringDecryptKt;

public class ViewBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ITEM_IMAGE = 1;

  private static final int LAYOUT_PROGRESSLAYOUT = 2;

  /**
   * Keys are R.layout ids and values are the local codes. SparseIntArray.get yields 0 for an
   * unknown key, so the codes start at 1 and 0 means "not mine".
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.wb3, LAYOUT_ITEM_IMAGE);
    layoutCodes.put(R.layout.efn, LAYOUT_PROGRESSLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts that are not in layoutCodes can be resolved by these four mappers, which are
    // returned in the order shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new FeatureBinderMapper());
    result.add(new ContentBinderMapper());
    result.add(new LayoutBinderMapper());
    return result;
  }

  public static class BrIdStrings {
    /**
     * Indexed by variable ids 0 to 3, and filled once when the nested class loads.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(4);

    static {
      BR_ID_NAMES.put(0, StringDecryptKt.decrypt2(new byte[]{}, 172));
      BR_ID_NAMES.put(1, StringDecryptKt.decrypt2(new byte[]{}, 232));
      BR_ID_NAMES.put(2, StringDecryptKt.decrypt2(new byte[]{}, 45));
      BR_ID_NAMES.put(3, StringDecryptKt.decrypt2(new byte[]{}, 255));
    }

    private BrIdStrings() {}
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..3 give null, because SparseArray.get returns null for missing keys.
    return BrIdStrings.BR_ID_NAMES.get(localId);
  }

  public static class LayoutIdMap {
    /**
     * Reverse of layoutCodes, keyed by tag string and read by getLayoutId. Each entry points at
     * one of the two R.layout ids that layoutCodes knows.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(2);

    static {
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 103), R.layout.wb3);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 200), R.layout.efn);
    }

    private LayoutIdMap() {}
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For layoutId R.layout.efn this yields 2 and takes the progress branch. A layout id not in
    // the table yields 0 and falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this throws
      // instead of returning null.
      if (tag == null) {
        throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 63));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEM_IMAGE: {
          // The tag must equal the expected string exactly. Any other tag reaches the exception
          // below, whose message ends with the tag that was found.
          if (StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            return new ItemImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 254) + tag);
        }
        case  LAYOUT_PROGRESSLAYOUT: {
          if (StringDecryptKt.decrypt2(new byte[]{}, 71).equals(tag)) {
            return new ProgressLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 71) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, meaning no layout of this mapper.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Only the first view's tag is checked. Apart from that exception, this method returns null
    // for every input.
    if (view == null || view.length == 0) {
      return null;
    }
    if (layoutCodes.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 37));
      }
    }
    return null;
  }
}
