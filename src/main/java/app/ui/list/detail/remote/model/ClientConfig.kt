package app.ui.list.detail.remote.model

import android.content.pm.ApplicationInfo
import app.ad.widget.loader.Settings2
import app.startup.init.AppHolder

/** The banner section of the remote config: show intervals (seconds), show limits, and the entries and style it names. */
class BannerConfig(
    private val firstInterval: Long? = null,
    private val secondInterval: Long? = null,
    private val thirdInterval: Long? = null,
    private val primaryEntries: List<String>? = null,
    private val secondaryEntries: List<String>? = null,
    private val entryLimit: Int? = null,
    private val mode: String? = null,
    private val placementLimit: Int? = null,
    private val styleLimit: Int? = null,
    private val sceneName: String? = null,
    private val styleName: String? = null,
    private val lifetime: Long? = null,
    private val position: String? = null,
    private val extraEntries: List<String>? = null,
    private val logLevel: Int? = null,
) {
    fun firstInterval() = firstInterval
    fun secondInterval() = secondInterval
    fun thirdInterval() = thirdInterval
    fun primaryEntries() = primaryEntries
    fun secondaryEntries() = secondaryEntries
    fun entryLimit() = entryLimit
    fun mode() = mode
    fun placementLimit() = placementLimit
    fun styleLimit() = styleLimit
    fun sceneName() = sceneName
    fun styleName() = styleName
    fun lifetime() = lifetime
    fun position() = position
    fun extraEntries() = extraEntries
    fun logLevel() = logLevel
}

/** One ad type that the type section names. */
class TypeItem(val type: String? = null)

/** The type section: the ad type of each rank. */
class TypeConfig(
    private val primary: TypeItem? = null,
    private val secondary: TypeItem? = null,
    private val tertiary: TypeItem? = null,
    private val fallback: TypeItem? = null,
) {
    fun primaryItem() = primary
    fun secondaryItem() = secondary
    fun tertiaryItem() = tertiary
    fun fallbackItem() = fallback
}

/** The extra section: a free text. */
class ExtraConfig(private val summary: String? = null) {
    fun summary() = summary
}

/** One ad slot: its id and ad type. */
class AdSlot(private val id: String = "", private val type: String = "") {
    fun id() = id
    fun type() = type
}

/** The ad section: whether ads are on, and their slots. */
class AdSettings(private val enabled: Boolean = false, private val slots: List<AdSlot>? = null) {
    fun isEnabled() = enabled
    fun slots() = slots
}

/** The client section: the label the server gives this client. */
class ClientInfo(private val label: String? = null) {
    fun label() = label
}

/** The flags the app runs with: a debuggable build, and the ad settings' verbose and strict modes. */
data class RuntimeFlags(
    val debuggable: Boolean = AppHolder.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
    val verbose: Boolean = Settings2.getInstance().isVerbose(),
    val strictMode: Boolean = Settings2.getInstance().isStrictMode(),
)
