/*
 * Data binding for a layout holding a container, a linear layout, a progress bar, a WebView and a
 * button. It observes the view model's progress and pageLoading LiveData. Changes set bits in
 * mDirtyFlags: 0x1 for progress, 0x2 for pageLoading, 0x4 for the view model and 0x8 for
 * invalidateAll. executeBindings takes the flags and recomputes only the branches they select: the
 * error state drives the linear layout, and the progress resource drives the progress bar's value
 * and visibility.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

public class ProgressBarBinding extends WebFragmentBinding { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These entries give webView slot 3 and kl9 slot 4, which the constructor casts to WebView
        // and Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.kl9, 4);
    }
    // views
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final android.widget.FrameLayout container;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.browser.download.ui.WebViewModel viewModel = mViewModel;
        app.lifecycle.binding.Resource<java.lang.Integer> viewModelProgressValue = null;
        boolean viewModeProgressValueLoading = false;
        app.lifecycle.binding.Resource<java.lang.Boolean> viewModelPageLoadingValue = null;
        androidx.lifecycle.LiveData<app.lifecycle.binding.Resource<java.lang.Boolean>> viewModelPageLoading = null;
        boolean viewModelPageLoadingValueError = false;
        boolean viewModelPageLoadingValueErrorGoneProgressView = false;
        androidx.lifecycle.LiveData<app.lifecycle.binding.Resource<java.lang.Integer>> viewModelProgress = null;
        java.lang.Integer viewModelProgressValueData = null;
        boolean viewModeProgressValueLoadingGoneProgressBar = false;
        int progressBar = 0;

        // 0xf matches any of the four flags; when none is set, nothing is read or applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe covers pageLoading, view model and invalidateAll, so a progress-only change
            // (0x1) skips this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageLoading
                        viewModelPageLoading = viewModel.getPageLoading();
                    }
                    // Ties local slot 1 to the current pageLoading LiveData, so its later changes
                    // reach onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelPageLoading);


                    if (viewModelPageLoading != null) {
                        // read viewModel.pageLoading.getValue()
                        viewModelPageLoadingValue = viewModelPageLoading.getValue();
                    }


                    // With no view model or no value, error stays false, so true is passed to
                    // setGone for the linear layout.
                    if (viewModelPageLoadingValue != null) {
                        // read viewModel.pageLoading.getValue().error
                        viewModelPageLoadingValueError = viewModelPageLoadingValue.isError();
                    }


                    // read !viewModel.pageLoading.getValue().error
                    viewModelPageLoadingValueErrorGoneProgressView = !viewModelPageLoadingValueError;
            }
            // 0xd covers progress, view model and invalidateAll, so a pageLoading-only change
            // (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Ties local slot 0 to the progress LiveData, which onFieldChange case 0 turns
                    // into flag 0x1.
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressValue = viewModelProgress.getValue();
                    }


                    // A null resource leaves data null and loading false, so progress becomes 0
                    // and setGone receives true.
                    if (viewModelProgressValue != null) {
                        // read viewModel.progress.getValue().data
                        viewModelProgressValueData = viewModelProgressValue.getData();
                        // read viewModel.progress.getValue().loading
                        viewModeProgressValueLoading = viewModelProgressValue.isLoading();
                    }


                    // unbox viewModel.progress.getValue().data, 0 when missing
                progressBar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValueData);
                    // read !viewModel.progress.getValue().loading
                    viewModeProgressValueLoadingGoneProgressBar = !viewModeProgressValueLoading;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The same masks as the compute step ensure views are touched only when their inputs
            // were recomputed.
            app.ui.image.binding.ViewBindingAdapters.setGone(this.linearLayout, viewModelPageLoadingValueErrorGoneProgressView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, a resource with data 40 and loading true sets progress 40 and passes
            // false to setGone.
            this.progressBar.setProgress(progressBar);
            app.ui.image.binding.ViewBindingAdapters.setGone(this.progressBar, viewModeProgressValueLoadingGoneProgressBar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ProgressBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the views: 0 container, 1 progress bar, 2 linear layout, 3 WebView and 4
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local LiveData slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the binding tag that the layout gave this view during inflation.
        this.linearLayout.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces a first full binding, so both branches run even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 falls inside both the 0xe and 0xd masks and
                // alone recomputes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the TYPE_FIVE id is accepted; any other id returns false so the caller knows this
        // binding does not use it.
        if (app.databinding.mapper6.ViewTypeIds.TYPE_FIVE == variableId) {
            setViewModel((app.browser.download.ui.WebViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable app.browser.download.ui.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 matches both masks, so a new view model re-registers and re-reads both
            // LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.databinding.mapper6.ViewTypeIds.TYPE_FIVE);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration: 0 for progress and
        // 1 for pageLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<app.lifecycle.binding.Resource<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelPageLoading((androidx.lifecycle.MutableLiveData<app.lifecycle.binding.Resource<java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageLoading(androidx.lifecycle.MutableLiveData<app.lifecycle.binding.Resource<java.lang.Boolean>> ViewModelPageLoading, int fieldId) {
        // Only a TYPE_ZERO field id marks a change; other ids return false and leave the flags
        // untouched.
        if (fieldId == app.databinding.mapper6.ViewTypeIds.TYPE_ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<app.lifecycle.binding.Resource<java.lang.Integer>> ViewModelProgress, int fieldId) {
        if (fieldId == app.databinding.mapper6.ViewTypeIds.TYPE_ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.pageLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
