/*
 * Connects the two layout resources listed in layoutIds to their binding classes for the data
 * binding framework. getDataBinder turns a layout resource id into a local constant, checks the
 * root view's tag, and builds a RecyclerBinding or an ImageTextBinding. getLayoutId goes the other
 * way, from a tag string to a layout resource through LayoutIdMap. collectDependencies names the
 * other mappers the framework also asks about.
 */
package app.menu.items;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;
import oooOoooo.oooO000.binding.layout.ImageTextBinding;
import oooOoooo.oooO000.binding.layout.RecyclerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_A8A = 1;

  private static final int LAYOUT_ZPB = 2;

  /**
   * Keys are layout resource ids and values are the local constants 1 and 2; SparseIntArray.get
   * returns 0 for a missing key, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.a8a, LAYOUT_A8A);
    layoutIds.put(R.layout.zpb, LAYOUT_ZPB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id that is not in layoutIds gives 0, skips the block and returns null, so another
    // mapper can supply the binding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view throws here instead of returning a binding.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 91));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_A8A: {
          // The tag must equal the string expected for this layout; any other tag throws, and the
          // tag is appended to the message.
          if(StringDecryptKt.decrypt(new byte[]{}, 205).equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 207) + tag);
        }
        case  LAYOUT_ZPB: {
          if(StringDecryptKt.decrypt(new byte[]{}, 240).equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[]{}, 15) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array of root views returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No case builds a binding from several roots, so a known layout whose first view has a tag
    // still returns null; an untagged first view throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 99));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag returns 0, the same not-found value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdMap.get(tag);
    if (tmpVal == null) {
      return 0;
    }
    return tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
       // SparseArray.get returns null for every id except 0, the one key TagNameMap holds.
       String tmpVal = TagNameMap.tagNames.get(localId);
       return tmpVal;
   }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.base.BaseBinderMapper());
    result.add(new app.binding.mapper.quaternary.CommonBinderMapper());
    result.add(new app.menu.ui.widget.list.WidgetBinderMapper());
    result.add(new app.menu.mapper.primary.PrimaryBinderMapper());
    result.add(new app.menu.mapper.secondary.SecondaryBinderMapper());
    result.add(new app.binding.main.MainBinderMapper());
    result.add(new app.menu.shared.SharedBinderMapper());
    result.add(new app.core.binding.CoreBinderMapper());
    return result;
  }

  public static class TagNameMap {
    public static final SparseArray<String> tagNames = new SparseArray<>(1);
    static {
      tagNames.put(0,  StringDecryptKt.decrypt(new byte[]{}, 195));
    }
  }

  public static class LayoutIdMap {
    /**
     * Maps a tag string to its layout resource, which is the lookup getLayoutId uses.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(2);
    static {
      layoutIdMap.put(StringDecryptKt.decrypt(new byte[]{}, 253), R.layout.a8a);
      layoutIdMap.put(StringDecryptKt.decrypt(new byte[]{}, 6), R.layout.zpb);
    }
  }
}
