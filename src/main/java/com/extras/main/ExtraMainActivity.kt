package com.extras.main

import app.core.page.util.BaseRouteService
import app.startup.init.BaseActivity
import app.tabs.bridge.TabHelper
import app.ui.binding.ConstraintBaseBinding
import com.renbevia.tabs.TabSwitcherLayout

/** The tabbed home: layout y7f, whose TabSwitcherLayout shows the tabs of the tab services. */
class ExtraMainActivity : BaseActivity() {

    lateinit var binding: ConstraintBaseBinding
        private set

    override fun initPage() {
        binding = ConstraintBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.contentView.attachListener(object : TabSwitcherLayout.OnTabActionListener {
            override fun onTabSelected2(position: Int, item: BaseRouteService) {
                TabHelper.sendSelectionBroadcast(this@ExtraMainActivity, item.type, true)
            }

            override fun onTabUnselected2(position: Int, item: BaseRouteService) {
                TabHelper.sendSelectionBroadcast(this@ExtraMainActivity, item.type, false)
            }

            override fun onTabReselected2(position: Int, item: BaseRouteService) {}

            override fun onTabsPopulated() {}
        })
    }
}
