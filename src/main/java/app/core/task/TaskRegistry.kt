package app.core.task

import java.util.concurrent.ConcurrentHashMap

/** Hands objects from one page to the next: a page puts a request under a key, the page it opens finds it. */
class TaskRegistry private constructor() {
    private val values = ConcurrentHashMap<Any, Any>()

    fun put(key: Any, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun register(key: Any, value: Any?) = put(key, value)

    fun get(key: Any): Any? = values[key]

    fun find(key: Any): Any? = values[key]

    /** The value a page was opened with. */
    fun restoreValue(key: Any): Any? = values[key]

    fun current(): TaskRegistry = this

    /** Takes the value out of the registry. */
    fun remove(key: Any): Any? = values.remove(key)

    companion object {
        private val registry = TaskRegistry()

        @JvmField
        val instance: TaskRegistry = registry

        @JvmStatic
        fun getInstance(): TaskRegistry = registry

        @JvmStatic
        fun instance(): TaskRegistry = registry

        /** The registry of the running pages. */
        @JvmStatic
        fun currentTask(): TaskRegistry = registry
    }
}
