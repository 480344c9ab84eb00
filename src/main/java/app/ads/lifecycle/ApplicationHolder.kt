package app.ads.lifecycle

import android.app.Application

/**
 * Holds the application instance; [context] must be set, directly or via
 * [attach], before it is read.
 */
object ApplicationHolder {
    lateinit var context: Application

    fun attach(application: Application) {
        context = application
    }
}
