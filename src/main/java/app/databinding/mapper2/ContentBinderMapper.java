/*
 * Maps five layout resources to their generated binding classes. layoutCodes turns a resource id
 * into a code from 1 to 5; getDataBinder then checks the root view's tag against the string
 * expected for that code and builds PageBinding, ItemBinding, HeaderBinding, FooterBinding or
 * ListBinding. LayoutIdMap runs the other way, letting getLayoutId turn a tag string back into a
 * resource id. Ids this mapper does not know yield null, so the framework can try the mapper
 * returned by collectDependencies.
 */
package app.databinding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.base.content.bindings.FooterBinding;
import app.base.content.bindings.HeaderBinding;
import app.base.content.bindings.ItemBinding;
import app.base.content.bindings.ListBinding;
import app.base.content.bindings.PageBinding;
import app.util.crypto.StringDecryptKt;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentBinderMapper extends DataBinderMapper {
  private final static int LAYOUT_CODE_ONE = 1;

  private final static int LAYOUT_CODE_TWO = 2;

  private final static int LAYOUT_CODE_THREE = 3;

  private final static int LAYOUT_CODE_FOUR = 4;

  private final static int LAYOUT_CODE_FIVE = 5;

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for missing keys, which the callers
   * treat as "not handled here".
   */
  private final static SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(R.layout.j5g, LAYOUT_CODE_ONE);
    layoutCodes.put(R.layout.b1a, LAYOUT_CODE_TWO);
    layoutCodes.put(R.layout.qyv, LAYOUT_CODE_THREE);
    layoutCodes.put(R.layout.fj7, LAYOUT_CODE_FOUR);
    layoutCodes.put(R.layout.b4j, LAYOUT_CODE_FIVE);
  }

  public static class BrIdMap {
    public final static SparseArray<String> brNames = new SparseArray<>(1);
    static {
      brNames.put(0, StringDecryptKt.decrypt2(new byte[]{}, 142));
    }
    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Each key pairs with one of the five resources in layoutCodes; getLayoutId relies on these
     * two tables naming the same layouts.
     */
    public final static HashMap<String, Integer> layoutIds = new HashMap<>(5);
    static {
      layoutIds.put(StringDecryptKt.decrypt2(new byte[]{}, 16), R.layout.j5g);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 205), R.layout.b1a);
      layoutIds.put(StringDecryptKt.decrypt2(new byte[]{}, 19), R.layout.qyv);
      layoutIds.put(StringDecryptKt.decrypt2(new byte[]{}, 236), R.layout.fj7);
      layoutIds.put(StringDecryptKt.decrypt2(new byte[]{}, 90), R.layout.b4j);

    }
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
    return BrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View view, final int layoutId) {
    // Example: R.layout.qyv maps to 3, selecting the HeaderBinding branch; an unregistered id maps
    // to 0 and skips to the final return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a binding, so this fails
      // loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 196));
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_CODE_ONE: {
            // equals is called on the expected string, so a tag of another type or value simply
            // fails the match and the next line throws with the actual tag appended.
            if ((StringDecryptKt.decrypt2(new byte[]{}, 195).equals(tag))) {
              return new PageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 17) + tag);
          }
          case  LAYOUT_CODE_TWO: {
            if ((StringDecryptKt.decrypt2(new byte[]{}, 55).equals(tag))) {
              return new ItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 78) + tag);
          }
          case  LAYOUT_CODE_THREE: {
            if ((StringDecoder.decode(new byte[]{}, 54).equals(tag))) {
              return new HeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 81) + tag);
          }
          case  LAYOUT_CODE_FOUR: {
            if ((StringDecoder.decode(new byte[]{}, 187).equals(tag))) {
              return new FooterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 119) + tag);
          }
          case  LAYOUT_CODE_FIVE: {
            if ((StringDecoder.decode(new byte[]{}, 229).equals(tag))) {
              return new ListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 144) + tag);
          }
        }
      }
    }
    // Reached only for ids absent from layoutCodes; every registered code either returns a binding
    // or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // The null check avoids unboxing a missing entry; null and unknown tags both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No multi-view bindings exist here: unknown ids, empty arrays and a tagged first view return
    // null, and only a registered id whose first view lacks a tag reaches the throw.
    if (views == null || views.length == 0 || layoutCodes.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 39));
  }

}
