/*
 * Picks the generated binding class for the calendar module's two data-binding layouts and lists
 * the other mappers the framework should consult alongside this one. The static layoutIds table
 * turns each layout resource id into a small local id. getDataBinder switches on that local id,
 * checks the root view's tag against an expected string and then constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 */
package app.calendar.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.calendar.binding.layout.CalendarViewConstraintBinding;
import app.calendar.binding.layout.LinearCalendarWeightBinding;
import app.util.crypto.StringDecryptKt;

public class CalendarDataBinderMapper extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
     * layout this mapper does not handle.
     */
    private static final int LAYOUT_WEIGHT_CALENDAR = 0x1;
    private static final int LAYOUT_CALENDAR_VIEW = 0x2;

    // maps layout resource ids to the local layout ids handled below
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.sbl, LAYOUT_WEIGHT_CALENDAR);
        layoutIds.put(R.layout.s0w, LAYOUT_CALENDAR_VIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below, in the order they are listed.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.core.BindingMapper());
        result.add(new app.binding.mapper.secondary.AppDataBinderMapper());
        result.add(new app.binding.mapper2.LayoutBinderMapper());
        result.add(new app.binding.base.BaseBinderMapper());
        result.add(new app.binding.mapper.quaternary.CommonBinderMapper());
        result.add(new app.feature.binding.BindingMapper());
        result.add(new app.calendar.base.BindingMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId gives 0 here, which skips the block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag selects the layout variant, so a null tag throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 146));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_WEIGHT_CALENDAR: {
                    // The tag must equal the expected string exactly; any other tag throws with
                    // the tag appended to the message, so this case never falls through to return
                    // null.
                    if (StringDecryptKt.decrypt(new byte[]{}, 46).equals(tag)) {
                        return new LinearCalendarWeightBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[]{}, 145)  + tag);
                }
                case  LAYOUT_CALENDAR_VIEW: {
                    if (StringDecryptKt.decrypt(new byte[]{}, 71).equals(tag)) {
                        return new CalendarViewConstraintBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 108)  + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, and only views[0] is inspected
        // after that.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout, a null tag throws, while a non-null tag still ends at return null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 57));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check is needed because unboxing a missing entry would throw
        // NullPointerException, so an unknown tag gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the single key 0.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decode(new byte[]{}, 74));
        }
    }

    /**
     * The values are the same two layout resource ids used as keys in layoutIds, so a result from
     * getLayoutId can be fed back into getDataBinder.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put(StringDecryptKt.decrypt(new byte[]{}, 96), R.layout.sbl);
            sKeys.put(StringDecryptKt.decrypt(new byte[]{}, 121), R.layout.s0w);
        }
    }
}
