/*
 * Resolves three layout resources to their generated binding classes and chains the other mapper
 * modules the runtime should also query. getDataBinder turns a layout id into a local index
 * through layoutIdMap, then checks the root view's tag against a decoded expected tag before
 * building the matching Impl. getLayoutId works in the other direction, from a tag string to a
 * layout id. BrIdNameMap gives a name for BR id 0.
 */
package app.binding.mapper.secondary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.mapper.quaternary.CommonBinderMapper;
import app.binding.mapper.secondary.databinding.Mm9BindingImpl;
import app.binding.mapper.secondary.databinding.V88BindingImpl;
import app.binding.mapper.secondary.databinding.X94BindingImpl;
import app.binding5.BindingMapper;
import app.binding.bit.AppBinderMapper;
import app.util.crypto.StringDecryptKt;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper
  extends DataBinderMapper
{
  // Maps layout resource ids to the internal binding index used in getDataBinder.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);
  
  static
  {
    layoutIdMap.put(R.layout.v88, 1);
    layoutIdMap.put(R.layout.x94, 2);
    layoutIdMap.put(R.layout.mm9, 3);
  }
  
  /**
   * The runtime also queries these mappers for layouts this one does not know. A new list is built
   * on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    ArrayList localArrayList = new ArrayList(4);
    localArrayList.add(new DataBinderMapperImpl());
    localArrayList.add(new BindingMapper());
    localArrayList.add(new CommonBinderMapper());
    localArrayList.add(new AppBinderMapper());
    return localArrayList;
  }
  
  @Override
  public String convertBrIdToString(int paramInt)
  {
    // Gives null for any id other than 0, the only entry in brIdNames.
    return (String)BrIdNameMap.brIdNames.get(paramInt);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt)
  {
    // SparseIntArray.get returns 0 for an unknown layout, which falls through to the final null so
    // another mapper can handle it. For example, R.layout.x94 maps to 2.
    paramInt = layoutIdMap.get(paramInt);
    if (paramInt > 0)
    {
      // The root's tag must equal the expected tag for that index. A mismatched tag throws
      // IllegalArgumentException with the tag appended, and a missing tag throws RuntimeException.
      Object localObject = paramView.getTag();
      if (localObject != null)
      {
        if (paramInt == 1)
        {
          if (StringDecoder.decode(new byte[]{}, 174).equals(localObject)) {
            return new V88BindingImpl(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 2) + localObject);
        }
        if (paramInt == 2)
        {
          if (StringDecoder.decode(new byte[]{}, 151).equals(localObject)) {
            return new X94BindingImpl(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 25) + localObject);
        }
        if (paramInt == 3)
        {
          if (StringDecoder.decode(new byte[]{}, 197).equals(localObject)) {
            return new Mm9BindingImpl(paramDataBindingComponent, paramView);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 110) + localObject);
        }
        return null;
      }
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 87));
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt)
  {
    // No multi-root binding is built here. A known layout whose first root has no tag throws, and
    // every other case returns null.
    if ((paramArrayOfView != null) && (paramArrayOfView.length != 0) && (layoutIdMap.get(paramInt) > 0) && (paramArrayOfView[0].getTag() == null)) {
      throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 245));
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String paramString)
  {
    // Null or unknown tags give 0, the same value getDataBinder treats as an unknown layout.
    if (paramString == null) {
      return 0;
    }
    Integer layoutId = AppDataBinderMapper.LayoutIdMap.layoutIds.get(paramString);
    if (layoutId != null) {
      return layoutId.intValue();
    }
    return 0;
  }
  
  public static class BrIdNameMap
  {
    public static final SparseArray<String> brIdNames = new SparseArray(1);
    
    static
    {
      brIdNames.put(0, StringDecryptKt.decrypt2(new byte[]{}, 207));
    }
  }
  
  public static class LayoutIdMap
  {
    /**
     * The keys are decoded once at class load, and each maps to one of the three layouts held in
     * layoutIdMap.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap(3);
    
    static
    {
      layoutIds.put(StringDecryptKt.decrypt2(new byte[]{}, 224), Integer.valueOf(R.layout.v88));
      layoutIds.put(StringDecoder.decode(new byte[]{}, 159), Integer.valueOf(R.layout.x94));
      layoutIds.put(StringDecoder.decode(new byte[]{}, 64), Integer.valueOf(R.layout.mm9));
    }
  }
}
