package app.ui.list.detail

import android.content.pm.PackageInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ad.widget.loader.Settings2
import app.config.remote.RemoteConfig
import app.ui.list.detail.databinding.FragmentDebugInfoBinding
import app.ui.list.detail.state.store.StateRepository

/** A detail page of the debug page: its rows of name and value, listed like the debug page's. */
abstract class DetailListFragment : BaseListFragment() {

    private lateinit var binding: FragmentDebugInfoBinding

    abstract fun rows(): Map<String, CharSequence>

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = FragmentDebugInfoBinding.inflate(inflater, parent, false)
        return binding
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override suspend fun loadItems(): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        rows().forEach { (name, value) -> addItem(items, ValueItem(name, value)) }
        return items
    }

    class ValueItem(name: CharSequence, private val value: CharSequence) : TextItem(name) {
        override suspend fun loadText(): CharSequence = value
    }
}

/** The app's package: its version and when it was installed and updated. */
class DemoListFragment : DetailListFragment() {
    override fun rows(): Map<String, CharSequence> {
        val info: PackageInfo = appContext().packageManager.getPackageInfo(appContext().packageName, 0)
        return linkedMapOf(
            "versionName" to (info.versionName ?: ""),
            "versionCode" to info.versionCode.toString(),
            "firstInstallTime" to info.firstInstallTime.toString(),
            "lastUpdateTime" to info.lastUpdateTime.toString(),
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = DemoListFragment()
    }
}

/** Every value of the remote config. */
class ConfigDetailFragment : DetailListFragment() {
    override fun rows(): Map<String, CharSequence> = RemoteConfig.configMap ?: emptyMap()

    companion object {
        @JvmStatic
        fun newInstance() = ConfigDetailFragment()
    }
}

/** The log settings of the ad layer: its tags, includes and excludes. */
class LogDetailFragment : DetailListFragment() {
    override fun rows(): Map<String, CharSequence> {
        val settings = Settings2.getInstance()
        return linkedMapOf(
            "tags" to settings.getTags().joinToString(),
            "includes" to settings.getIncludes().joinToString(),
            "excludes" to settings.getExcludes().joinToString(),
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = LogDetailFragment()
    }
}

/** The state of the app's shared coroutine scope. */
class StatusDetailFragment : DetailListFragment() {
    override fun rows(): Map<String, CharSequence> {
        val record = StateRepository.loadState()
        return linkedMapOf(
            "active" to (record?.active ?: false).toString(),
            "jobs" to (record?.jobs ?: 0).toString(),
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = StatusDetailFragment()
    }
}
