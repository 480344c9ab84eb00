package app.ui.list.detail

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.assetconfig.reflect.ShadowMMKV
import app.core.component.CoreComponent
import app.crypto.aes.ApplicationHolder
import app.startup.init.AppHolder
import com.mxw.sjtdzt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class DebugPagesTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppHolder.setApp(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
            if (method.name == "getApplication") app else null
        } as CoreComponent)
        ApplicationHolder.init(app)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Idles the main looper until every row has read its text on the IO threads. */
    private fun waitForRows(page: BaseListFragment, done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.isAdded && page.view != null && runCatching { page.adapter }.isSuccess && done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun debugPageListsItsRowsWithTheirTexts() {
        val page = DebugInfoFragment()
        page.observeData(activity.supportFragmentManager, "debug").subscribe()
        waitForRows(page) { page.adapter.getItem(0)?.summary?.isNotEmpty() == true && page.adapter.getItem(22)?.summary?.isNotEmpty() == true }

        assertEquals(23, page.adapter.itemCount)
        assertEquals("Debug info", page.adapter.getItem(0)!!.summary)
        assertEquals("[active=true, jobs=0]", page.adapter.getItem(22)!!.summary)
        // the config row reads the show counters, whose database has a hidden name (""): it stops there, empty
        assertEquals("", page.adapter.getItem(11)!!.summary)
        // the first row is drawn with its label (its title is a hidden string, "") and its text
        val row = page.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1:", row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Debug info", row.findViewById<TextView>(R.id.summary)!!.text.toString())
    }

    /** The list adapter keeps the lists that its callers hand it: a new list leaves the old one whole, and one made without a list takes what is added. */
    @Test
    fun listAdapterKeepsItsCallersListsAndTheItemsAddedToIt() {
        val row = { title: String -> object : BaseListFragment.ListItem(title) { override suspend fun loadContent() {} } }
        val first = mutableListOf<BaseListFragment.ListItem>(row("a"))
        val adapter = BaseListFragment.ListAdapter(activity, first)
        adapter.setItems(mutableListOf(row("b")))
        assertEquals(1, first.size)
        assertEquals("b", adapter.getItem(0)!!.title)

        val empty = BaseListFragment.ListAdapter(activity, null)
        empty.addItem(row("c"))
        empty.insertItem(0, row("d"))
        assertEquals(listOf("d", "c"), empty.getData()!!.map { it.title })
    }

    @Test
    fun assetPickerShowsItsTitleButItsListingStopsAtTheHiddenDigestName() {
        val page = AssetPickerFragment.newInstance()
        page.observeData(activity.supportFragmentManager, "assets").subscribe()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // the language's hash names the asset map's folder; its digest algorithm is a hidden string (""),
        // so the hash is empty and the listing ends before the list gets its adapter
        assertEquals("", page.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        assertNull(page.recyclerView.adapter)

        // an asset's name splits at its last '-': the text before it is the title, the text after it the row's text
        val item = AssetPickerFragment.NameSplitItem("almanac-day-zh")
        assertEquals("zh", runBlocking { item.loadText() })
        assertEquals("almanac-day", item.title)
    }
}
