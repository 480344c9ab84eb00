package app.startup.init

/** A page (activity, fragment or dialog) that tells its name to the analytics. */
interface PageHost {
    fun getPageName(): String
}
