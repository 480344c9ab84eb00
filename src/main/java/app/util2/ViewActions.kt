package app.util2

import android.content.Context
import android.view.View

/** The receiver forms in which the pages call the helpers of CommonUtilsKt. */
internal fun View.setOnClickAction(action: (View) -> Unit) = setOnClickAction(this, action)

/** Opens the page routed under [action]. */
@JvmName("postEventFrom")
internal fun Context.postEvent(action: String) = startActivity(this, action)

internal fun postEvent(context: Context, action: String) = startActivity(context, action)
