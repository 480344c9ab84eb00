/*
 * Holds an ad configuration whose fields are filled from serialized text under short keys. Most
 * string fields start from decoded defaults, and the class turns those strings into typed values
 * when they are read. Numeric getters come in three kinds: delegated properties built by
 * intSetting, longSetting and FallbackLong, which pair a default callable with a parsing callable;
 * hand-cached getters for frequency and event tag that keep their first parse in transient fields;
 * and plain getters that parse again on every read. Flag getters compare a raw field with a
 * decoded constant. AdScene is the nested per-scene record used by the list fields, with its own
 * lazy integer and a field-by-field copy.
 */
package app.ads.config

import app.util.crypto.decrypt2
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder
import coroutine.flow.extensions.FallbackProperty
import java.util.concurrent.Callable

class AdConfig {
    @SerialAlias("e")
    public var eventTag: String? = StringDecoder.decode(byteArrayOf(), 62)

    @SerialAlias("k")
    public var kValue: String = decrypt2(byteArrayOf(), 63)

    @SerialAlias("v")
    public var vValue: String = StringDecoder.decode(byteArrayOf(), 128)

    @SerialAlias("v1")
    public var v1Value: String = StringDecoder.decode(byteArrayOf(), 47)

    @SerialAlias("g")
    public var groupKey: String = ""

    @SerializedName("pEt")
    public var pEt: String? = null

    @SerializedName("taPointStyle")
    public var taPointStyles: List<AdScene>? = null

    @SerialAlias("n")
    public var ads: List<AdScene>? = null

    @SerialAlias("p")
    public var adPosition: String? = null

    @SerialAlias("m")
    public var mediumAds: List<AdScene>? = null

    @SerialAlias("l")
    public var lAds: List<AdScene>? = null

    @SerialAlias("h")
    public var hAds: List<AdScene>? = null

    @SerialAlias("i")
    public var iAds: List<AdScene>? = null

    @SerialAlias("j")
    public var jumpAds: List<AdScene>? = null

    @SerialAlias("f")
    public var frequency: String? = ""

    @SerialAlias("q")
    public var qualifier: String? = null

    @SerialAlias("o")
    public var placement: String? = null

    @SerializedName("")
    public var unlockCode: String? = null

    @SerialAlias("r")
    public var pageCount: String? = null

    @SerialAlias("s")
    public var sValue: String = StringDecoder.decode(byteArrayOf(), 226)

    @SerialAlias("t")
    public var tValue: String = StringDecoder.decode(byteArrayOf(), 42)

    @SerialAlias("u")
    public var uValue: String = StringDecoder.decode(byteArrayOf(), 49)

    @SerialAlias("w")
    public var wValue: String = decrypt2(byteArrayOf(), 93)

    @SerialAlias("x")
    public var xValue: String = decrypt2(byteArrayOf(), 32)

    @SerialAlias("y")
    public var yValue: String = StringDecoder.decode(byteArrayOf(), 64)

    @SerialAlias("z")
    public var zValue: String = StringDecoder.decode(byteArrayOf(), 44)

    @SerialAlias("a1")
    public var a1Value: String = StringDecoder.decode(byteArrayOf(), 219)

    @SerialAlias("b1")
    public var b1Value: String = decrypt2(byteArrayOf(), 208)

    @SerialAlias("c1")
    public var c1Value: String = ""

    @SerialAlias("d1")
    public var d1Value: String = decrypt2(byteArrayOf(), 232)

    @SerialAlias("e1")
    public var e1Value: String = StringDecoder.decode(byteArrayOf(), 21)

    @SerialAlias("f1")
    public var f1Value: String = StringDecoder.decode(byteArrayOf(), 218)

    @SerialAlias("g1")
    public var g1Value: String = ""

    @SerialAlias("h1")
    public var h1Value: String = StringDecoder.decode(byteArrayOf(), 20)

    @SerialAlias("i1")
    public var i1Value: String = StringDecoder.decode(byteArrayOf(), 134)

    @SerialAlias("j1")
    public var j1Value: String = StringDecoder.decode(byteArrayOf(), 60)

    @SerializedName("lotteStyleCtr")
    public var lotteStyle: StyleControl? = null
        /**
         * The setter is private, so outside code can only read this value, while a reflective
         * deserializer such as Gson can still write the backing field.
         */
        private set

    @SerialAlias("a4")
    public var a4Value: String = decrypt2(byteArrayOf(), 154)

