package app.core.download.impl.state

/** Whether the ad layer's refresh and active switches are open, as the ad SDK manager last told. */
object AdStateHolder {
    @JvmStatic
    var refreshOpen = false
        private set

    @JvmStatic
    var activeOpen = false
        private set

    @JvmStatic
    fun setRefreshOpen(open: Boolean) {
        refreshOpen = open
    }

    @JvmStatic
    fun setActiveOpen(open: Boolean) {
        activeOpen = open
    }
}
