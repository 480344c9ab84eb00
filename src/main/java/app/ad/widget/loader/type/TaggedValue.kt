package app.ad.widget.loader.type

import app.rules.filter.entries.ActionKind

data class TaggedValue<T>(val data: T, val info: ActionKind, val tag: String = "")
