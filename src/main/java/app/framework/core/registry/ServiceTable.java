package app.framework.core.registry;

import app.binding.action.ActionHandler;
import app.binding.action.ActionHandlerImpl;
import app.binding.config.ConfigProvider;
import app.binding.extension.Extension;
import app.binding.identity.IdentifiedService;
import app.binding.mapper.main.HomeTabService;
import app.binding.mapper.main.MessageTabService;
import app.binding.marker.Marker;
import app.binding.model2.Identified;
import app.binding.model2.Typed;
import app.binding.route.RouteSearcher;
import app.binding.service.CachedService;
import app.binding4.TodayTabService;
import app.databinding.service.LiveDataService;
import app.databinding.size.DefaultRouteService;
import app.databinding.size.DefaultServiceConfig;
import app.map.nearby.flow.NearbyServiceImpl;
import app.service.fragment.HomeRouteService;
import app.settings.service.WriteSettingsService;
import app.tools.entry.ToolEntry;

/** The router's service table, as its annotation processor writes it from the classes marked @Service. */
final class ServiceTable {
    private ServiceTable() {
    }

    static void registerAll() {
        AdCallbackBridge.register(Identified.class, BindingEntry.provider(IdentifiedService.class));
        AdCallbackBridge.register(Identified.class, BindingEntry.provider(DefaultRouteService.class));
        AdCallbackBridge.register(Marker.class, BindingEntry.provider(CachedService.class).scope(2));
        AdCallbackBridge.register(Typed.class, BindingEntry.provider(MessageTabService.class));
        AdCallbackBridge.register(Typed.class, BindingEntry.provider(HomeTabService.class));
        AdCallbackBridge.register(Typed.class, BindingEntry.provider(TodayTabService.class));
        AdCallbackBridge.register(Typed.class, BindingEntry.provider(WriteSettingsService.class));
        AdCallbackBridge.register(Typed.class, BindingEntry.provider(HomeRouteService.class));
        AdCallbackBridge.register(Typed.class, BindingEntry.provider(ToolEntry.class));
        AdCallbackBridge.register(RouteSearcher.class, BindingEntry.provider(NearbyServiceImpl.class).scope(2));
        AdCallbackBridge.register(ConfigProvider.class, BindingEntry.provider(DefaultServiceConfig.class));
        AdCallbackBridge.register(Extension.class, BindingEntry.provider(LiveDataService.class).scope(2));
        AdCallbackBridge.register(ActionHandler.class, BindingEntry.provider(ActionHandlerImpl.class));
    }
}
