/*
 * Resolves data-binding layouts for this module: a layout resource id is translated through a
 * static table into a small internal code, and getDataBinder switches on that code to construct
 * the matching generated binding once the root view's tag equals the expected tag string.
 * getLayoutId goes the other way, from a tag string to a layout resource id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies hands the
 * data binding framework six further mappers so that layouts and variable ids from other modules
 * can be resolved through them. All lookup tables are filled once, in static initializers.
 */
package app.databinding.mapper3;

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

import app.databinding.mapper2.ContentBinderMapper;
import app.databinding.mapper3.layout.LayoutBinderA;
import app.databinding.mapper3.layout.LayoutBinderB;
import app.databinding.mapper3.layout.LayoutBinderC;
import app.databinding.mapper3.layout.LayoutBinderD;
import app.databinding.mapper3.layout.LayoutBinderD2;
import app.databinding.mapper3.layout.LayoutBinderE;
import app.databinding.mapper3.layout.LayoutBinderF;
import app.databinding.mapper3.layout.LayoutBinderG;
import app.databinding.mapper3.layout.LayoutBinderH;
import app.databinding.mapper3.layout.LayoutBinderK;
import app.databinding.mapper3.layout.LayoutBinderL;
import app.databinding.mapper3.layout.LayoutBinderM;
import app.lib.databinding.mapper.activity.ActivityBinderMapper;
import app.databinding.mapper.AppDataBinderMapper;
import app.databinding.mapper.extra.ExtendedDataBinderMapper;
import app.databinding.mapper6.BindingMapper;
import app.util.crypto.StringDecryptKt;

public class DataBindingMapper extends DataBinderMapper {
    /**
     * Internal codes run from 1 to 12 and none is 0, because SparseIntArray.get returns 0 for an
     * absent key, which getDataBinder treats as an unknown layout.
     */
    private static final int LAYOUT_CODE_3 = 3;
    private static final int LAYOUT_CODE_9 = 9;
    private static final int LAYOUT_CODE_12 = 12;
    private static final int LAYOUT_CODE_5 = 5;
    private static final int LAYOUT_CODE_11 = 11;
    private static final int LAYOUT_CODE_2 = 2;
    private static final int LAYOUT_CODE_8 = 8;
    private static final int LAYOUT_CODE_6 = 6;
    private static final int LAYOUT_CODE_10 = 10;
    private static final int LAYOUT_CODE_7 = 7;
    private static final int LAYOUT_CODE_1 = 1;
    private static final int LAYOUT_CODE_4 = 4;
    // Layout resource id -> internal code used by getDataBinder
    private static final SparseIntArray layoutIdMap = new SparseIntArray(12);

