/*
 * Maps layout resource ids to binding classes for sixteen layouts and leaves other layouts to
 * other mappers. A layout id first goes through layoutIdToBranch to a small branch number.
 * getDataBinder then switches on that number, checks the root view's tag against a decoded string,
 * and either builds the matching binding or throws. getLayoutId goes the other way, from a tag
 * string through LayoutIdLookup to a layout id, and convertBrIdToString reads names from
 * BrIdLookup. All tables are static and filled once in static initializers, so no setup call is
 * needed before any lookup.
 */
package app.module.binding3;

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

/**
 * Instances hold no state of their own; every method reads only the static tables declared in this
 * class.
 */
public class AdCallbackBridge extends DataBinderMapper {

  /**
   * Branch numbers run from 1 to 16 with no gaps or repeats. 0 is left free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it does
   * not handle.
   */
  private static final int LAYOUT_LVL = 13;

  private static final int LAYOUT_HV5 = 3;

  private static final int LAYOUT_O1R = 16;

  private static final int LAYOUT_M4Y = 14;

  private static final int LAYOUT_RPU = 9;

  private static final int LAYOUT_AGH = 12;

  private static final int LAYOUT_G09 = 5;

  private static final int LAYOUT_SV = 11;

  private static final int LAYOUT_QUZ = 2;

  private static final int LAYOUT_SU2 = 15;

  private static final int LAYOUT_XOZ = 8;

  private static final int LAYOUT_KJ4 = 6;

  private static final int LAYOUT_IFC = 10;

  private static final int LAYOUT_E_9 = 7;

  private static final int LAYOUT_RR3 = 1;

  private static final int LAYOUT_AU = 4;

