/*
 * Parses an XML stream into a flat list of key/value entries and a key lookup map. Subclasses
 * supply the stream and the expected root tag name. getItems calls load when the list is empty.
 * load parses the whole stream with readItems before swapping the list and the map together.
 * getValue reads only the map, so it returns an empty string until a load has succeeded.
 */
package app.config.xml2

import android.content.Context
import app.databinding.mapper.extra.DebugLog
import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParser.TEXT
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Key/value config read from an XML stream: each child element of the root tag
 * becomes one entry, named by the element and holding its text.
 */
abstract class XmlConfig {
    /**
     * Entries are mutable because readItems fills in the value after creating the entry from the
     * start tag.
     */
    data class Entry(
        var key: String,
        var value: String
    )

    private var items: List<Entry> = mutableListOf()

    /**
     * Maps each key to its entry. When keys repeat, the later entry overwrites the earlier one:
     * for <cfg><a>1</a><a>2</a></cfg>, items holds both entries but getValue("a") gives "2".
     */
    private val index = HashMap<String, Entry>(16)

    fun getContext(): Context {
        return AppHolder.getApp().getApplication()
    }

    /**
     * root tag
     *
     * @return String
     */
    abstract fun getRootTag(): String

    abstract fun openStream(): InputStream

    fun load() {
        val mParser = XmlPullParserFactory.newInstance().newPullParser()
        mParser.setFeature(StringDecoder.decode(byteArrayOf(), 0xB2), false)
        // The stream and reader are closed by use even when parsing throws. Exceptions still leave
        // load and reach the caller.
        openStream().use { input ->
            InputStreamReader(input, StringDecoder.decode(byteArrayOf(), 0xA3)).use { reader ->
                mParser.setInput(reader)

                // advance to the root element
                while (mParser.next() != START_TAG) {
                }
                // Parsing happens outside the lock, so the list and map are replaced in one locked
                // step and are never seen half-built.
                val parsed = readItems(mParser)
                synchronized(this) {
                    items = parsed

                    index.clear()
                    for (it in items) {
                        index[it.key] = it
                    }
                }
            }
        }
    }


    /**
     * Consumes the element the parser sits on, along with everything nested in it, and leaves the
     * parser on that element's end tag. For <x><y/></x>, depth goes 1, 2, 1, 0.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != START_TAG) {
            throw IllegalStateException()
        }

        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                END_TAG -> depth--
                START_TAG -> depth++
                else -> {
                }
            }
        }
    }

    /**
     * Reads from the root start tag up to the matching root end tag. Text outside a child element
     * is ignored because no entry is open then.
     */
    private fun readItems(parser: XmlPullParser): MutableList<Entry> {
        val entries = mutableListOf<Entry>()
        parser.require(START_TAG, null, getRootTag())
        var currentEntry: Entry? = null
        while (true) {
            val eventType = parser.next()
            if (eventType == END_TAG && parser.name == getRootTag()) break
            when (parser.eventType) {
                START_TAG -> {
                    if (currentEntry != null) {
                        skipElement(parser)
                    }
                    val name = parser.name
                    currentEntry = Entry(name,"")
                }

                TEXT -> {
                    if (currentEntry != null) {
                        val text = parser.text ?: ""
                        // Each text event replaces the value, so the last text chunk inside an
                        // element wins. An empty element such as <a/> keeps "".
                        currentEntry.value = text
                    }
                }
                END_TAG -> {
                    if (currentEntry != null) {
                        // An entry is added only when a start tag opened one, so the root's own
                        // end tag never adds an entry.
                        entries.add(currentEntry)
                    }
                    currentEntry = null
                }
            }
        }
        return entries
    }

    /**
     * config values, loaded on first use
     *
     * @return List<Entry>
     */
    fun getItems(): List<Entry> {
        // A config that parses to zero entries stays empty, so every later call parses the stream
        // again. A failed load is logged and leaves the previous items in place.
        if (items.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                DebugLog.logThrowable(
                    e,
                    decrypt2(
                        byteArrayOf(),
                        0xAA
                    ) + getRootTag() + StringDecoder.decode(
                        byteArrayOf(),
                        0x42
                    )
                )
            }
        }
        return items
    }

    /**
     *
     * @param key String
     * @return the value, or an empty string when the key is unknown
     */
    fun getValue(key: String): String {
        return index[key]?.value ?: ""
    }

    /**
     * Config read from an asset file.
     *
     * @property fileName String
     * @property rootTag String
     */
    class AssetConfig(
        private val fileName: String,
        private val rootTag: String
    ) : XmlConfig() {
        override fun getRootTag() = rootTag
        override fun openStream(): InputStream {
            // A fresh asset stream is opened on each load, and load closes it.
            return getContext().assets.open(fileName)
        }
    }

    companion object {
        /**
         *
         * @param fileName String
         * @param rootTag String
         * @return XmlConfig
         */
        @JvmStatic
        fun create(fileName: String, rootTag: String): XmlConfig {
            // Always builds an asset-backed config. Nothing is parsed until getItems or load is
            // called.
            return AssetConfig(fileName, rootTag)
        }
    }
}