    static {
        // Each of the twelve layouts gets a distinct code; a layout id not listed here maps to 0,
        // so both getDataBinder overloads return null for it.
        layoutIdMap.put(R.layout.fj1, LAYOUT_CODE_1);
        layoutIdMap.put(R.layout.j2f, LAYOUT_CODE_2);
        layoutIdMap.put(R.layout.r_6, LAYOUT_CODE_3);
        layoutIdMap.put(R.layout.b4b, LAYOUT_CODE_4);
        layoutIdMap.put(R.layout.v8e, LAYOUT_CODE_5);
        layoutIdMap.put(R.layout.ifw, LAYOUT_CODE_6);
        layoutIdMap.put(R.layout.gz, LAYOUT_CODE_7);
        layoutIdMap.put(R.layout.oba, LAYOUT_CODE_8);
        layoutIdMap.put(R.layout.lha, LAYOUT_CODE_9);
        layoutIdMap.put(R.layout.hs8, LAYOUT_CODE_10);
        layoutIdMap.put(R.layout.iq1, LAYOUT_CODE_11);
        layoutIdMap.put(R.layout.qhl, LAYOUT_CODE_12);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below; a fresh instance of each is created on
        // every call.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new ActivityBinderMapper());
        result.add(new ExtendedDataBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new ContentBinderMapper());
        result.add(new BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
    	// SparseArray.get yields null for an id not registered in BrIdLookup; only ids 0 and 1 are
    	// registered there.
    	return BrIdLookup.brIdToName.get(localId);
    }

    /**
     * Creates the binding for a known layout after checking that the root view's tag
     * matches the expected layout tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,View view, int layoutId) {
        // For a layout id missing from layoutIdMap this is 0, so the whole block is skipped and
        // null is returned at the end.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root view carries no tag is treated as an error rather than
            // producing a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 245));
            }
            // Codes are not paired with binder classes in letter order, for example code 6 builds
            // LayoutBinderD2, code 9 builds LayoutBinderF and code 11 builds LayoutBinderK, so a
            // change to one layout must follow this switch rather than the class names.
            switch(localizedLayoutId) {
                case  LAYOUT_CODE_1: {
                    // The expected string is the receiver of equals, so a tag that is not an equal
                    // String, including any non-String object, fails the check and reaches the
                    // throw below instead of causing a ClassCastException.
                    if(StringDecoder.decode(new byte[]{}, 34).equals(tag)) {
                        return new LayoutBinderA(bindingComponent, view);
                    }
                    // The message is a fixed prefix followed by the actual tag through string
                    // concatenation, which uses the tag's toString.
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 143) + tag);
                }
                case  LAYOUT_CODE_2: {
                    if(StringDecoder.decode(new byte[]{}, 224).equals(tag)) {
                        return new LayoutBinderB(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 126)
                            + tag);
                }
                case  LAYOUT_CODE_3: {
                    if(StringDecryptKt.decrypt2(new byte[]{}, 23).equals(tag)) {
                        return new LayoutBinderC(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 214) + tag);
                }
                case  LAYOUT_CODE_4: {
                    if(StringDecryptKt.decrypt2(new byte[]{}, 186).equals(tag)) {
                        return new LayoutBinderD(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 93) + tag);
                }
                case  LAYOUT_CODE_5: {
                    if(StringDecoder.decode(new byte[]{}, 110).equals(tag)) {
                        return new LayoutBinderE(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 141) + tag);
                }
                case  LAYOUT_CODE_6: {
                    if(StringDecoder.decode(new byte[]{}, 81)
							.equals(tag)) {
                        return new LayoutBinderD2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 200)
                            + tag);
                }
                case  LAYOUT_CODE_7: {
                    if(StringDecryptKt.decrypt2(new byte[]{}, 210).equals(tag)) {
                        return new LayoutBinderG(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{}, 236)
                            + tag);
                }
                case  LAYOUT_CODE_8: {
                    if(StringDecryptKt.decrypt2(new byte[]{}, 166).equals(tag)) {
                        return new LayoutBinderH(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decrypt2(new byte[]{},
							219) + tag);
                }
                case  LAYOUT_CODE_9: {
                    if(StringDecryptKt.decrypt2(new byte[]{}, 151).equals(tag)) {
                        return new LayoutBinderF(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 12) + tag);
                }
                case  LAYOUT_CODE_10: {
                    if(StringDecoder.decode(new byte[]{},
							121).equals(tag)) {
                        return new LayoutBinderL(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 212)
                            + tag);
                }
                case  LAYOUT_CODE_11: {
                    if(StringDecoder.decode(new byte[]{},
							106).equals(tag)) {
                        return new LayoutBinderK(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
							161) + tag);
                }
                case  LAYOUT_CODE_12: {
                    if(StringDecoder.decode(new byte[]{}, 218).equals(tag)) {
                        return new LayoutBinderM(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 42) + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIdMap, since every code stored there has
        // a case that either returns a binding or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell
        // the two apart.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed on return; the null check avoids a NullPointerException for tags
        // not present in sKeys.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Multi-root layouts are not supported; only the missing-tag case is reported.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,View[] views, int layoutId) {
        // Null or empty input yields null before any lookup, which is what lets views[0] be read
        // below without an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the remaining views are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 10));
            }
        }
        // A known layout whose first view is tagged also ends here with null, so this overload
        // never constructs a binding.
        return null;
    }

    /**
     * Holds the tag-string to layout-resource-id table read by getLayoutId, the reverse direction
     * of layoutIdMap, which goes from resource ids to internal codes.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Initial capacity 12 matches the twelve entries put in the static block below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 195) ,  R.layout.fj1);
            sKeys.put(StringDecoder.decode(new byte[]{}, 151) ,  R.layout.j2f);
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 2) ,  R.layout.r_6);
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 119) ,  R.layout.b4b);
            sKeys.put(StringDecoder.decode(new byte[]{}, 29) ,  R.layout.v8e);
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 44) ,  R.layout.ifw);
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 59) ,  R.layout.gz);
            sKeys.put(StringDecoder.decode(new byte[]{}, 106) ,  R.layout.oba);
            sKeys.put(StringDecoder.decode(new byte[]{}, 182) ,  R.layout.lha);
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 118) ,  R.layout.hs8);
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 119) ,  R.layout.iq1);
            sKeys.put(StringDecryptKt.decrypt2(new byte[]{}, 150) ,  R.layout.qhl);
        }

        /**
         * The private constructor keeps the holder from being instantiated; only its static table
         * is used.
         */
        private InnerLayoutIdLookup() {}
    }

    /**
     * Holds the variable-id to name table that convertBrIdToString reads.
     */
    public static class BrIdLookup {
        /**
         * Initial capacity 2 matches the two ids, 0 and 1, registered below.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(2);
        static {
            brIdToName.put(0, StringDecryptKt.decrypt2(new byte[]{}, 208));
            brIdToName.put(1, StringDecryptKt.decrypt2(new byte[]{}, 239));
        }

        /**
         * The private constructor keeps this holder from being instantiated, as with
         * InnerLayoutIdLookup.
         */
        private BrIdLookup() {}
    }
}
