/*
 * Maps this module's two layouts to their binding classes for the data-binding runtime and lists
 * the other mappers it depends on. layoutKeys turns a resource id into local key 1 or 2;
 * getDataBinder checks the root view's tag against an expected string, then constructs
 * MainItemBinding or DetailItemBinding. getLayoutId and convertBrIdToString answer the reverse
 * lookups from the nested name tables.
 */
package app.databinding4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.bit.AppBinderMapper;
import app.binding5.BindingMapper;
import app.binding.mapper.quaternary.CommonBinderMapper;
import app.databinding.layout2.DetailItemBinding;
import app.databinding.layout2.MainItemBinding;
import app.util.crypto.StringDecryptKt;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
	/**
	 * SparseIntArray.get returns 0 for an unknown id, so 0 means "not this mapper's layout" and
	 * valid keys start at 1.
	 */
	public static final SparseIntArray layoutKeys = new SparseIntArray(2);
	static {
		layoutKeys.put(R.layout.v8q, 1);
		layoutKeys.put(R.layout.xjh, 2);
	}
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The runtime also consults these mappers, so layouts absent from layoutKeys can still be
		// bound.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
		result.add(new DataBinderMapperImpl());
		result.add(new BindingMapper());
		result.add(new CommonBinderMapper());
		result.add(new AppBinderMapper());
		return result;
	}

	@Override
	public String convertBrIdToString(int localId) {
		return BrIdMap.nameById.get(localId);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// Example: R.layout.v8q gives key 1 and a MainItemBinding, R.layout.xjh gives key 2 and a
		// DetailItemBinding, and any other id gives 0 and returns null.
		int localizedLayoutId = layoutKeys.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// The tag is required because each branch compares it with an expected string before
			// constructing a binding.
			if(tag == null) {
				throw new RuntimeException(StringDecoder.decode(new byte[]{}, 37));
			}

			if(localizedLayoutId == 1) {
				// A mismatched tag throws, with the actual tag appended to the message.
				if(!StringDecryptKt.decrypt2(new byte[]{}, 61).equals(tag)) {
					StringBuilder sb = new StringBuilder();
					sb.append(StringDecoder.decode(new byte[]{}, 130));
					sb.append(tag);
					throw new IllegalArgumentException(sb.toString());
				}
				return new MainItemBinding(bindingComponent, view);
			} else if (localizedLayoutId == 2) {
				if(!StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
					StringBuilder sb = new StringBuilder();
					sb.append(StringDecoder.decode(new byte[]{}, 164));
					sb.append(tag);
					throw new IllegalArgumentException(sb.toString());
				}
				return new DetailItemBinding(bindingComponent, view);
			}

		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// Returns 0 both for a null tag and for a tag missing from LayoutIdMap.
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = LayoutIdMap.idByName.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// Null or empty view arrays return null before any layout key is looked up.
		if(views == null || views.length == 0) {
			return null;
		}
		final int localizedLayoutId = layoutKeys.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException(StringDecoder.decode(new byte[]{}, 162));
			}

		}
		return null;
	}

	public static class LayoutIdMap {
		public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(2);
		static {
			idByName.put(StringDecoder.decode(new byte[]{}, 202), R.layout.v8q);
			idByName.put(StringDecryptKt.decrypt2(new byte[]{}, 243), R.layout.xjh);
		}
	}

	public static class BrIdMap {
		/**
		 * Holds only BR id 0; SparseArray.get yields null for any other id.
		 */
		public static final SparseArray<String> nameById = new SparseArray<String>(1);
		static {
			nameById.put(0, StringDecryptKt.decrypt2(new byte[]{}, 68));
		}
	}
}
