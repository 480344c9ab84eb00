package ad.base.controller

import android.content.Context
import android.os.Build
import android.util.Xml
import app.ad.widget.loader.Settings2
import app.cache.flags.AnalyticsReporter
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleSet
import org.xmlpull.v1.XmlPullParser

/** The ad loader's config source: the placement rules shipped as an asset, the device report and the overlay's show. */
class RemoteConfigManager private constructor() {

    /** Reads the `<entry first type last/>` lines of the rules asset into the loader's rule set; no asset, no rules. */
    fun loadAssetXmlEntries(context: Context) {
        val entries = mutableListOf<Descriptor>()
        try {
            context.assets.open(RULES_ASSET).use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, null)
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == ENTRY) {
                        entries.add(Descriptor(attr(parser, FIRST), attr(parser, TYPE), attr(parser, LAST)))
                    }
                }
            }
        } catch (e: Exception) {
            return
        }
        Settings2.getInstance().setRuleSet(RuleSet(entries))
    }

    fun sendDeviceInfo(context: Context) {
        AnalyticsReporter.reportEvent(
            DEVICE_EVENT,
            mapOf(MODEL to Build.MODEL, SDK to Build.VERSION.SDK_INT.toString(), PACKAGE to context.packageName),
        )
    }

    fun selectAndShowAd() {
        OverlayAdManager.getInstance().restoreAds()
    }

    private fun attr(parser: XmlPullParser, name: String): String = parser.getAttributeValue(null, name) ?: ""

    companion object {
        const val RULES_ASSET = "ad_rules.xml"
        private const val ENTRY = "entry"
        private const val FIRST = "first"
        private const val TYPE = "type"
        private const val LAST = "last"
        private const val DEVICE_EVENT = "device_info"
        private const val MODEL = "model"
        private const val SDK = "sdk"
        private const val PACKAGE = "package"

        private val instance by lazy { RemoteConfigManager() }

        @JvmStatic
        fun sharedInstance(): RemoteConfigManager = instance
    }
}
