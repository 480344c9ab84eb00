/*
 * Gathers class literals for a fixed set of application, SDK, database, view and component types
 * into one public array. Each literal is a compile-time reference, so every listed type must exist
 * on the classpath for this file to compile. Listing a type here makes it reachable from this
 * class. No method is defined, so the array is only useful to code that reads the field.
 */
package com.obnelia.keep;

import com.adapters.AdapterActivity;
import com.adapters.AdapterServiceRegistry;
import com.ads.adapters.AppLogAdapter;
import com.ads.adapters.ConfigHelper;
import com.ads.adapters.CountdownCircleView;
import com.ads.adapters.DefaultScreenActivity;
import com.ads.adapters.EventTracker;
import com.ads.adapters.InsetsAwareView;
import com.ads.adapters.KuaishouAdapter;
import com.ads.adapters.SdkBridge;
import com.ads.adapters.WindowSetupActivity;
import com.adnetwork.AdNetworkView;
import com.ixdatro.GdtAdapter;
import com.ads.AdController;
import com.ads.Analytics;
import com.ads.BackButtonView;
import com.ads.CircleCountdownView;
import com.ads.ComponentRegistry;
import com.ads.JustifiedTextView;
import com.ads.LoggingService;
import com.ads.PluginAppInitializer;
import com.ads.PopupActivity;
import com.ads.RippleButtonLayout;
import com.lanravex.ads.AdLogConstants;
import com.adsupport.AdServiceInitializer;
import com.adsupport.AdSupportActivity;
import com.adsupport.AdSupportHelper;
import com.lanravex.ads.DeepLinkActivity;
import com.lanravex.ads.RedPackWidget;
import com.lanravex.ads.ToolbarActivity;
import com.ap.impl.sdk.network.jjpuhykxboikt;
import com.app.db.AppDatabase;
import com.app.db.AppDatabase_Impl;
import com.app.db.HisTodayDatabase;
import com.app.db.HisTodayDatabase_Impl;
import com.app.db.KeyValueDatabase;
import com.app.db.KeyValueDatabase_Impl;
import com.app.db.KvDatabase;
import com.app.db.KvDatabase_Impl;
import com.app.db.WorkDatabase;
import com.app.db.WorkDatabase_Impl;
import com.bd.sdk.openadsdk.api.factory.a.zzolaaydnacoanreyad;
import com.boot.component.BootComponent;
import com.core.CoreActivity;
import com.core.CoreComponent;
import com.core.CoreDialogActivity;
import com.core.CoreDismissibleActivity;
import com.core.CoreHelper;
import com.core.CoreInitializer;
import com.core.CoreManager;
import com.core.CoreScreenActivity;
import com.core.CoreView;
import com.core.CoreViewActivity;
import com.core.SecondaryScreenActivity;
import com.early.startup.EarlyStartup;
import com.entry.extension.ExtensionComponent;
import com.entry.startup.AppStartup;
import com.v.wallpaper.LiveWallpaperService;
import com.extras.ExtrasComponent;
import com.extras.ads.ExtraAdComponent;
import com.extras.core.ExtraCoreActivity;
import com.extras.main.ExtraMainActivity;
import com.extras.wrapper.WrapperRegistry;
import com.feature.AdManager;
import com.feature.FeatureActivity;
import com.feature.FeatureComponent;
import com.feature.FeatureManager;
import com.velmetro.HeadlineAdAdapter;
import com.velmetro.NativeKeys;
import com.velmetro.NoticeActivity;
import com.velmetro.PageLoadActivity;
import com.velmetro.PushInitializer;
import com.feature.ServiceRegistry;
import com.global.component.GlobalComponent;
import com.obnelia.HostModule;
import com.obnelia.HostRegistry;
import com.obnelia.UmengEventBridge;
import com.akf.core.RatioFrameLayout;
import com.akf.core.WakeResultReceiver;
import com.obnelia.modules.ModulesComponent;
import com.obnelia.parts.PartsActivity;
import com.obnelia.parts.PartsComponent;
import com.obnelia.parts.PartsView;
import com.akf.provider.AppFileProvider;
import com.akf.settings.OrderedMapHolder;
import com.weltetec.clx.HostActivity;
import com.iconpack.icons.IconComponent;
import com.launch.splash.SplashActivity;
import com.gw.qaq.LauncherActivity;
import com.library.init.LibraryInitializer;
import com.main.MainSplashActivity;
import com.welraren.app.AppApplication;
import com.welraren.init.FragmentHostActivity;
import com.main.init.RedPackWidgetProvider;
import com.welraren.init.SdkModule;
import com.app.launch.LaunchActivity;
import com.main.nativebridge.BridgeModule;
import com.welraren.nativebridge.ServiceMapProvider;
import com.zallazo.wake.WakeActivity;
import com.main.wake.WakeHelper;
import com.main.widget.MainWidgetProvider;
import com.zallazo.widget.WidgetContracts;
import com.mb.sdk.video.dynview.ordercamp.ppvyqpumdqoquhqdn;
import com.mb.sdk.video.dynview.ordercamp.zzffkxoanreyad;
import com.module.init.ModuleAppInitializer;
import com.panel.settings.SettingsActivity;
import com.modules.extras.ExtrasModule;
import com.modules.feature.FeatureModule;
import com.modules.host.HostModuleEntry;
import com.modules.main.MainModule;
import com.modules.parts.PartsModule;
import com.modules.platform.PlatformModule;
import com.aaw.ads.NativeAdActivity;
import com.nativelib.nativeapi.NativeBridge;
import com.res.icon.NotifyIconProvider;
import com.hzx.tluw.RecyclingImageView;
import com.parts.adnetwork.AdNetworkComponent;
import com.parts.adsupport.AdSupportComponent;
import com.parts.extras.PartsExtra;
import com.renbevia.widget.RoundedImageView;
import com.renbevia.device.DeviceIdentity;
import com.renbevia.device.PluginManager2;
import com.platform.device.SingleFragmentActivity;
import com.renbevia.tabs.TabSwitcherLayout;
import com.be.q.ReflectionInitializer;
import com.service.init.ServiceInitializer;
import com.shared.component.SharedComponent;
import com.startup.init.AppInitializer;
import com.strings.codec.StringDecoder;
import com.support.component.SupportComponent;
import com.app.ui.AdaptiveHeightView;
import com.ui.AnalyticsHelper;
import com.app.ui.DismissibleDialogActivity;
import com.app.ui.PushWakeActivity;
import com.pay.wrapper.HalfHeightScrollView;
import com.pay.wrapper.LocalBindService;
import com.pay.wrapper.ModuleRegistry;
import com.pay.wrapper.NetworkImageView;
import com.pay.wrapper.OrderPayChannel;
import com.pay.wrapper.ProviderRegistry;
import com.pay.wrapper.PushReceiver;
import com.pay.wrapper.PushUtil;
import com.pay.wrapper.SdkInitializer;
import com.pay.wrapper.SolarEngineAdapter;
import com.wrapper.WrapperComponent;
import com.wrapper.WrapperFragmentActivity;