    @SerialAlias("a5")
    public var a5Value: String = StringDecoder.decode(byteArrayOf(), 210)

    @SerialAlias("a6")
    public var a6Value: String = decrypt2(byteArrayOf(), 124)

    @SerialAlias("a7")
    public var a7Value: String = StringDecoder.decode(byteArrayOf(), 163)

    @SerialAlias("a8")
    public var a8Value: String = StringDecoder.decode(byteArrayOf(), 39)

    @SerialAlias("a9")
    public var a9Value: String = StringDecoder.decode(byteArrayOf(), 4)

    @SerialAlias("a2")
    public var a2Value: String = StringDecoder.decode(byteArrayOf(), 9)

    @SerializedName("openLifeTime")
    public var openLifeTime: String? = null

    @SerialAlias("a3")
    public var a3Value: String = decrypt2(byteArrayOf(), 161)

    @SerialAlias("b2")
    public var b2Value: String = StringDecoder.decode(byteArrayOf(), 248)

    @SerialAlias("c2")
    public var c2Value: String = StringDecoder.decode(byteArrayOf(), 7)

    @SerialAlias("d2")
    public var d2Value: String = decrypt2(byteArrayOf(), 229)

    @SerialAlias("e2")
    public var e2Value: String = decrypt2(byteArrayOf(), 109)

    @SerialAlias("f2")
    public var f2Ads: List<AdScene>? = null

    @SerializedName("taAdIt")
    public var taAdIt: String = StringDecoder.decode(byteArrayOf(), 77)

    @SerializedName("highAdScenes")
    public var highAdScenes: HighAdConfig? = null

    @SerialAlias("g2")
    public var g2Value: String = decrypt2(byteArrayOf(), 161)

    @SerializedName("showSettingPage")
    public var showSettingPage: String? = null

    @SerializedName("pSt")
    public var playStyle: String? = null

    @SerializedName("pIt")
    public var playInterval: String? = null

    @SerializedName("animStyleCtr")
    public var animStyles: Array<StyleControl>? = null

    /**
     * Transient, so Gson skips it. -1 means not yet parsed, and because an eventTag of "-1" also
     * parses to -1, that tag is parsed again on every read.
     */
    @Transient
    private var cachedEventTagNumber: Long = -1

    /**
     * Same -1 sentinel for frequency: a frequency of "-1" is never cached and is parsed on each
     * access.
     */
    @Transient
    private var cachedInt: Int = -1

    /**
     * Built on FallbackLong, so its default callable is DefaultLongCallable. The source yields
     * null when sValue is empty, equals its decoded marker, or is not a Long. No bound is applied,
     * so "90" gives 90 and "-5" gives -5.
     */
    @delegate:Transient
    public val sLong: Long by FallbackLong(Callable {
        sValue.takeUnless { it.isNullOrEmpty() || it == decrypt2(byteArrayOf(), 234) }?.toLongOrNull()
    })

    /**
     * Same pattern as sLong, but over tValue with its own marker.
     */
    @delegate:Transient
    public val tLong: Long by FallbackLong(Callable {
        tValue.takeUnless { it.isNullOrEmpty() || it == decrypt2(byteArrayOf(), 173) }?.toLongOrNull()
    })

    @delegate:Transient
    public val uLong: Long by FallbackLong(Callable {
        uValue.takeUnless { it.isNullOrEmpty() || it == decrypt2(byteArrayOf(), 174) }?.toLongOrNull()
    })

    @delegate:Transient
    public val a2Long: Long by FallbackLong(Callable {
        a2Value.takeUnless { it.isNullOrEmpty() || it == decrypt2(byteArrayOf(), 213) }?.toLongOrNull()
    })

    // The source is always empty, so these always fall back to the event tag default.
    @delegate:Transient
    public val defaultLongA: Long by FallbackLong(Callable {
        "".takeUnless { it.isEmpty() || it == decrypt2(byteArrayOf(), 145) }?.toLongOrNull()
    })

    @delegate:Transient
    public val defaultLongB: Long by FallbackLong(Callable {
        "".takeUnless { it.isEmpty() || it == decrypt2(byteArrayOf(), 46) }?.toLongOrNull()
    })

    @delegate:Transient
    public val defaultLongC: Long by FallbackLong(Callable {
        "".takeUnless { it.isEmpty() || it == decrypt2(byteArrayOf(), 21) }?.toLongOrNull()
    })