  // Maps layout resource ids to the branches handled in getDataBinder.
  private static final SparseIntArray layoutIdToBranch = new SparseIntArray(16);
  static {
    // Each layout gets exactly one branch. A new layout needs a constant, a put here, a case in
    // getDataBinder and an entry in LayoutIdLookup. If the put or the case is missing, that
    // layout's ids end in the null return.
    layoutIdToBranch.put(R.layout.rr3, LAYOUT_RR3);
    layoutIdToBranch.put(R.layout.quz, LAYOUT_QUZ);
    layoutIdToBranch.put(R.layout.hv5, LAYOUT_HV5);
    layoutIdToBranch.put(R.layout.au, LAYOUT_AU);
    layoutIdToBranch.put(R.layout.g09, LAYOUT_G09);
    layoutIdToBranch.put(R.layout.kj4, LAYOUT_KJ4);
    layoutIdToBranch.put(R.layout.e_9, LAYOUT_E_9);
    layoutIdToBranch.put(R.layout.xoz, LAYOUT_XOZ);
    layoutIdToBranch.put(R.layout.rpu, LAYOUT_RPU);
    layoutIdToBranch.put(R.layout.ifc, LAYOUT_IFC);
    layoutIdToBranch.put(R.layout.sv, LAYOUT_SV);
    layoutIdToBranch.put(R.layout.agh, LAYOUT_AGH);
    layoutIdToBranch.put(R.layout.lvl, LAYOUT_LVL);
    layoutIdToBranch.put(R.layout.m4y, LAYOUT_M4Y);
    layoutIdToBranch.put(R.layout.su2, LAYOUT_SU2);
    layoutIdToBranch.put(R.layout.o1r, LAYOUT_O1R);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below. A fresh list and fresh mapper
    // instances are built on each call. The data binding runtime uses this list to reach mappers
    // for layouts that this class returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.mapper.library.activity.ActivityBinderMapper());
    result.add(new app.databinding.mapper.extra.ExtendedDataBinderMapper());
    result.add(new app.databinding.mapper.library.common.AppDataBinderMapper());
    result.add(new app.databinding.mapper3.DataBindingMapper());
    result.add(new app.databinding.mapper2.ContentBinderMapper());
    result.add(new app.cache.flags.LayoutBinderMapper());
    result.add(new app.feature.binding.provider.SupportBindingProvider());
    result.add(new app.databinding.mapper6.BindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.hv5 maps to 3, so the LAYOUT_HV5 case runs. An id not in the table
    // yields 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIdToBranch.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For any handled layout, a missing tag throws rather than returning null, so a view
      // inflated without its tag fails here. The message is decoded only when thrown, so this
      // costs nothing on the normal path.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 179));
      }
      // Each case builds its binding only when the expected decoded string equals the view's tag.
      // On a mismatch it throws IllegalArgumentException with the actual tag appended to the
      // message, so an unexpected tag is reported instead of silently ignored. Every case either
      // returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case LAYOUT_RR3: {
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 177)
              .equals(tag)) {
            return new app.module.binding3.bindings.Rr3Binding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 127)  + tag);
        }
        case LAYOUT_QUZ: {
          if(StringDecoder.decode(new byte[]{}, 248)           .equals(tag)) {
            return new app.module.binding3.bindings.QuzBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 108)  + tag);
        }
        case LAYOUT_HV5: {
          if(StringDecoder.decode(new byte[]{}, 24)           .equals(tag)) {
            return new app.module.binding3.bindings.Hv5Binding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 234)  + tag);
        }
        case LAYOUT_AU: {
          if(StringDecoder.decode(new byte[]{}, 129)           .equals(tag)) {
            return new app.module.binding3.bindings.AuBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 43)  + tag);
        }
        case LAYOUT_G09: {
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 4)           .equals(tag)) {
            return new app.module.binding3.bindings.G09Binding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 59)  + tag);
        }
        case LAYOUT_KJ4: {
          if(StringDecoder.decode(new byte[]{}, 244)           .equals(tag)) {
            return new app.module.binding3.bindings.Kj4Binding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 224)  + tag);
        }
        case LAYOUT_E_9: {
          if(StringDecoder.decode(new byte[]{}, 176)           .equals(tag)) {
            return new app.module.binding3.bindings.E9Binding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 233)  + tag);
        }
        case LAYOUT_XOZ: {
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 246)           .equals(tag)) {
            return new app.module.binding3.bindings.XozBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 10)  + tag);
        }
        case LAYOUT_RPU: {
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 14)           .equals(tag)) {
            return new app.module.binding3.bindings.RpuBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 23)  + tag);
        }
        case LAYOUT_IFC: {
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 97)           .equals(tag)) {
            return new app.module.binding3.bindings.IfcBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 137)  + tag);
        }
        case LAYOUT_SV: {
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 23)           .equals(tag)) {
            return new app.module.binding3.bindings.SvBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 106)  + tag);
        }
        case LAYOUT_AGH: {
          if(StringDecoder.decode(new byte[]{}, 199)           .equals(tag)) {
            return new app.module.binding3.bindings.AghBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 65)  + tag);
        }
        case LAYOUT_LVL: {
          if(StringDecoder.decode(new byte[]{}, 128)           .equals(tag)) {
            return new app.module.binding3.bindings.LvlBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 65)  + tag);
        }
        case LAYOUT_M4Y: {
          if(StringDecoder.decode(new byte[]{}, 109)           .equals(tag)) {
            return new app.module.binding3.bindings.M4yBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 35)  + tag);
        }
        case LAYOUT_SU2: {
          if(StringDecoder.decode(new byte[]{}, 202)           .equals(tag)) {
            return new app.module.binding3.bindings.Su2Binding(component, view);
          }
          throw new IllegalArgumentException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 214)  + tag);
        }
        case LAYOUT_O1R: {
          if(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 128)           .equals(tag)) {
            return new app.module.binding3.bindings.O1rBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 203)  + tag);
        }
      }
    }
    // Reached only for layout ids outside layoutIdToBranch, because each switch case above ends in
    // a return or a throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, which also keeps views[0] below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToBranch.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null tag on a handled layout throws; otherwise this
      // method returns null for every layout id, so no binding is built here from an array of
      // views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 232));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. 0 is also the result for names not in
    // LayoutIdLookup, so 0 stands for no match in both cases.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
    // The null check has to come before unboxing, since converting a null Integer to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys that were never put, so any id outside 0 to 5 yields
    // null rather than an exception.
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  public static class BrIdLookup {
    /**
     * Keys 0 to 5 are dense and match the initial capacity of 6. Values are decoded once when the
     * class loads and are reused by every convertBrIdToString call.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(6);
    static {
      brIdToName.put(0, StringDecoder.decode(new byte[]{}, 50));
      brIdToName.put(1, StringDecoder.decode(new byte[]{}, 201));
      brIdToName.put(2, app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 208));
      brIdToName.put(3, StringDecoder.decode(new byte[]{}, 38));
      brIdToName.put(4, StringDecoder.decode(new byte[]{}, 169));
      brIdToName.put(5, app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 57));
    }

    /**
     * A private constructor, since the class only holds its static table and is never
     * instantiated.
     */
    private BrIdLookup() {}
  }

  public static class LayoutIdLookup {
    /**
     * Keys are decoded tag strings and values are the same sixteen layout ids used in
     * layoutIdToBranch, so a name found here leads to a branch in getDataBinder. If two decoded
     * keys were equal, the later put would replace the earlier one and one layout would be
     * unreachable by name.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(16);
    static {
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 99), R.layout.rr3);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 215), R.layout.quz);
      layoutIdByName.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 85), R.layout.hv5);
      layoutIdByName.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 126), R.layout.au);
      layoutIdByName.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 115), R.layout.g09);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 205), R.layout.kj4);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 88), R.layout.e_9);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 76), R.layout.xoz);
      layoutIdByName.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 114), R.layout.rpu);
      layoutIdByName.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 43), R.layout.ifc);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 10), R.layout.sv);
      layoutIdByName.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 84), R.layout.agh);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 114), R.layout.lvl);
      layoutIdByName.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 11), R.layout.m4y);
      layoutIdByName.put(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{}, 61), R.layout.su2);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 153), R.layout.o1r);
    }

    /**
     * A private constructor; the class is only a holder for layoutIdByName.
     */
    private LayoutIdLookup() {}
  }
}
