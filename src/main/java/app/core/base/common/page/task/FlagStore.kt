package app.core.base.common.page.task

import java.util.concurrent.ConcurrentHashMap

/** Flags a page sets for the pages it opens, such as "opened from the launch". */
class FlagStore private constructor() {
    private val flags = ConcurrentHashMap<String, Boolean>()

    fun putFlag(key: String, value: Boolean) {
        flags[key] = value
    }

    fun getFlag(key: String): Boolean = flags[key] ?: false

    companion object {
        private val instance = FlagStore()

        @JvmStatic
        fun getInstance(): FlagStore = instance
    }
}