    /**
     * Default 50. Text such as "0" or "-3" is raised to 1, while empty or non-numeric text makes
     * the source callable yield null.
     */
    @delegate:Transient
    public val vInt: Int by intSetting(50) { vValue }

    /**
     * Same rule as vInt but with a default of 150.
     */
    @delegate:Transient
    public val v1Int: Int by intSetting(150) { v1Value }

    /**
     * Declared var, so by Kotlin's delegation rules the FallbackProperty delegate must also
     * support writes.
     */
    @delegate:Transient
    public var xInt: Int by intSetting(50) { xValue }

    @delegate:Transient
    public var wInt: Int by intSetting(50) { wValue }

    @delegate:Transient
    public var b2Int: Int by intSetting(50) { b2Value }

    /**
     * Long counterpart of intSetting with a default of 120, so "0" becomes 1 and "abc" gives null
     * from the source.
     */
    @delegate:Transient
    public val kLong: Long by longSetting(120L) { kValue }

    private val frequencyNumber: Int
        get() {
            // Parses frequency once and keeps the result in cachedInt, so changes to frequency
            // after the first read are not seen. Null or non-numeric text gives 1; for example "3"
            // gives 3 and "x" gives 1.
            if (cachedInt == -1) {
                val s = frequency
                cachedInt = s?.toIntOrNull() ?: 1
            }
            return cachedInt
        }

    private val tagNumber: Long
        get() {
            if (cachedEventTagNumber == -1L) {
                val s = eventTag
                // eventTag is parsed as an Int and then widened, so a number outside Int range
                // such as "5000000000" yields 0 rather than its Long value.
                cachedEventTagNumber = s?.toIntOrNull()?.toLong() ?: 0L
            }
            return cachedEventTagNumber
        }

    public val frequencyValue: Int
        get() = frequencyNumber

    /**
     * Also true when frequency is null or non-numeric, because frequencyNumber falls back to 1.
     */
    public val isSingleFrequency: Boolean
        get() = frequencyValue == 1

    public val eventTagNumber: Long
        get() = tagNumber

    /**
     * Not cached: it is parsed again on each read, so later writes to openLifeTime take effect.
     * Null or non-numeric text gives 0.
     */
    public val openLifeTimeValue: Long
        get() = openLifeTime?.toLongOrNull() ?: 0L

    /**
     * Only text that parses to the integer 1 counts. "01" counts, while " 1", "true" or null do
     * not.
     */
    public val isShowSettingPage: Boolean
        get() = (showSettingPage?.toIntOrNull() ?: 0) == 1

    /**
     * Falls back to 3 only when e1Value is not an integer. There is no lower bound, so "0" stays
     * 0; d1Int follows the same rule.
     */
    public val e1Int: Int
        get() = e1Value.toIntOrNull() ?: 3

    public val d1Int: Int
        get() = d1Value.toIntOrNull() ?: 3

    /**
     * Each flag getter decodes its constant again on every read and uses exact, case-sensitive
     * string equality.
     */
    public val isA1Enabled: Boolean
        get() = a1Value == decrypt2(byteArrayOf(), 135)

    public val isYEnabled: Boolean
        get() = yValue == decrypt2(byteArrayOf(), 7)

    public val isG2Enabled: Boolean
        get() = g2Value == decrypt2(byteArrayOf(), 223)

    public val isI1Enabled: Boolean
        get() = i1Value == StringDecoder.decode(byteArrayOf(), 125)

    public val isJ1Enabled: Boolean
        get() = j1Value == StringDecoder.decode(byteArrayOf(), 48)

    public val isF1Enabled: Boolean
        get() = f1Value == decrypt2(byteArrayOf(), 129)

    public val isZEnabled: Boolean
        get() = zValue == StringDecoder.decode(byteArrayOf(), 189)

    @Deprecated(message = "always true")
    public val isFeatureEnabled: Boolean
        get() = true

