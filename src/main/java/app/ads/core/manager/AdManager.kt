package app.ads.core.manager

/** Holds the callback that gives the ad requests their extra parameters. */
class AdManager private constructor() {
    interface ADParamCallback {
        fun getParams(): Map<String, String>
    }

    var paramCallback: ADParamCallback? = null
        private set

    fun setADParamCallback(callback: ADParamCallback) {
        paramCallback = callback
    }

    companion object {
        private val sharedInstance by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = sharedInstance
    }
}
