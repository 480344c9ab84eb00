package app.core.base.tracking.api

/** Where the download trackers of the ad layer are registered. */
class TrackerHub private constructor() {
    val trackers: MutableList<Any> = mutableListOf()

    fun register(tracker: Any) {
        if (!trackers.contains(tracker)) trackers.add(tracker)
    }

    companion object {
        private val sharedInstance by lazy { TrackerHub() }

        @JvmStatic
        fun getInstance(): TrackerHub = sharedInstance
    }
}
