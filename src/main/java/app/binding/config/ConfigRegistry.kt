/*
 * Merges the maps of every ConfigProvider found through ServiceLocator into one map, filled once
 * on first access, and returns entries by key.
 */
package app.binding.config

import app.service2.ServiceLocator
import app.startup.Logger2
import com.xfm.og.StringDecoder

object ConfigRegistry {
    private val configs = HashMap<String, Any>()

    fun loadConfigs() {
        val providers = ServiceLocator.getServices(ConfigProvider::class.java)

        for (provider in providers) {
            val providedConfigs = provider.getConfig()
            // On a duplicate key, the later provider's value wins.
            configs.putAll(providedConfigs)
        }

        Logger2.logVerbose(StringDecoder.decode(byteArrayOf(), 252) + configs)
    }

    init {
        loadConfigs()
    }

    /**
     * A missing key gives null, and the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> lookup(key: String): T = configs[key] as T
}
