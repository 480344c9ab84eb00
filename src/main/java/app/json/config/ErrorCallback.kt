package app.json.config

/** Told of each JSON read that fails. */
interface ErrorCallback {
    fun e(tag: String?, throwable: Exception?)
}
