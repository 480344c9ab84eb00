/*
 * Fixes StringResolver's metadata key to the value from decrypt2, keeping the caller's context and
 * default.
 */
package app.provider.bridge.delegate

import android.content.Context
import app.util.crypto.decrypt2

class DefaultStringResolver(
    context: Context,
    defaultValue: String = ""
) : StringResolver(context, decrypt2(byteArrayOf(), 163), defaultValue)
