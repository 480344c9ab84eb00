/*
 * Builds a list of startup initializers and passes Application lifecycle calls on to each one.
 * dispatchInit takes class names from a fixed built-in list, or from manifest meta-data whose
 * value matches a string resource when that list is empty. It creates each class by reflection,
 * skips BaseMarker classes when PackagePolicy accepts the current process, and sorts the rest by
 * descending priority. The other dispatch methods read the stored list, so dispatchInit must run
 * first; until then, or if loading returns null, they do nothing.
 */
package app.init.startup

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.logging.defaults.DefaultLogger
import app.crypto.aes.ProcessUtils
import app.markers.BaseMarker
import app.markers.PackagePolicy
import app.util.crypto.StringCipher
import com.entry.startup.AppStartup
import com.mxw.sjtdzt.R
import com.pay.wrapper.SdkInitializer
import com.welraren.init.SdkModule
import com.xfm.og.StringDecoder

class InitializerManager {

    /**
     * Null until dispatchInit runs; each dispatchInit call replaces it rather than adding to it.
     */
    private var initializers: List<AppInitializer>? = null

    companion object {
        @JvmField
        val logTag: String = StringCipher.decrypt(byteArrayOf(), 250)

        /**
         * Created on the first getInstance call; Kotlin lazy is synchronized by default, so
         * concurrent callers share one instance.
         */
        private val singleton: InitializerManager by lazy { InitializerManager() }

        @JvmStatic
        fun getInstance(): InitializerManager = singleton
    }

