/*
 * Keeps one process-wide map from each Identified service's id to that service, filled once when
 * the companion object is first used, and turns a key into a Fragment through the service's label.
 * loadFragment treats the label as a route, starts the binding for that route with the
 * application, and passes a callback. The callback, onFragmentLoaded, writes the request's
 * fragment into an ObjectRef that loadFragment reads once start returns. A missing or empty label,
 * or any exception, is logged and gives null.
 */
package app.plugin.registry

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.activityresult.RequestBuilder
import app.binding.model2.Identified
import app.entry.AppHelper
import app.startup.FragmentHelper
import app.startup.Logger2
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import kotlin.jvm.internal.Ref

/**
 * 路由片段工厂类
 */
class FragmentRegistry {
    companion object {
        val instance = FragmentRegistry()

        /**
         * Keyed by each service's id; a later service with the same id replaces the earlier one.
         */
        val services = ArrayMap<Any, Identified>()

        /**
         * This block runs after instance is assigned, because companion initializers run in order,
         * so registerServices already has a registry to fill.
         */
        init {
            instance.registerServices()
            decrypt2(byteArrayOf(), 159)
        }

        /**
         * Logs the key, route and request.maxCount, then hands request.fragment back through ref.
         */
        private fun onFragmentLoaded(key: Any, route: String?, ref: Ref.ObjectRef<Fragment>, request: RequestBuilder) {
            Logger2.logTagged(
                StringDecoder.decode(byteArrayOf(), 211),
                decrypt2(byteArrayOf(), 245) + key + decrypt2(byteArrayOf(), 122) + route +
                    decrypt2(byteArrayOf(), 22) + request.maxCount
            )
            val fragment = request.fragment
            ref.element = fragment
        }
    }

    /**
     * 扫描所有注册服务
     */
    fun registerServices() {
        for (identified in AppHelper.providerFor(Identified::class.java).getAll()) {
            val typeId = identified.id
            services[typeId] = identified
            Logger2.logTagged(decrypt2(byteArrayOf(), 98), StringDecoder.decode(byteArrayOf(), 232) + typeId)
        }
    }

    /**
     * The result is only what the callback wrote before start returned. If the callback runs later
     * or never, ref.element is still null and null is returned.
     */
    fun loadFragment(key: Any): Fragment? {
        val route = services[key]?.label
        var fragment: Fragment? = null
        run {
            val ref = Ref.ObjectRef<Fragment>()
            try {
                if (route.isNullOrEmpty()) {
                    Logger2.logDebugTagged(StringDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 31) + key)
                    // This leaves only the run block, so fragment stays null.
                    return@run
                }
                val path = route
                AppHelper.bindingFor(route).start(FragmentHelper.getApplication()
                ) { request: RequestBuilder ->
                    onFragmentLoaded(key, path, ref, request)
                    Unit
                }
                fragment = ref.element
            } catch (e: Exception) {
                Logger2.logDebugTagged(decrypt2(byteArrayOf(), 103), decrypt2(byteArrayOf(), 170) + e.message)
            }
        }
        return fragment
    }

    fun findService(key: Any): Identified? {
        return services[key]
    }
}
