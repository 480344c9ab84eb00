/*
 * Maps layout resource ids to concrete binding classes so the data-binding library can build a
 * binding for an inflated root view. getDataBinder turns a layout id into a local constant through
 * layoutIds, compares the root's tag with an expected string, and either constructs the matching
 * binding or throws. collectDependencies lists further mappers for layouts not covered here. The
 * nested maps translate tag strings to layout ids and variable ids to names.
 */
package app.databinding5;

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

import app.databinding.layout3.ButtonTextConstraintBinding;
import app.databinding.layout3.ImageTextConstraintBinding;
import app.databinding.layout3.RecyclerLayoutBinding;
import app.databinding.layout3.TextRecyclerBinding;

public class SampleDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_BUTTONTEXTCONSTRAINT = 1;

  private static final int LAYOUT_RECYCLERLAYOUT = 2;

  private static final int LAYOUT_IMAGETEXTCONSTRAINT = 3;

  private static final int LAYOUT_RECYCLER = 4;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * therefore means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.yi8, LAYOUT_BUTTONTEXTCONSTRAINT);
    layoutIds.put(R.layout.exu, LAYOUT_RECYCLERLAYOUT);
    layoutIds.put(R.layout.lf6, LAYOUT_IMAGETEXTCONSTRAINT);
    layoutIds.put(R.layout.pih, LAYOUT_RECYCLER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the mappers added below, which the library also consults for layouts this
    // mapper does not register.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.core.BindingMapper());
    result.add(new app.binding.mapper.secondary.AppDataBinderMapper());
    result.add(new app.binding.feature.main.BindingMapper());
    result.add(new app.binding.base.BaseBinderMapper());
    result.add(new app.binding.mapper.quaternary.CommonBinderMapper());
    result.add(new app.binding.bit.AppBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.pih yields 4, which selects TextRecyclerBinding, while an unregistered id
    // yields 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 96));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUTTONTEXTCONSTRAINT: {
          // The binding is built only when the tag equals the expected string; otherwise the
          // exception message ends with the actual tag.
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 100).equals(tag)) {
            return new ButtonTextConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 107) + tag);
        }
        case  LAYOUT_RECYCLERLAYOUT: {
          if(StringDecoder.decode(new byte[]{}, 185).equals(tag)) {
            // Layout exu is bound by RecyclerLayoutBinding, not by a class from this package's
            // constraint bindings.
            return new RecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 174) + tag);
        }
        case  LAYOUT_IMAGETEXTCONSTRAINT: {
          if(StringDecoder.decode(new byte[]{}, 20).equals(tag)) {
            return new ImageTextConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 150) + tag);
        }
        case  LAYOUT_RECYCLER: {
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 23).equals(tag)) {
            // Layout pih, which RecyclerBinding inflates, is bound by TextRecyclerBinding.
            return new TextRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 214) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout, only a missing tag on the first view is rejected; a tagged first
    // view still falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 206));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets below, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BrIdMap holds only id 0, so any other id returns null.
    String tmpVal = BrIdMap.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIdMap {
    /**
     * Capacity 1 matches the single entry for id 0.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1) ;

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 64));
    }
  }

  public static class LayoutIdLookup {
    /**
     * The four values are the same layout ids registered in layoutIds, so getLayoutId and
     * getDataBinder cover the same layouts.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(4) ;

    static {
      layoutNames.put(StringDecoder.decode(new byte[]{}, 216), R.layout.yi8);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 235), R.layout.exu);
      layoutNames.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 243), R.layout.lf6);
      layoutNames.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 165), R.layout.pih);
    }
  }
}
