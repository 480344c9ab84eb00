package app.fragment.loader

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** A source of a tab's page: the fragment, or an error telling why there is none. */
interface FragmentProvider {
    fun observeFragments(): Observable<Fragment>
}
