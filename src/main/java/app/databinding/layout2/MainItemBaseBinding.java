/*
 * Abstract binding type for the R.layout.v8q layout, offering static factories that inflate that
 * layout through the data-binding runtime. Its constructor forwards only the component, root view
 * and local field count to ViewDataBinding.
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

public abstract class MainItemBaseBinding extends ViewDataBinding {
	@NonNull
	public static MainItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachIn) {
		// Uses the default component from DataBindingUtil, so callers that have no custom
		// component get the same result as inflateWithComponent.
		return MainItemBaseBinding.inflateWithComponent(inflater, parent, attachIn, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static MainItemBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachIn, @Nullable Object component){
		// AppDataBinderMapper maps R.layout.v8q to MainItemBinding, which the runtime constructs
		// here.
		return ViewDataBinding.inflateInternal(inflater, R.layout.v8q, parent, attachIn, component);
	}


	public MainItemBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, AppCompatImageView cover, AppCompatTextView title) {
		super(bindingComponent, root, localFieldCount);
	}
}
