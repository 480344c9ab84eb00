/*
 * Decides when a fragment should lazy-load. Lifecycle events set the created flag or change
 * visibility, and each one re-checks the same conditions through lazyLoadIfVisible.
 */
package app.ui.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * ImmersionDelegate适配普通的Fragment，在Fragment可见时触发懒加载
 */
@Deprecated
public class ImmersionDelegate {

    public boolean                   created;
    public Fragment           fragment;
    public ImmersionOwner owner;

    /**
     * Throws IllegalArgumentException when the fragment does not implement ImmersionOwner, so
     * owner is never null before detach.
     */
    public ImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof ImmersionOwner) {
            this.owner = (ImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    public void detach() {
        fragment = null;
        owner = null;
    }

    public final void lazyLoadIfVisible() {
        // Checking fragment first also protects the owner call after detach. lazyLoad runs on
        // every qualifying event, so it can run more than once, for example after a configuration
        // change.
        if (fragment != null && created && fragment.getUserVisibleHint() && owner.isImmersionEnabled()) {
            owner.lazyLoad();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        lazyLoadIfVisible();
    }

    public void onSetUserVisibleHint(boolean isVisibleToUser) {
        lazyLoadIfVisible();
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The flag must be set before the check, or the first visible call would be skipped.
        created = true;
        lazyLoadIfVisible();
    }

    public void onHiddenChanged(boolean isHidden) {
        if (fragment != null) {
            // Showing a hidden fragment sets the hint to true, which then triggers the lazy-load
            // check.
            fragment.setUserVisibleHint(!isHidden);
        }
    }
}
