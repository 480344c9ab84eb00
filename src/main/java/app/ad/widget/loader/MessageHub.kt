package app.ad.widget.loader

import androidx.lifecycle.MutableLiveData
import ads.playback.VideoPlaybackTask
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleState
import app.settings.store.StringStore
import app.logging.core2.Logger2
import app.work.launcher.WorkLauncher
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder

class MessageHub private constructor() {
    companion object HubCompanion {
        private val instanceLazy : Lazy<MessageHub> = lazy { MessageHub() }
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 39)

        @JvmStatic
        fun getInstance(): MessageHub = instanceLazy.value

        fun instance(): MessageHub = instanceLazy.value

        val instance: MessageHub
            @JvmName("instanceValue") get() = instanceLazy.value
    }

    private var enabled = false
    private var paused = false
    private var timeout = 15000L
    private val allowedTypes = ArrayList<String>()
    private val items = ArrayList<RuleState>()
    val messages = MutableLiveData<String>()

    fun setEnabled(enabled: Boolean): MessageHub {
        this.enabled = enabled
        return this
    }

    fun isEnabled() = enabled

    fun setTimeout(timeout: Long): MessageHub {
        this.timeout = timeout
        return this
    }

    fun getTimeout() = timeout

    fun addItem(record: RuleState): Boolean {
        val d = Logger2
        val tag = StringStore.AdLog
        val op = decrypt2(byteArrayOf(), 40)
        val msg = StringDecoder.decode(byteArrayOf(), 19) + record
        d.log(tag, op, msg)

        val type = record.entry.type

        val ok = allowedTypes.contains(type)

        if (ok) {
            items.add(record)
            WorkLauncher.enqueue(VideoPlaybackTask::class.java)
        } else {
            val d = Logger2
            val tag = StringStore.AdLog
            val op = StringDecoder.decode(byteArrayOf(), 206)
            val msg = decrypt2(byteArrayOf(), 0) + type + "]"
            d.log(tag, op, msg)
        }

        return ok
    }

    fun hasItems() = !getDistinctRecords().isNullOrEmpty()

    fun getItems(): List<RuleState> {
        removeFinished()
        return items
    }

    fun findItemsByType(type: String): List<RuleState> {
        removeFinished()
        return items.filter { it.entry.type == type }
    }

    fun findHighestPriority(vararg types: String?): RuleState? {
        removeFinished()
        val candidates = if (types.isEmpty()) items else items.filter { types.contains(it.entry.type) }
        return candidates.maxByOrNull { it.index }
    }

    fun findRecordByType(type: String): Descriptor? =
        getDistinctRecords()?.firstOrNull { it.type == type }

    // Keeps the first descriptor for every key that has the expected suffix
    fun getDistinctRecords(): List<Descriptor>? {
        val ruleSet = Settings2.getInstance().getRuleSet()
        if (ruleSet == null) {
            val msg = StringDecoder.decode(byteArrayOf(), 250)
            val tag = decrypt2(byteArrayOf(), 172)
            Logger2.log(StringStore.AdLog, tag, msg)
            return null
        }
        val map = HashMap<String, Descriptor>()
        for (descriptor in ruleSet.entries) {
            val key = descriptor.last
            if (!hasSuffix(key) || map.containsKey(key)) {
                continue
            }
            map[key] = descriptor
        }
        val values = map.values
        return values.toList()
    }


    fun setPaused(paused: Boolean): MessageHub {
        this.paused = paused
        return this
    }

    fun isPaused() = paused

    fun setAllowedTypes(list: List<String>): MessageHub {
        allowedTypes.clear()
        allowedTypes.addAll(list)
        return this
    }

    fun getAllowedTypes(): List<String> = allowedTypes

    fun removeByCode(code: Int): Boolean {
        Logger2.log( StringStore.AdLog, StringDecoder.decode(byteArrayOf(), 29), StringDecoder.decode(byteArrayOf(), 160) + code )
        items.firstOrNull{ it.kind == code }?.let(items::remove)
        return true
    }

    fun hasSuffix(s: String): Boolean = s.endsWith(decrypt2(byteArrayOf(), 112))

    // Drops every item whose flag reports true
    private fun removeFinished() {
        with(items.iterator()) {
            run {
                while (hasNext()) run {
                    val record = next()
                    record.flag?.let {
                        with(it ) {
                            with(apply() ) {
                                with(this == true){
                                    when {
                                        this -> {
                                            Logger2.log(StringStore.AdLog,  StringDecoder.decode(byteArrayOf(), 181),  decrypt2(byteArrayOf(), 115) + record.kind + decrypt2(byteArrayOf(), 32) + record.index )
                                            remove()
                                            true
                                        }
                                        else -> false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
