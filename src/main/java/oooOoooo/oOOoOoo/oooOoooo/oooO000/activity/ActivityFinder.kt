package oooOoooo.oOOoOoo.oooOoooo.oooO000.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Centralized utility to find the Activity associated with a given Context.
 * This handles various Context wrappers and returns null for Application/Service contexts.
 */
object ActivityFinder {

    /**
     * Finds the Activity from the given context.
     * @param context The context to search from.
     * @return The Activity instance, or null if none is found (e.g., if context is ApplicationContext).
     */
    fun findActivity(context: Context): Activity? {
        var curContext: Context? = context
        while (curContext != null) {
            when (curContext) {
                is Activity -> return curContext
                is ContextWrapper -> {
                    if (curContext is Application || curContext is Service) {
                        return null
                    }
                    curContext = curContext.baseContext
                }
                else -> return null
            }
        }
        return null
    }

    /**
     * Finds the LifecycleOwner (expected to be FragmentActivity for Lifecycle support).
     * @param context The context to search from.
     * @return The LifecycleOwner instance, or null if not found.
     */
    fun findLifecycleOwner(context: Context): LifecycleOwner? {
        val activity = findActivity(context)
        return if (activity is FragmentActivity) activity as LifecycleOwner else null
    }
}
