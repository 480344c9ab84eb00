/*
 * Wraps a Fragment bound to a LifecycleOwner, with refresh and teardown calls and an Observable
 * that emits Fragments.
 */
package app.fragment.host;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface FragmentHost {

    void bindLifecycle(LifecycleOwner owner);

    Fragment getFragment();

    void refresh();

    Observable<Fragment> getFragmentStream();

    void destroy();
}