/**
 * The array is a public, mutable instance field, and a fresh copy is built for each instance.
 * Evaluating a class literal does not run that class's static initializer, so building the array
 * triggers no initialization code in the listed types. KeepHelper and WindowInsetsView appear
 * without an import, so they must resolve from this same package. WidgetContracts.Marker is a
 * nested type and is listed on its own, separate from its enclosing class. The trailing comma
 * after the last element is legal Java array syntax. To add or remove a type, edit the array and
 * its import together, or the file stops compiling.
 */
public class ClassKeepList {

    // Direct references to the listed classes
    public Class<?>[] clzz = new Class<?>[] {
            AppStartup.class,
            HostActivity.class,
            ReflectionInitializer.class,
            SplashActivity.class,
            NativeAdActivity.class,
            LibraryInitializer.class,
            LauncherActivity.class,
            LiveWallpaperService.class,
            AppInitializer.class,
            ModuleAppInitializer.class,
            BootComponent.class,
            ExtensionComponent.class,
            SupportComponent.class,
            IconComponent.class,
            NotifyIconProvider.class,
            SharedComponent.class,
            GlobalComponent.class,
            EarlyStartup.class,
            ServiceInitializer.class,
            StringDecoder.class,
            AppDatabase_Impl.class,
            KvDatabase_Impl.class,
            KeyValueDatabase_Impl.class,
            WorkDatabase_Impl.class,
            HisTodayDatabase_Impl.class,
            PushInitializer.class,
            HostModule.class,
            ServiceMapProvider.class,
            ProviderRegistry.class,
            WrapperRegistry.class,
            ModuleRegistry.class,
            ServiceRegistry.class,
            UmengEventBridge.class,
            ComponentRegistry.class,
            HostModuleEntry.class,
            SolarEngineAdapter.class,
            KuaishouAdapter.class,
            AppLogAdapter.class,
            GdtAdapter.class,
            AdapterServiceRegistry.class,
            ExtraAdComponent.class,
            HostRegistry.class,
            OrderPayChannel.class,
            HeadlineAdAdapter.class,
            AdLogConstants.class,
            PluginAppInitializer.class,
            WrapperComponent.class,
            PartsComponent.class,
            BridgeModule.class,
            ModulesComponent.class,
            FeatureComponent.class,
            EventTracker.class,
            CoreComponent.class,
            PushUtil.class,
            NativeKeys.class,
            AdSupportComponent.class,
            CoreHelper.class,
            ConfigHelper.class,
            CoreManager.class,
            SdkModule.class,
            AdServiceInitializer.class,
            SdkInitializer.class,
            AdSupportHelper.class,
            CoreInitializer.class,
            NoticeActivity.class,
            SettingsActivity.class,
            AnalyticsHelper.class,
            AdController.class,
            WidgetContracts.class,
            WidgetContracts.Marker.class,
            PluginManager2.class,
            AppDatabase.class,
            Analytics.class,
            DeviceIdentity.class,
            KvDatabase.class,
            AdManager.class,
            KeyValueDatabase.class,
            SdkBridge.class,
            WorkDatabase.class,
            HisTodayDatabase.class,
            ExtrasComponent.class,
            FeatureManager.class,
            FeatureModule.class,
            jjpuhykxboikt.class,
            PushReceiver.class,
            WakeResultReceiver.class,
            PushWakeActivity.class,
            zzolaaydnacoanreyad.class,
            ExtrasModule.class,
            DefaultScreenActivity.class,
            MainSplashActivity.class,
            DismissibleDialogActivity.class,
            WakeActivity.class,
            WakeHelper.class,
            AppFileProvider.class,
            LocalBindService.class,
            ppvyqpumdqoquhqdn.class,
            MainModule.class,
            CoreActivity.class,
            PartsActivity.class,
            AdapterActivity.class,
            CoreScreenActivity.class,
            MainWidgetProvider.class,
            CoreDialogActivity.class,
            RedPackWidgetProvider.class,
            RedPackWidget.class,
            ExtraCoreActivity.class,
            KeepHelper.class,
            ToolbarActivity.class,
            WindowSetupActivity.class,
            zzffkxoanreyad.class,
            LaunchActivity.class,
            PopupActivity.class,
            PartsExtra.class,
            FeatureActivity.class,
            AppApplication.class,
            SingleFragmentActivity.class,
            FragmentHostActivity.class,
            DeepLinkActivity.class,
            WrapperFragmentActivity.class,
            CoreViewActivity.class,
            PageLoadActivity.class,
            PartsModule.class,
            ExtraMainActivity.class,
            AdSupportActivity.class,
            SecondaryScreenActivity.class,
            LoggingService.class,
            CoreDismissibleActivity.class,
            AdNetworkComponent.class,
            OrderedMapHolder.class,
            PlatformModule.class,
            RatioFrameLayout.class,
            CountdownCircleView.class,
            RippleButtonLayout.class,
            JustifiedTextView.class,
            CoreView.class,
            TabSwitcherLayout.class,
            WindowInsetsView.class,
            HalfHeightScrollView.class,
            AdNetworkView.class,
            BackButtonView.class,
            CircleCountdownView.class,
            RecyclingImageView.class,
            NetworkImageView.class,
            PartsView.class,
            RoundedImageView.class,
            InsetsAwareView.class,
            AdaptiveHeightView.class,
            NativeBridge.class,
    };


}
