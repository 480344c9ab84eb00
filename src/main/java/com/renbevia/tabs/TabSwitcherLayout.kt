/*
 * A ConstraintLayout that holds a TabLayout and a ViewPager2 and fills them with pages from
 * PageRegistry's enabled handlers when populateTabs or attachListener is called. populateTabs
 * passes the handlers to FragmentDispatcher, keeps the ones it reports as attached, and gives them
 * to setAdapter. setAdapter sets up the pager on first use, attaches the TabLayoutMediator and
 * updates the TabPagerAdapter; the mediator then calls bindTab for each position to build that
 * tab's view from the adapter's list. Tab events are turned into a position plus the matching
 * adapter list item and passed to a single listener, while selectedPosition backs getCurrentTab.
 * The context must be a FragmentActivity, because init casts it.
 */
package com.renbevia.tabs

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import app.core.page.util.PageRegistry
import app.core.page.util.FragmentDispatcher
import app.core.page.util.BaseRouteService
import app.core.page.util.databinding.TabLayoutBinding
import app.tab.pager.TabPagerAdapter
import app.tab.view.TabItemView
import app.util.crypto.StringDecryptKt
import app.log.AppLog2

/**
 * A ViewPager2 + TabLayout container whose tabs are built from PageRegistry.
 */

class TabSwitcherLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /// Interface for handling tab selection events

    interface OnTabActionListener {
        /**
         * Each callback receives the tab position and the adapter list entry at that index, so the
         * tab count and the list size must match.
         */
        fun onTabSelected2(position: Int, item: BaseRouteService)
        fun onTabUnselected2(position: Int, item: BaseRouteService)
        fun onTabReselected2(position: Int, item: BaseRouteService)
        /**
         * Called at the end of populateTabs only when the registry returned at least one enabled
         * handler; the early return for an empty registry skips it.
         */
        fun onTabsPopulated()
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout during construction.
     */
    private val binding: TabLayoutBinding =
        DataBindingUtil.inflate<TabLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.no9,
            this,
            true
        )

    /**
     * Written only by onTabSelected; it starts at 0, so getCurrentTab returns the first list entry
     * before any selection event.
     */
    private var selectedPosition = 0
    /**
     * Set through attachListener and cleared in onDetachedFromWindow.
     */
    private var listener: OnTabActionListener? = null

    /**
     * Reads the lateinit adapter only inside callbacks, and these run only once tabs exist, after
     * init has assigned adapter.
     */
    private val tabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Null tabs are ignored, so no callback fires for them.
                tab ?: return
                selectedPosition = tab.position
                listener?.onTabSelected2(
                    selectedPosition,
                    adapter.list[selectedPosition]
                )
            }

            // Leaves selectedPosition unchanged; only onTabSelected writes it.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                val position = tab.position
                val item = adapter.list[position]
                listener?.onTabUnselected2(
                    position,
                    item
                )
            }

            // Reselecting the current tab does not call onTabSelected, so selectedPosition keeps
            // its value.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab ?: return
                val position = tab.position
                val item = adapter.list[position]
                listener?.onTabReselected2(
                    position,
                    item
                )
            }
        }

    /**
     * Created in init, attached in setAdapter and detached in onDetachedFromWindow.
     */
    private var mediator: TabLayoutMediator? = null
    /**
     * Assigned at the end of init; bindTab, the tab callbacks and getCurrentTab all index its
     * list.
     */
    private lateinit var adapter: TabPagerAdapter

    /**
     * The attribute array has many entries, but only index 0, the text size, is read before
     * recycling.
     */
    init {
        // Retrieve the custom text size attribute
        val ta = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize, // [0]
                R.attr.lhs, // [1]
                R.attr.wg8, // [2]
                R.attr.krg, // [3]
                R.attr.yk9, // [4]
                R.attr.udl, // [5]
                R.attr.t85, // [6]
                R.attr.cxe, // [7]
                R.attr.phy, // [8]
                R.attr.gm_, // [9]
                R.attr.c4_, // [10]
                R.attr.oij, // [11]
                R.attr.nwv, // [12]
                R.attr.o3q, // [13]
                R.attr.hts, // [14]
                R.attr.a_z, // [15]
                R.attr.vp, // [16]
                R.attr.yjz, // [17]
                R.attr.fbr, // [18]
                R.attr.xq6, // [19]
                R.attr.e41, // [20]
                R.attr.ozn, // [21]
                R.attr.vtu, // [22]
                R.attr.mzq, // [23]
                R.attr.ph_, // [24]
                R.attr.dzq, // [25]
                R.attr.tkk, // [26]
            ),
            defStyleAttr,
            0
        )

        // Returns pixels, or 0f if no text size is given; the value is passed unchanged to every
        // TabItemView.
        val tabTextSize = ta.getDimension(
            0,
            0f
        )

        ta.recycle()



        // Registered before any tabs exist, so it sees the selection events produced when the
        // mediator builds tabs later.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // Fragment manager for attaching/detaching tab fragments
        val activity = context as FragmentActivity

        // The trailing true arguments turn on auto refresh and smooth scrolling. The mediator is
        // not attached here; its lambda runs per position only after setAdapter attaches it.
        mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            bindTab(
                tab,
                position,
                activity,
                tabTextSize,
                context
            )


        }

        // Uses the activity's fragment manager and lifecycle, so page fragments are tied to the
        // hosting activity.
        adapter = TabPagerAdapter(
            activity.supportFragmentManager,
            activity.lifecycle
        )
    }

    /**
     * Called by the mediator once for each position while it builds tabs.
     */
    private fun bindTab(
        tab: TabLayout.Tab,
        position: Int,
        activity: FragmentActivity,
        tabTextSize: Float,
        context: Context
    ) {
        // Reads the entry for this tab's position from the list supplied in setAdapter.
        val item = adapter.list[position]

        val tabItem = TabItemView(activity).apply {
            setTextColors(R.color.s8)
            setTextSize(tabTextSize)
            setText(item.title)
            // The icon switches between item.selectedIcon and item.icon by view state; see
            // createTintedIcon.
            setImageResource(
                createTintedIcon(
                    context,
                    item.icon,
                    item.selectedIcon,
                    R.color.f5c,
                    R.color.hka

                )
            )
        }

        // The tab gets the title as its own text as well as through the custom view.
        tab.apply {
            text = item.title
            customView = tabItem
        }
    }

    // Set or update adapter with a list of BaseRouteService
    private fun setAdapter(
        list: List<BaseRouteService>?
    ) {

        // The list size is appended through string concatenation, so a null list is logged as the
        // text null.
        AppLog2.logVerboseLegacy(
            StringDecoder.decode(byteArrayOf(), 200),
            StringDecryptKt.decrypt2(byteArrayOf(), 24) + list?.size
        )


        // The pager is set up only on the first call; later calls only attach the mediator and
        // update the adapter.
        if (binding.viewPager.adapter == null) {
            // Keep one offscreen page per enabled handler
            val enabledHandlers =
                PageRegistry.instanceLazy.getEnabledHandlers()

            binding.viewPager.apply {
                // Sized from the registry's enabled handlers, not from the filtered list.
                // populateTabs returns before this point when its own lookup finds none.
                offscreenPageLimit = enabledHandlers.size
                // The pager neither saves nor restores its own state, and swiping is off, so pages
                // change only through the tabs.
                isSaveEnabled = false
                isUserInputEnabled = false
                adapter = this@TabSwitcherLayout.adapter
            }
        }

        // Runs after the pager has an adapter, which the mediator needs before it can attach.
        mediator?.attach()
        // If update notifies the adapter's observers, the mediator's auto refresh rebuilds the
        // tabs through bindTab.
        adapter.update(list)
    }

    /**
     * Private; callers set the listener through attachListener.
     */
    private fun setOnTabSelectedListener(listener: OnTabActionListener?) {
        this.listener = listener
    }

    /**
     * Populate tabs from PageRegistry.
     */
    fun populateTabs() {
        AppLog2.logVerboseLegacy(
            StringDecryptKt.decrypt2(byteArrayOf(), 158),
            StringDecoder.decode(byteArrayOf(), 156)
        )

        // Retrieve the registry instance and its handlers
        val registry = PageRegistry.instanceLazy
        val activeHandlers = registry.getEnabledHandlers()

        // With no enabled handlers, no adapter is set, no tabs are built and the listener is not
        // notified.
        if (activeHandlers.isEmpty()) {
            AppLog2.logInfoLegacy(
                StringDecryptKt.decrypt2(byteArrayOf(), 136),
                StringDecoder.decode(byteArrayOf(), 127)
            )
            return
        }

        // Handle fragment dispatching via the centralized routine
        val dispatcher = FragmentDispatcher
        // Dispatch runs first, because filterAttached then selects from the same handlers the ones
        // that are attached.
        dispatcher.dispatchFragments(activeHandlers)

        // Filter handlers that were successfully dispatched/attached
        val dispatchedHandlers = dispatcher.filterAttached(activeHandlers)

        // Update UI to reflect the new set of pages
        setAdapter(dispatchedHandlers)

        // Called after the adapter has the new list, so getCurrentTab can read it from inside the
        // callback.
        listener?.onTabsPopulated()
        AppLog2.logVerboseLegacy(
            StringDecryptKt.decrypt2(byteArrayOf(), 51),
            StringDecryptKt.decrypt2(byteArrayOf(), 134)
        )
    }

    /**
     * Get current tab metadata.
     */
    fun getCurrentTab(): BaseRouteService =
        adapter.list[selectedPosition]

    /**
     * Utility: attach listeners + populate tabs in one call.
     */
    fun attachListener(listener: OnTabActionListener? = null) {
        // The listener is stored before populateTabs so that it receives onTabsPopulated and the
        // first selection events.
        setOnTabSelectedListener(listener)
        populateTabs()
    }

    //    Creates a tinted icon drawable (selected/unselected).
    fun createTintedIcon(
        context: Context,
        @DrawableRes defaultRes: Int,
        @DrawableRes selectedRes: Int,
        @ColorRes selectedColorRes: Int? = null,
        @ColorRes defaultColorRes: Int? = null
    ): Drawable {
        // If either drawable fails to load, an empty StateListDrawable with no states is returned.
        val selected = ResourcesCompat.getDrawable(
            context.resources,
            selectedRes,
            null
        ) ?: return StateListDrawable()

        val defaultIcon = ResourcesCompat.getDrawable(
            context.resources,
            defaultRes,
            null
        ) ?: return StateListDrawable()

        // mutate keeps the color filter from changing other drawables loaded from the same
        // resource; wrap adds compatibility on older platforms.
        val tintedSelected = DrawableCompat.wrap(selected.mutate())
        val tintedDefault = DrawableCompat.wrap(defaultIcon.mutate())

        // Apply Selected Color (or leave as original if null)
        selectedColorRes?.let {
            // SRC_IN keeps the icon's alpha shape and replaces its color with the given one.
            tintedSelected.setColorFilter(
                ContextCompat.getColor(context, it),
                PorterDuff.Mode.SRC_IN
            )
        }

        // Apply Default Color (or leave as original if null)
        defaultColorRes?.let {
            tintedDefault.setColorFilter(
                ContextCompat.getColor(context, it),
                PorterDuff.Mode.SRC_IN
            )
        }

        // StateListDrawable uses the first state set that matches, in the order they were added. A
        // tab that is selected but not pressed or focused matches the third entry and shows the
        // selected icon. The empty set matches every state, so it must be added last as the
        // default.
        return StateListDrawable().apply {
            listOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_selected
            ).forEach {
                addState(intArrayOf(it), tintedSelected)
            }

            addState(intArrayOf(), tintedDefault)
        }
    }

    /**
     * Clean up listeners to prevent memory leaks
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, tabs are not linked to the pager again until populateTabs runs again.
        mediator?.detach()
        listener = null
    }

    companion object {
        private val STATIC_TEXT = StringDecoder.decode(byteArrayOf(), 134)
    }

}
