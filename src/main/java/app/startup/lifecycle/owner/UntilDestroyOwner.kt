package app.startup.lifecycle.owner

import app.lifecycle.binding.LifecycleDisposable

/** A page whose Rx streams end when it is destroyed. */
interface UntilDestroyOwner {
    fun <T : Any> untilDestroy(): LifecycleDisposable.UntilTransformer<T>
}
