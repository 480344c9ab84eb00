/*
 * Abstract binding type for the R.layout.xjh layout, with static factories that inflate that
 * layout and hand back whatever binding the data-binding runtime builds for it. Its constructor
 * forwards only the component, root view and local field count to ViewDataBinding.
 */
package app.databinding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public abstract class DetailItemBaseBinding extends ViewDataBinding {
	@NonNull
	public static DetailItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies DataBindingUtil's process-wide default component, so plain callers take the
		// same path as inflateWithComponent.
		return DetailItemBaseBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DetailItemBaseBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component){
		// The runtime resolves the binding class for R.layout.xjh through its registered mappers;
		// AppDataBinderMapper maps this id to DetailItemBinding.
		return ViewDataBinding.inflateInternal(layoutInflater, R.layout.xjh, root, attachToRoot, component);
	}


	public DetailItemBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, AppCompatImageView detailImageView, AppCompatTextView title) {
		super(bindingComponent, root, localFieldCount);
	}
}
