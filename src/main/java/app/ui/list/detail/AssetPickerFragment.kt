/*
 * A fragment that fills a list with up to two rows read from an XML config, followed by one row
 * per file in an asset directory. The directory and the display names come from an asset whose
 * path is built from a digest of the current language. That asset is Base64 text whose lines map
 * paths to names, and parseAssetMap turns it into a lookup table. Config items are fetched on
 * Dispatchers.IO, while the asset lookup runs in the caller's context. Each row's text is loaded
 * later through the item's loadText.
 */
package app.ui.list.detail

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.constants.AppConstants
import app.crypto.aes.FileUtils
import app.logging.core2.Logger2
import app.crypto.aes.MessageDigestUtils
import app.core.util.log.ext.log
import app.core.util.log.ext.warn
import app.config.xml2.XmlConfig
import app.ui.list.pages.binding.AssetPickerBinding
import app.cache.flags.SdkManager
import com.xfm.og.GfKj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AssetPickerFragment : BaseListFragment() {

    /**
     * Assigned only in createBinding, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AssetPickerBinding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = AssetPickerBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after super, and depends on createBinding having already assigned binding.
        binding.setTitle(GfKj.oooO000(byteArrayOf(), 19))
    }

    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    /**
     * The result holds the names in the order the AssetManager lists them, with a file name
     * replaced by its mapped name where the table has one. The language digest must be at least
     * two characters long, or indexing it throws.
     */
    private fun listAssets(context: Context, language: String): List<String> {
        val list = mutableListOf<String>()
        val languageHash = MessageDigestUtils.digestTextDefault(language)
            .also {
                Logger2.log(GfKj.oooO000(byteArrayOf(), 173), GfKj.oooO000(byteArrayOf(), 60) + it)
            }
        // The first two hash characters become nested folders.
        val filePath = "${languageHash[0]}${File.separatorChar}${languageHash[1]}${File.separatorChar}${languageHash.substring(2)}"
            .also {
                Logger2.log(GfKj.oooO000(byteArrayOf(), 67), GfKj.oooO000(byteArrayOf(), 16) + it)
            }
        val text = FileUtils.readAsset(filePath)
            .also {
                Logger2.log(
                    GfKj.oooO000(byteArrayOf(), 205),
                    GfKj.oooO000(byteArrayOf(), 20) + it
                )
            }
        val assetMap = parseAssetMap(text)
        // If the table has an entry under the default directory key, that entry's path is used.
        // For a directory entry, the path is its name with the marker removed. With no entry, the
        // key itself is the directory.
        val assetDir = (assetMap[AppConstants.assetDir()]?.path ?: AppConstants.assetDir())
            .also {
                Logger2.log(
                    GfKj.oooO000(byteArrayOf(), 226),
                    GfKj.oooO000(byteArrayOf(), 131) + it
                )
            }
        val assetManager = context.assets
        // A null listing, as for a missing directory, gives an empty result.
        for (fileName in assetManager.list(assetDir) ?: emptyArray()) {
            val name = assetMap[fileName]?.name ?: fileName
            Logger2.log(
                GfKj.oooO000(byteArrayOf(), 89),
                GfKj.oooO000(byteArrayOf(), 99) + name
            )
            list.add(name)
        }
        return list
    }

    /**
     * Null or empty input only logs a warning and returns an empty map. Input that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    private fun parseAssetMap(inText: String?): Map<String, AssetEntry> {
        val map = HashMap<String, AssetEntry>()
        val text = inText

        if (text.isNullOrEmpty()) {
            Logger2.warn(
                GfKj.oooO000(byteArrayOf(), 9),
                GfKj.oooO000(byteArrayOf(), 143)
            )
        } else {
            val decodeBytes = Base64.decode(text, 0)
            val decodedText = String(decodeBytes, Charsets.UTF_8)
            val lines = decodedText.split(GfKj.oooO000(byteArrayOf(), 210))
            var head: HashMap<String, String>? = null

            for (line in lines) {
                val splitTag = GfKj.oooO000(byteArrayOf(), 27)

                // Lines without the separator, including blank ones, are logged and skipped.
                if (!line.contains(splitTag)) {
                    Logger2.warn(
                        GfKj.oooO000(byteArrayOf(), 248),
                        GfKj.oooO000(byteArrayOf(), 56) + line +
                            GfKj.oooO000(byteArrayOf(), 55) + splitTag
                    )
                    continue
                }
                val split = line.split(splitTag)
                // A line where the separator appears more than once splits into more than two
                // parts and is dropped without a log.
                if (split.size == 2) {
                    val path = split[0]
                    val name = split[1]

                    // Such lines belong to the last directory entry read.
                    if (path.startsWith(GfKj.oooO000(byteArrayOf(), 152))) {
                        // Before any directory entry has been read, head is null, so such lines
                        // are discarded.
                        head?.put(
                            path.replace(GfKj.oooO000(byteArrayOf(), 55), ""),
                            name
                        )
                        continue
                    }

                    val entry: AssetEntry

                    // A directory entry gets a fresh extras map, and head points at that same map,
                    // so later prefixed lines fill this entry's extras.
                    if (name.endsWith(GfKj.oooO000(byteArrayOf(), 41))) {
                        head = HashMap()
                        entry = AssetEntry(
                            type = AssetEntry.TYPE_DIRECTORY,
                            name = path,
                            path = name.replace(
                                GfKj.oooO000(byteArrayOf(), 10),
                                ""
                            ),
                        )
                            .apply {
                                extras = head
                            }

                    } else {
                        entry = AssetEntry(
                            type = AssetEntry.TYPE_FILE,
                            name = path,
                            path = name,
                        )
                    }
                    // Each entry is indexed under both of its fields, so a lookup by either side
                    // finds it. A later line using the same key replaces the earlier entry.
                    map.put(path, entry)
                    map.put(name, entry)
                }
            }
            Logger2.log(
                GfKj.oooO000(byteArrayOf(), 180),
                GfKj.oooO000(byteArrayOf(), 220) + lines.size + GfKj.oooO000(byteArrayOf(), 152) + map.size
            )
        }
        return map
    }

    override suspend fun loadItems(): ArrayList<ListItem> {
        val context = requireActivity()
        val list = ArrayList<ListItem>()
        val xmlOfConfig = XmlConfig.create(
            GfKj.oooO000(byteArrayOf(), 139),
            GfKj.oooO000(byteArrayOf(), 35)
        )

        val items = withContext(Dispatchers.IO) {
            xmlOfConfig.getItems()
        }

        // A null or empty config result adds neither config row. Otherwise both rows share one
        // XmlConfig and differ only by key.
        items?.apply {
            if (isNotEmpty()) {
                addItem(list, ResolvedItem(
                    GfKj.oooO000(byteArrayOf(), 214),
                    xmlOfConfig,
                    GfKj.oooO000(byteArrayOf(), 149)
                ))
                addItem(list, ResolvedItem(
                    GfKj.oooO000(byteArrayOf(), 242),
                    xmlOfConfig,
                    GfKj.oooO000(byteArrayOf(), 127)
                ))
            }
        }

        // Runs outside the IO block, so the asset reads happen on the coroutine's current
        // dispatcher.
        val assetList = listAssets(context, SdkManager.getLanguage())

        assetList.forEach { currentName ->
            addItem(list, NameSplitItem(currentName))
        }

        return list
    }

    /**
     * For the title "foo-bar", the first load sets the title to "foo" and returns "bar". A later
     * load finds no '-' in "foo" and returns summary.
     */
    class NameSplitItem(name: CharSequence) : TextItem(name) {

        override suspend fun loadText(): CharSequence {
            // Text before the last '-' becomes the title, text after it is returned.
            val index = title.lastIndexOf('-')
            return if (index != -1) {
                val prefix = title.subSequence(0, index)
                val suffix = title.subSequence(index + 1, title.length)
                // Changes the item's own title, so the shown title loses its suffix.
                title = prefix
                suffix
            } else {
                summary
            }
        }

    }

    /**
     * The row's text is read from the wrapped config only when loadText runs, by looking up the
     * stored key.
     */
    class ResolvedItem(
        name: CharSequence,
        private val wrapped: XmlConfig,
        private val key: String
    ) : TextItem(name) {

        override suspend fun loadText(): CharSequence {
            return wrapped.getValue(key)
        }

    }

    /**
     * extras is declared outside the constructor, so equals, hashCode, copy and the custom
     * toString all ignore it.
     */
    data class AssetEntry(
        val type: Int,
        val name: String,
        val path: String
    ) {

        var extras: HashMap<String, String>? = null

        companion object {
            const val TYPE_FILE = 0
            /**
             * Evaluates to 1, so the two types always differ.
             */
            const val TYPE_DIRECTORY = TYPE_FILE + 1
        }

        override fun toString(): String {
            return GfKj.oooO000(byteArrayOf(), 227) + type +
                GfKj.oooO000(byteArrayOf(), 124) + name +
                GfKj.oooO000(byteArrayOf(), 143) + path + ")"
        }


    }

    companion object {
        @JvmField
        val TAG: String = GfKj.oooO000(byteArrayOf(), 118)

        @JvmStatic
        fun newInstance(): AssetPickerFragment = AssetPickerFragment().apply {
            arguments = Bundle()
        }
    }
}
