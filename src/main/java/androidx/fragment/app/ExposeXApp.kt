package androidx.fragment.app

import android.os.Bundle

/** Drops the fragments' saved state from an activity's saved state, so that no fragment is restored. */
object ExposeXApp {
    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.remove("android:support:fragments")
    }
}
