package app.routing

import android.content.Context

/** What an initializer hands to the app's start: its provider config, SDK name, intent router and flags. */
interface IntentRouterProvider {
    fun attachProviderConfig()

    fun initialize(context: Context?) {
        attachProviderConfig()
        router = createRouter()
    }

    fun getSdkName(): String

    fun createRouter(): IntentRouter?

    val featureFlags: FeatureFlags

    companion object {
        /** The intent router that the initializer created. */
        var router: IntentRouter? = null
    }
}
