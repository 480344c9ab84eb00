/*
 * Base fragment that forwards its lifecycle and visibility callbacks to an ImmersionDelegate,
 * which calls lazyLoad once the fragment is created and visible. Subclasses only need to implement
 * lazyLoad.
 */
package app.ui.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment的基类
 */
@Deprecated
public abstract class BaseImmersionFragment extends Fragment implements ImmersionOwner {

    /**
     * The delegate is built during field initialization; its constructor accepts this fragment
     * because the class implements ImmersionOwner.
     */
    private ImmersionDelegate immersionDelegate = new ImmersionDelegate(this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy makes any later delegate call do nothing, because the
        // fragment check fails first.
        immersionDelegate.detach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing reaches lazy loading indirectly: the delegate calls
        // setUserVisibleHint, which lands in the override below.
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.onSetUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean isImmersionEnabled() {
        // Always true, so lazy loading depends only on creation and visibility.
        return true;
    }

}
