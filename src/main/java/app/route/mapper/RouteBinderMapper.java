/*
 * Data binding mapper for the route package that holds no bindings itself. It lists ten dependency
 * mappers for the framework and maps tags and binding ids through its static LayoutIds and
 * BrIdNames tables. It also checks requiredTags and then returns null from both getDataBinder
 * overloads. ExtraBinderMapper includes an instance of this class in its own dependency list.
 */
package app.route.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.crypto.StringDecryptKt;
import app.databinding.mapper2.ContentBinderMapper;
import app.input.listeners.FeatureBinderMapper;
import app.core.framework.layout.LayoutBinderMapper;

public class RouteBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Holds required-tag counts per layout id and starts empty; get returns 0 for a missing id, so
     * the tag checks only apply to ids stored with a positive count.
     */
    private static final SparseIntArray requiredTags;

    static {
        requiredTags = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Unlike ExtraBinderMapper's list, this one adds FeatureBinderMapper and omits the
        // extension, shared and route mappers; the order of the adds is the order returned.
        List<DataBinderMapper> result = new ArrayList<>(10);
                result.add(new DataBinderMapperImpl());
                result.add(new app.binding.mapper.quaternary.CommonBinderMapper());
        result.add(new app.lib.ui.binding.main.MainBinderMapper());
        result.add(new app.lib.ui.binding.support.SupportBinderMapper());
        result.add(new app.lib.ui.binding.widgets.WidgetsBinderMapper());
        result.add(new FeatureBinderMapper());
        result.add(new ContentBinderMapper());
        result.add(new app.feature.panel.PanelBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new app.core.framework.routing.RoutingBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids other than 0 to 3, since SparseArray.get has no default value here.
        String id = BrIdNames.names.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // A layout that needs a tag must come with a tagged view.
        if (requiredTags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{

            }, 79));
        }
        // Null tells the framework that this mapper has no binder for the layout, so another
        // mapper must supply one.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Guards the HashMap lookup; a missing tag and a null tag both give 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // Only the first view's tag is checked.
        if (views != null && views.length > 0 && requiredTags.get(layoutId) > 0 &&
                views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{

            }, 98));
        }
        return null;
    }

    public static class LayoutIds {
        private LayoutIds() {}
        /**
         * Tag to layout id table, created empty with capacity 0.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
    public static class BrIdNames {
        private BrIdNames() {}
        /**
         * Filled once at class load with decoded names for ids 0 through 3.
         */
        public static final SparseArray<String> names = new SparseArray<>(4);
        static {
            names.put(0, StringDecoder.decode(new byte[]{
            }, 101));
            names.put(1, StringDecoder.decode(new byte[]{
            }, 230));
            names.put(2, StringDecoder.decode(new byte[]{
            }, 90));
            names.put(3, StringDecoder.decode(new byte[]{
            }, 241));
        }}
}
