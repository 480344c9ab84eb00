package app.provider.bridge.host.base

import android.app.Application
import android.content.Context
import app.config.store2.ConfigStore
import app.core.holder.AppInfoSource
import app.crypto.aes.ApplicationHolder
import app.core.holder.ConfigHolder
import app.entry.AppHelper
import app.provider.bridge.delegate.ProviderConfig
import app.router.api.core.launcher.RouteBuilder
import app.routing.IntentRouter
import app.startup.base.AdCallbackBridge
import com.extras.main.ExtraMainActivity

/**
 * The app's initializer as the application supplies it: the app gives its intent router, secret key,
 * name, provider config and info source, and the start-up reaches each of them. It also gives the router
 * the app's routes (the tabbed home).
 */
abstract class AppDelegateBase(application: Application) : AdCallbackBridge(application) {

    abstract fun getIntentRouter(): IntentRouter

    abstract fun getSecretKey(): String

    abstract fun getAppName(): String

    abstract fun getProviderConfig(): ProviderConfig

    abstract fun getInfoSource(): AppInfoSource

    open fun onAttach(context: Context) {}

    /** The secret key is known: the config holder signs requests with it. */
    open fun onSecretKeyReady(secretKey: String, canReplace: Boolean) {
        if (canReplace || configHolder.secretKey.isEmpty()) configHolder.secretKey = secretKey
    }

    override val appComponent: ProviderConfig by lazy { getProviderConfig() }

    override val configHolder: ConfigHolder by lazy { ConfigHolder(appContext, getAppName()) }

    override val channelName: String
        get() = getAppName()

    override fun createRouter(): IntentRouter? = getIntentRouter()

    override fun attachBaseContext(androidContext: Context?) {
        // the stored config is read while the start runs, before the module initializers
        ApplicationHolder.init(appContext)
        androidContext?.let { onAttach(it) }
        initialize(androidContext)
        super.attachBaseContext(androidContext)
        // after the module initializers: the info source that SdkInitializer installs is the one that answers
        getInfoSource().init(appContext)
    }

    override fun onPreInit() {
        super.onPreInit()
        AppHelper.init(appContext)
        RouteBuilder.getInstance().register(ConfigStore.HOME_ROUTE, ExtraMainActivity::class.java)
        onSecretKeyReady(getSecretKey(), false)
    }
}
