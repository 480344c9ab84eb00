/*
 * Feeds a ViewPager2 with one page per route service, reusing a service's cached fragment when it
 * has one and otherwise asking the service for a new fragment.
 */
package app.tab.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.page.util.BaseRouteService

class TabPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    private val items = mutableListOf<BaseRouteService>()

    val list: List<BaseRouteService>
        get() = items

    override fun createFragment(position: Int): Fragment =
        items[position].cachedFragment()
            ?: items[position].newFragment()

    override fun getItemCount() = items.size

    /**
     * Replaces every page at once: null or empty input leaves zero pages, and notifyDataSetChanged
     * rebinds all positions.
     */
    fun update(list: List<BaseRouteService>?) {
        items.clear()
        if (!list.isNullOrEmpty()) items += list
        notifyDataSetChanged()
    }
}
