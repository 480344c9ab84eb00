package app.ad.widget.loader.type

import app.rules.filter.entries.ActionKind

data class TaggedValue<T>(val data: T, val info: ActionKind, val tag: String = "") {
    /** The data under the name its readers use. */
    val value: T get() = data
}