    /**
     * The crossinline source is captured inside the Callable, so the field is read when the
     * callable runs, not when the delegate is built.
     */
    private inline fun intSetting(defaultValue: Int, crossinline source: () -> String?): FallbackProperty<Int> =
        FallbackProperty<Int>(Callable { defaultValue }, Callable {
            source().takeUnless { it.isNullOrEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
        })

    private inline fun longSetting(defaultValue: Long, crossinline source: () -> String?): FallbackProperty<Long> =
        FallbackProperty<Long>(Callable { defaultValue }, Callable {
            source().takeUnless { it.isNullOrEmpty() }?.toLongOrNull()?.coerceAtLeast(1L)
        })

    /**
     * Same shape as the FallbackLong sources above, but its marker is decoded from a one-byte
     * array and the parsed value is not coerced.
     */
    private inline fun optionalLong(crossinline source: () -> String?): FallbackLong =
        FallbackLong(Callable {
            source().takeUnless {
                it.isNullOrEmpty() || it == StringDecoder.decode(byteArrayOf(-70), 29)
            }?.toLongOrNull()
        })

    /**
     * Takes the first usable value: s, unless it is empty or equals a decoded marker; then a
     * non-empty eventTag; then a decoded constant. The result is never null.
     */
    private fun orEventTag(s: String?): String {
        val raw = s.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 63) }
        return raw ?: eventTag.takeIf { !it.isNullOrEmpty() } ?: decrypt2(byteArrayOf(), 115)
    }

    /**
     * Inner, so that each DefaultLongCallable reads the eventTag of the owning AdConfig when the
     * default is computed.
     */
    public inner class FallbackLong(callable: Callable<Long?>) : FallbackProperty<Long>(
        DefaultLongCallable(),
        callable
    )

    // Parses the event tag as the default, or 60 when it is missing or not a number.
    public inner class DefaultLongCallable : Callable<Long> {
        override fun call(): Long {
            val s = eventTag.takeUnless { it.isNullOrEmpty() }
            // A null or empty tag is swapped for a decoded constant before parsing. 60 applies
            // whenever the chosen text fails to parse; for example a tag of "abc" gives 60.
            return (s ?: StringDecoder.decode(byteArrayOf(), 77)).toLongOrNull() ?: 60L
        }
    }


    /**
     * Per-scene record held by the list fields of AdConfig.
     */
    class AdScene {
        @SerialAlias("k1")
        public var k1Value: String = ""

        @SerialAlias("l1")
        public var l1Value: String = ""

        @SerializedName("close")
        public var close: String? = decrypt2(byteArrayOf(), 67)

        @SerializedName("xIconZoom")
        public var xIconZoom: String? = StringDecoder.decode(byteArrayOf(), 206)

        @SerializedName("deeplink")
        public var deeplink: String? = decrypt2(byteArrayOf(), 43)

        @SerializedName("outNewsSw")
        public var outNewsSw: String = ""

        @SerializedName("path")
        public var path: List<String>? = null

        @SerialAlias("m1")
        public var m1Value: String? = ""

        // Lazily parsed from l1Value; stays -1 while it is not a number.
        @Transient
        public var cachedIntValue: Int = -1
            get() {
                // A parse result of -1 cannot be told apart from the unset sentinel, so an l1Value
                // of "-1" is parsed again on each read. Once any other number is stored, later
                // changes to l1Value are ignored.
                if (field == -1) {
                    val parsed = l1Value.toIntOrNull()
                    if (parsed != null) {
                        field = parsed
                    }
                }
                return field
            }

        public val isCloseDefault: Boolean
            get() {
                val value = close
                // A null or empty close gives false before the decoded comparison runs.
                return !value.isNullOrEmpty() && value == decrypt2(byteArrayOf(), 176)
            }

        /**
         * Copies every field into a new AdScene. path is assigned by reference, so both scenes
         * share the same List. Reading cachedIntValue here runs its getter, so the copy receives
         * the parse of l1Value or -1.
         */
        public fun copyScene(): AdScene {
            return AdScene().also { y ->
                y.k1Value = this@AdScene.k1Value
                y.l1Value = this@AdScene.l1Value
                y.outNewsSw = this@AdScene.outNewsSw
                y.path = this@AdScene.path
                y.m1Value = this@AdScene.m1Value
                y.close = this@AdScene.close
                y.cachedIntValue = this@AdScene.cachedIntValue
                y.xIconZoom = this@AdScene.xIconZoom
                y.deeplink = this@AdScene.deeplink
            }
        }
        
        public override fun toString(): String {
            // Separators are decoded on each call, and string concatenation prints a null path as
            // "null".
            return decrypt2(byteArrayOf(), 52) + k1Value + decrypt2(byteArrayOf(), 76) + l1Value + decrypt2(byteArrayOf(), 184) + path + StringDecoder.decode(byteArrayOf(), 173);
        }
    }
}
