/*
 * Data-binding mapper that resolves two layout resources to their generated binding classes and
 * passes everything else to dependent mappers. layoutIds turns a resource id into a local case
 * number. getDataBinder compares the root view's tag with the decoded string expected for that
 * layout, then builds PrimaryLayoutBinding or AdCallbackBridge. The nested maps answer
 * tag-to-layout and BR-id-to-name lookups, and collectDependencies lists six more mappers that the
 * data-binding runtime can consult for layouts this class does not know.
 */
package app.binding.layout2;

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

import app.binding.layout2.views.AdCallbackBridge;
import app.binding.layout2.views.PrimaryLayoutBinding;
import app.util.crypto.StringDecryptKt;

public class LayoutBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_E2N = 1;
    private static final int LAYOUT_IEG = 2;
    /**
     * Maps a layout resource id to case 1 or 2; SparseIntArray.get returns 0 for an unknown id,
     * which getDataBinder treats as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.e2n, LAYOUT_E2N);
        layoutIds.put(R.layout.ieg, LAYOUT_IEG);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding5.BindingMapper());
        result.add(new app.binding.mapper.secondary.SecondaryBinderMapper());
        result.add(new app.binding.mapper.tertiary.TertiaryBinderMapper());
        result.add(new app.binding.mapper.quaternary.CommonBinderMapper());
        result.add(new app.library.mapper.LibraryBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            Object tag = view.getTag();
            // The binding is matched only by its tag, so an untagged root on a known layout throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 53));
            }
            switch(id) {
                case LAYOUT_E2N: {
                    // The tag must equal the expected decoded string exactly; any other tag throws
                    // with the tag appended to the message.
                    if(StringDecoder.decode(new byte[]{}, 15).equals(tag)) {
                        return new PrimaryLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 223) + tag);
                }
                case LAYOUT_IEG: {
                    if(StringDecoder.decode(new byte[]{}, 216).equals(tag)) {
                        return new AdCallbackBridge(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 202) + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout, so other mappers
        // can be tried.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known id, this overload only checks that the first root carries a tag and then
        // returns null, so it builds no multi-root binding.
        int tmpLayoutId = layoutIds.get(layoutId);
        if(tmpLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(
                        new byte[] {}, 173));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same not-handled value that layoutIds uses.
        Integer tmpVal = LayoutIdMap.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get yields null for every BR id except 0.
        String val = BrIdNames.namesById.get(brId);
        return val;
    }

    /**
     * Holds a single name, for BR id 0.
     */
    public static class BrIdNames {
        public static final SparseArray<String> namesById = new SparseArray<String>(1);

        static {
            namesById.put(0, StringDecryptKt.decrypt2(
                    new byte[] {}, 252));
        }
    }

    /**
     * Maps two decoded tag strings back to the two layout resource ids, which is the reverse
     * direction of layoutIds.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(2);

        static {
            idsByName.put(StringDecoder.decode(new byte[]{}, 52), R.layout.e2n);
            idsByName.put(StringDecryptKt.decrypt2(
                    new byte[] {}, 172), R.layout.ieg);
        }
    }
}