    // 收集 meta-data 中值等于 R.string.izc 的键名
    private fun readMetaDataNames(context: Context): MutableList<String>? {
        // Stays null if an exception occurs before the list is created; an exception partway
        // through the loop returns the keys matched so far.
        var classNames: MutableList<String>? = null
        try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val metaData: Bundle? = applicationInfo.metaData

            if (metaData == null) {
                DefaultLogger.log(StringDecoder.decode(byteArrayOf(), 95), StringCipher.decrypt(byteArrayOf(), 159))
                return null
            }

            val desiredValue = context.getString(R.string.izc)
            classNames = mutableListOf()

            for (key in metaData.keySet()) {
                // A null value becomes an empty string, and any other value is compared through
                // toString, so the meta-data value must equal the resource text exactly.
                val value = metaData.get(key)?.toString() ?: ""

                if (value == desiredValue) {
                    classNames.add(key)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return classNames
    }

    // 加载内置或 meta-data 声明的 AppInitializer，并按 priority 降序排列
    private fun loadInitializers(context: Context, currentProcess: String): List<AppInitializer>? {
        val classNames: List<String>
        try {
            var names: MutableList<String>? = mutableListOf()
            val builtInClasses = getBuiltInInitializerClasses(context)
            for (clazz in builtInClasses) {
                names?.add(clazz.name)
            }

            // 兜底：如果内置类列表为空，回退到 AndroidManifest 读取
            if (names.isNullOrEmpty()) {
                names = readMetaDataNames(context)
            }

            if (names == null) {
                DefaultLogger.log(StringDecoder.decode(byteArrayOf(), 70), StringCipher.decrypt(byteArrayOf(), 100))
                return null
            }
            classNames = names
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        val initializers = mutableListOf<AppInitializer>()
        try {
            for (className in classNames) {
                // 先尝试作为 BaseMarker（Module）加载，当前进程可处理时跳过该类
                val module = createModuleInstance(className)
                // The policy check uses only the context and process name, so when it passes,
                // every BaseMarker class is skipped. When it fails, the class goes on to
                // createInitializer and is kept only if it also implements AppInitializer.
                if (module != null && PackagePolicy.instance.canHandle(context, currentProcess)) {
                    DefaultLogger.log(
                        StringDecoder.decode(byteArrayOf(), 185),
                        StringCipher.decrypt(byteArrayOf(), 150) + className
                    )
                    continue
                }
                val initializer = createInitializer(className)
                initializer?.let { initializers.add(it) }
            }

            // An exception while creating or sorting jumps to the catch below, which returns
            // whatever was added so far, unsorted.
            return if (!initializers.isEmpty()) initializers.sortedWith(PriorityComparator()) else initializers;
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return initializers;
    }

    private fun createModuleInstance(className: String): BaseMarker? {
        try {
            val moduleClass = BaseMarker::class.java
            val clazz = Class.forName(className)
            if (moduleClass.isAssignableFrom(clazz)) {
                // Needs a no-argument constructor that newInstance can call; a missing class, a
                // missing constructor or a throwing constructor is caught and gives null.
                val instance = clazz.getDeclaredConstructor().newInstance()
                val module = instance as? BaseMarker
                return module;

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 创建 AppInitializer 模块实例
     */
    private fun createInitializer(className: String): AppInitializer? {
        try {
            val initializerClass = AppInitializer::class.java
            val clazz = Class.forName(className)
            // Classes that do not implement AppInitializer return null without an error, so the
            // caller drops them.
            if (initializerClass.isAssignableFrom(clazz)) {
                val instance = clazz.getDeclaredConstructor().newInstance()
                val initializer = instance as? AppInitializer
                return initializer
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // ========================================================================
    // 生命周期分发
    // ========================================================================

    fun dispatchCreate(application: Application) {
        // Does nothing until dispatchInit has filled the list; calls follow the priority order.
        initializers?.forEach { it.onCreate(application) }
    }

    fun dispatchTrimMemory(application: Application, level: Int) {
        initializers?.forEach { it.onTrimMemory(application, level) }
    }

    fun dispatchInit(application: Application, context: Context, currentProcess: String) {
        // Loading happens here, so a second call creates every initializer again and runs
        // initialize on the new instances.
        initializers = loadInitializers(context, currentProcess)
        // isMain is computed once here and passed to each initializer, while the loading above
        // used the caller's currentProcess string.
        val isMain = ProcessUtils.isMainProcess(application)
        initializers?.forEach {
            DefaultLogger.log(
                StringDecoder.decode(byteArrayOf(), 251),
                StringCipher.decrypt(byteArrayOf(), 160) + isMain + StringDecoder.decode(byteArrayOf(), 3) + it
            )
            it.initialize(application, context, isMain)
        }
    }

    fun dispatchProcessStart(application: Application) {
        // Relies on the list from dispatchInit; if that has not run, no initializer gets
        // initMainProcess.
        val isMain = ProcessUtils.isMainProcess(application)
        initializers?.forEach {
            DefaultLogger.log(
                StringCipher.decrypt(byteArrayOf(), 47),
                StringCipher.decrypt(byteArrayOf(), 92) + isMain + StringDecoder.decode(byteArrayOf(), 36) + it
            )
            it.initMainProcess(application, isMain)
        }
    }

    fun dispatchTerminate(application: Application) {
        initializers?.forEach { it.onTerminate(application) }
    }

    /**
     * Reads the priorities in swapped order to sort descending. For priorities 1 and 5, compare
     * gives compareValues(5, 1) > 0, so the priority-5 initializer comes first. Equal priorities
     * keep their list order because sortedWith is stable. An element that is not an AppInitializer
     * throws ClassCastException.
     */
    class PriorityComparator<T> : Comparator<T> {
        override fun compare(
            o1: T,
            o2: T
        ): Int {
            val p1: Int = (o2 as AppInitializer).priority
            val p2: Int = (o1 as AppInitializer).priority
            return compareValues(p1, p2)
        }
    }
    /**
     * Entries are added in this order before sorting, and that order settles ties between equal
     * priorities.
     */
    private fun getBuiltInInitializerClasses(context: Context): List<Class<*>> {
        val classes = mutableListOf<Class<*>>()
        // 内置的 Initializer 类
        classes.add(app.databinding.mapper2.ForegroundInitializer::class.java)
        classes.add(AppStartup::class.java)
        classes.add(com.lanravex.ads.ServiceInitializer::class.java)
        classes.add(app.log.init.LogInitializer::class.java)
        classes.add(SdkModule::class.java)
        classes.add(app.storage.mmkv.MmkvInitializer::class.java)
        classes.add(com.library.init.LibraryInitializer::class.java)
        classes.add(com.be.q.ReflectionInitializer::class.java)
        classes.add(SdkInitializer::class.java)
        classes.add(app.init.ModuleInitializer::class.java)
        classes.add(com.entry.boot.EntryStartup::class.java)
        classes.add(com.ads.PluginAppInitializer::class.java)
        classes.add(app.image.loader2.ImageLoaderInitializer::class.java)
        classes.add(com.sdk.SdkServiceInitializer::class.java)
        classes.add(com.extension.init.ExtensionInitializer::class.java)
        classes.add(app.binding3.AdInitializer::class.java)
        return classes
    }



}
