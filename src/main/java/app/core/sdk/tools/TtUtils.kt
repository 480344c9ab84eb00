package app.core.sdk.tools

import android.app.Application
import android.content.Context

/** Holds the application and base context that the CSJ (TT) ad code runs with, and whether it has been started. */
class TtUtils private constructor() {
    var application: Application? = null
        private set
    var baseContext: Context? = null
        private set
    var isInitialized = false
        private set

    fun bindContext(application: Application, context: Context) {
        this.application = application
        this.baseContext = context
    }

    fun init(application: Application) {
        this.application = application
        isInitialized = true
    }

    companion object {
        private val sharedInstance by lazy { TtUtils() }

        @JvmStatic
        fun getInstance(): TtUtils = sharedInstance
    }
}
