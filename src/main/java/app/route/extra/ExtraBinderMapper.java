/*
 * Data binding mapper that holds no bindings of its own and instead supplies dependency mappers
 * plus lookup tables. collectDependencies returns twelve other mappers for the framework to
 * consult. getLayoutId and convertBrIdToString read the static LayoutIds and BrIdNames tables.
 * Both getDataBinder overloads only run the requiredTags check and then return null. The tables
 * are filled in static initializers and shared by every instance.
 */
package app.route.extra;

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

import app.databinding.mapper2.ContentBinderMapper;
import app.core.framework.layout.LayoutBinderMapper;

public class ExtraBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Maps a layout id to a count of required tags. It starts empty, and SparseIntArray.get
     * returns 0 for absent keys, so any layout not stored here skips the tag checks below.
     */
    private static final SparseIntArray requiredTags;

    static {
        requiredTags = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list keeps insertion order, with the base-adapters mapper first; the capacity of 12
        // matches the twelve adds that follow.
        List<DataBinderMapper> result = new ArrayList<>(12);
                result.add(new DataBinderMapperImpl());
                result.add(new app.binding.mapper.quaternary.CommonBinderMapper());
        result.add(new app.lib.ui.binding.main.MainBinderMapper());
        result.add(new app.lib.ui.binding.support.SupportBinderMapper());
        result.add(new app.lib.ui.binding.widgets.WidgetsBinderMapper());
        result.add(new ContentBinderMapper());
        result.add(new app.feature.panel.PanelBinderMapper());
        result.add(new app.route.mapper.RouteBinderMapper());
        result.add(new app.feature.shared.SharedBinderMapper());
        result.add(new app.feature.extension.ExtensionBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new app.core.framework.routing.RoutingBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id outside 0 to 3, so callers get null rather than
        // an exception.
        String id = BrIdNames.names.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout that needs a tag must come with a tagged view.
        if (requiredTags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{
            }, 254));
        }
        // Null reports that this mapper has no binding for the layout, which leaves the lookup to
        // the other mappers.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 before the HashMap lookup, as does an unknown tag below; 0 means no
        // layout.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked.
        if (views != null && views.length > 0 && requiredTags.get(layoutId) > 0 &&
                views[0].getTag() == null) {
            throw new RuntimeException(app.util.crypto.StringDecryptKt.decrypt2(new byte[]{

            }, 167));
        }
        return null;
    }

    /**
     * Maps a tag string to a layout id. It is created with no entries and read only by
     * getLayoutId.
     */
    public static class LayoutIds {
        private LayoutIds() {}
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
    public static class BrIdNames {
        private BrIdNames() {}
        /**
         * Ids 0 to 3 each get a decoded name when the class loads; any other id has no entry.
         */
        public static final SparseArray<String> names = new SparseArray<>(4);
        static {
            names.put(0, app.util.crypto.StringDecryptKt.decrypt2(new byte[]{
            }, 141));
            names.put(1, app.util.crypto.StringDecryptKt.decrypt2(new byte[]{
            }, 129));
            names.put(2, app.util.crypto.StringDecryptKt.decrypt2(new byte[]{
            }, 23));
            names.put(3, StringDecoder.decode(new byte[]{
            }, 102));
        }}
}
