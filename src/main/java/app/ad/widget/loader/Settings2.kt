/*
 * Holds ad-loading settings in one lazily created shared instance, reached through getInstance or
 * the AdConfigHolder aliases. Setters and add methods change that instance and return it so calls
 * can be chained, while getters hand out the live lists themselves, so every caller shares the
 * same state. The loaded rule set sits in a LiveData wrapped in Status. Lookups such as
 * findDescriptor and hasKind read its current data and give null or false until setRuleSet stores
 * one. setRuleSet also passes each entry to the listeners registered before it runs.
 */
package app.ad.widget.loader

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ad.widget.loader.type.ItemTexts
import app.ad.widget.loader.type.TaggedValue
import app.livedata.AdFilter
import app.livedata.Callback2
import app.livedata.Status
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleSet
import app.rules.filter.entries.ScreenState
import com.xfm.og.StringDecoder

/**
 * The private constructor leaves the companion's lazy holder as the only way to get an instance.
 */
class Settings2 private constructor() {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still create
         * exactly one instance.
         */
        private val instanceLazy = lazy { Settings2() }

        @JvmStatic
        fun getInstance(): Settings2 {
            return sharedInstance
        }

        private val sharedInstance: Settings2 get() = instanceLazy.value

        @JvmField
        val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), 248)
        /**
         * Returned by getTimeout for any key never passed to setTimeout.
         */
        const val DEFAULT_TIMEOUT = 5000L

        /**
         * 60 * 1000 = 60000, which ageOf returns.
         */
        const val MAX_AGE = 60 * 1000L
    }

    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    private var debug = false

    private var verbose = false
    private var strictMode = false
    /**
     * getRuleSet reads the data of the current Status, so an unset value and a Status with null
     * data both count as no rule set.
     */
    private val ruleSetLiveData = MutableLiveData<Status<RuleSet>>()
    private val itemTextsLiveData = MutableLiveData<Status<ItemTexts>>()
    private val tags = mutableListOf<String>()
    private val excludes = mutableListOf<String>()
    private val includes = mutableListOf<String>()
    /**
     * Setting the same key again overwrites the earlier value.
     */
    private val timeouts = mutableMapOf<String, Long>()
    /**
     * Duplicates are allowed, and removeCallback drops only the first equal entry.
     */
    private var callbacks = mutableListOf<Callback2<TaggedValue<ScreenState>>>()
    private var filters = mutableListOf<AdFilter<Descriptor, Boolean>>()

    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    fun isDebug(): Boolean {
        return debug
    }

    fun isVerbose(): Boolean {
        return verbose
    }

    fun isStrictMode(): Boolean {
        return strictMode
    }

    /**
     * Returns the live list rather than a copy, so a caller's edits change what every other user
     * sees.
     */
    fun getFilters(): MutableList<AdFilter<Descriptor, Boolean>> {
        return filters
    }

    fun getCallbacks(): MutableList<Callback2<TaggedValue<ScreenState>>> {
        return callbacks
    }

    fun getTags(): MutableList<String> {
        return tags
    }

    fun getIncludes(): MutableList<String> {
        return includes
    }

    fun getExcludes(): MutableList<String> {
        return excludes
    }

    fun getRuleSetLiveData(): MutableLiveData<Status<RuleSet>> {
        return ruleSetLiveData
    }

    fun getRuleSet(): RuleSet? {
        return ruleSetLiveData.value?.data
    }

    fun getItemTextsLiveData(): MutableLiveData<Status<ItemTexts>> {
        return itemTextsLiveData
    }

    fun getItemTexts(): ItemTexts? {
        return itemTextsLiveData.value?.data
    }

    /**
     * After setTimeout("a", 3000), getTimeout("a") gives 3000 and getTimeout("b") gives 5000.
     */
    fun getTimeout(key: String): Long {
        return timeouts[key] ?: DEFAULT_TIMEOUT
    }

    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    fun setDebug(value: Boolean): Settings2 {
        this.debug = value
        return this
    }

    fun setVerbose(value: Boolean): Settings2 {
        this.verbose = value
        return this
    }

    fun setStrictMode(value: Boolean): Settings2 {
        this.strictMode = value
        return this
    }

    /**
     * No duplicate check, so adding "x" twice stores it twice.
     */
    fun addTag(s: String): Settings2 {
        tags.add(s)
        return this
    }

    fun addExclude(s: String): Settings2 {
        excludes.add(s)
        return this
    }

    fun addInclude(s: String): Settings2 {
        includes.add(s)
        return this
    }

    fun addFilter(filter: AdFilter<Descriptor, Boolean>): Settings2 {
        filters.add(filter)
        return this
    }

    fun setTimeout(key: String, value: Long): Settings2 {
        timeouts[key] = value
        return this
    }

    fun addCallback(callback: Callback2<TaggedValue<ScreenState>>): Settings2 {
        callbacks.add(callback)
        return this
    }

    fun removeCallback(callback: Callback2<TaggedValue<ScreenState>>) {
        callbacks.remove(callback)
    }

    fun removeFilter(filter: AdFilter<Descriptor, Boolean>) {
        filters.remove(filter)
    }

    fun findDescriptor(key:String): Descriptor? {
        // Null while no rule set is loaded, otherwise whatever the rule set's lookup returns.
        return getRuleSet()?.findEntry(key, 0)
    }

    fun hasKind(key: String): Boolean {
        // False while no rule set is loaded.
        return getRuleSet()?.isKindDAt(key, 0) ?: false
    }

    /**
     * Ignores its argument and gives 60000 for every descriptor.
     */
    fun ageOf(descriptor: Descriptor): Long {
        return MAX_AGE
    }

    /**
     * Called only from setRuleSet, and no method removes an entry.
     */
    private val listeners = mutableListOf<(Descriptor) -> Unit>()

    /** The rules of the ad config, or null until it is loaded. */
    val rules: RuleSet? get() = getRuleSet()

    val isLoaded: Boolean get() = getRuleSet() != null

    /**
     * Like currentConfig, rules and timeoutFor, this only forwards to the matching getter.
     */
    fun getConfig(): RuleSet? = getRuleSet()

    fun currentConfig(): RuleSet? = getRuleSet()

    fun timeoutFor(key: String): Long = getTimeout(key)

    /** Takes a loaded ad config and tells the listeners of each of its entries. */
    fun setRuleSet(ruleSet: RuleSet) {
        // LiveData's setValue must run on the main thread and notifies active observers right
        // away, before the listeners below run.
        ruleSetLiveData.value = Status.success(ruleSet)
        // With 3 entries and 2 listeners this makes 6 calls, running every listener for the first
        // entry before moving to the next.
        ruleSet.entries.forEach { entry -> listeners.forEach { it(entry) } }
    }

    fun addListener(listener: (Descriptor) -> Unit) {
        // A listener sees only entries from later setRuleSet calls, never ones already stored.
        listeners.add(listener)
    }

    /** Loads the ad of a placement into a view group of the page. */
    fun loadIntoGroup(
        key: String,
        group: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        callback: Callback2<TaggedValue<ScreenState>>
    ) = SessionCache.getInstance().loadIntoGroup(key, group, lifecycleOwner, callback)

    /** The ad config's holder as the pages name it: the one [Settings2]. */
    object AdConfigHolder {
        // Each accessor here returns the same shared instance, and @JvmStatic lets Java call it
        // statically.
        @JvmStatic
        fun getInstance(): Settings2 = Settings2.getInstance()

        @JvmStatic
        fun instance(): Settings2 = Settings2.getInstance()

        @JvmStatic
        fun get(): Settings2 = Settings2.getInstance()

        @JvmStatic
        val config: Settings2 get() = Settings2.getInstance()
    }
}

/**
 * Lets code in this package name the holder without the Settings2 prefix.
 */
typealias AdConfigHolder = Settings2.AdConfigHolder
