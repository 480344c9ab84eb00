/*
 * Builds a fresh AdHost adapter for a ViewGroup or an Activity on each call, with no token
 * attached yet.
 */
package app.ad.widget.loader.mapping

import android.app.Activity
import android.view.ViewGroup

object ViewHostFactory {

    fun wrapGroup(group: ViewGroup): ResultHolder {
        return ResultHolder(group)
    }

    fun wrapActivity(activity: Activity): ActivityHost {
        return ActivityHost(activity)
    }

}
