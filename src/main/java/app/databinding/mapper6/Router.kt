/*
 * Router is a singleton that resolves services through the RouteBuilder singleton, keeps one
 * shared key-value store, and joins path parts. All of its string constants are computed once,
 * when the object is first initialized. The store is shared by every caller, so a value written
 * with putValue is what any later getValue for that key returns.
 */
package app.databinding.mapper6

import app.router.api.core.launcher.RouteBuilder
import app.util.crypto.strings.codec.StringCipher
import com.xfm.og.StringDecoder

object Router {

    /**
     * The map is created on first access. It is a LinkedHashMap, so entries keep the order in
     * which they were inserted.
     */
    val store: MutableMap<String, Any> by lazy { LinkedHashMap<String, Any>() }

    @JvmField
    val routeText1: String = StringCipher.decrypt(byteArrayOf(), 1)

    @JvmField
    val routeText2: String = StringCipher.decrypt(byteArrayOf(), 125)

    @JvmField
    val routeText3: String = StringDecoder.decode(byteArrayOf(), 15)

    @JvmField
    val routeText4: String = StringCipher.decrypt(byteArrayOf(), 163)

    @JvmField
    val routeText5: String = StringCipher.decrypt(byteArrayOf(), 28)

    @JvmField
    val routeText6: String = StringDecoder.decode(byteArrayOf(), 208)

    @JvmField
    val routeText7: String = StringCipher.decrypt(byteArrayOf(), 9)

    @JvmField
    val routeText8: String = StringDecoder.decode(byteArrayOf(), 123)

    @JvmField
    val routeText9: String = StringCipher.decrypt(byteArrayOf(), 227)

    @JvmField
    val routeText10: String = StringCipher.decrypt(byteArrayOf(), 114)

    @JvmField
    val routeText11: String = StringCipher.decrypt(byteArrayOf(), 180)

    @JvmField
    val routeText12: String = StringDecoder.decode(byteArrayOf(), 168)

    @JvmField
    val routeText13: String = StringCipher.decrypt(byteArrayOf(), 177)

    @JvmField
    val routeText14: String = StringCipher.decrypt(byteArrayOf(), 159)

    @JvmField
    val routeText15: String = StringDecoder.decode(byteArrayOf(), 225)

    @JvmField
    val routeText16: String = StringDecoder.decode(byteArrayOf(), 115)

    @JvmField
    val routeText17: String = StringDecoder.decode(byteArrayOf(), 173)

    @JvmField
    val routeText18: String = StringCipher.decrypt(byteArrayOf(), 124)

    @JvmField
    val routeText19: String = StringCipher.decrypt(byteArrayOf(), 44)

    @JvmField
    val routeText20: String = StringCipher.decrypt(byteArrayOf(), 124)

    @JvmField
    val routeText21: String = StringCipher.decrypt(byteArrayOf(), 227)

    @JvmField
    val routeText22: String = StringCipher.decrypt(byteArrayOf(), 130)

    @JvmField
    val routeText23: String = StringDecoder.decode(byteArrayOf(), 146)

    @JvmField
    val routeText24: String = StringCipher.decrypt(byteArrayOf(), 115)

    @JvmField
    val routeText25: String = StringDecoder.decode(byteArrayOf(), 83)

    @JvmField
    val routeText26: String = StringCipher.decrypt(byteArrayOf(), 12)

    @JvmField
    val routeText27: String = StringDecoder.decode(byteArrayOf(), 191)

    @JvmField
    val routeText28: String = StringDecoder.decode(byteArrayOf(), 203)

    @JvmField
    val routeText29: String = StringCipher.decrypt(byteArrayOf(), 115)

    @JvmField
    val routeText30: String = StringDecoder.decode(byteArrayOf(), 28)


    fun <T> resolveRoute(service: String): T {
        // The cast to T is unchecked. A wrong type only fails where the caller uses the result as
        // a concrete type.
        return RouteBuilder.getInstance().build(service).navigation() as T
    }

    fun putValue(key: String, value: Any) {
        // Writing to a key that already exists replaces its value.
        store[key] = value
    }

    fun <T> getValue(key: String): T {
        // A key that is absent yields null, which passes through the unchecked cast to T.
        return store[key] as T
    }

    // Concatenates the non-empty parts, dropping one trailing separator from each.
    fun joinPaths(vararg paths: String?): String {
        // With no arguments at all, the result is an empty string.
        if (paths.isEmpty()) return ""
        val sb = StringBuilder()
        paths.forEach { path ->
            if (!path.isNullOrEmpty()) {
                // Only the final character is cut off. A one-character part is kept whole, even if
                // it matches the separator.
                if (path.endsWith(StringCipher.decrypt(byteArrayOf(), 59)) && path.length > 1) {
                    sb.append(path.subSequence(0, path.length - 1))
                } else {
                    sb.append(path)
                }
            }
        }
        // No separator is added between parts, so "ab" and "cd" become "abcd". Calling
        // joinPaths(null, "", "x") returns "x".
        return sb.toString()
    }


}
