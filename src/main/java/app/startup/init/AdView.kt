package app.startup.init

import androidx.fragment.app.Fragment

/** Told when the fragment that holds it pauses and resumes (set on BaseFragment2.callbackRef). */
interface AdView {
    fun onFragmentPaused(fragment: Fragment)
    fun onFragmentResumed(fragment: Fragment)
}
