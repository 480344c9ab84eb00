package app.core.page.util

import app.binding.mapper.main.HomeTabService
import app.binding.mapper.main.MessageTabService
import app.binding4.TodayTabService
import app.service.fragment.HomeRouteService
import app.settings.service.WriteSettingsService
import app.tools.entry.ToolEntry

/** The tab services of the tabbed home (the services that register for tabs), in their order. */
class PageRegistry private constructor() {

    private val handlers: List<BaseRouteService> by lazy {
        listOf<BaseRouteService>(
            HomeTabService(),
            MessageTabService(),
            TodayTabService(),
            HomeRouteService(),
            ToolEntry(),
            WriteSettingsService(),
        ).sortedBy { it.order }
    }

    /** The tab services whose tabs show. */
    fun getEnabledHandlers(): List<BaseRouteService> = handlers

    companion object {
        @JvmStatic
        val instanceLazy: PageRegistry by lazy { PageRegistry() }
    }
}
