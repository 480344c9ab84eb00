package app.sdk.ads.account.manager

import app.cache.flags.SdkManager

/** The signed-in account as the debug page shows it: its user id, empty when no one is signed in. */
class AccountManager private constructor() {

    fun status(): String = SdkManager.getUserId()

    companion object {
        private val sharedInstance by lazy { AccountManager() }

        @JvmStatic
        fun getInstance(): AccountManager = sharedInstance
    }
}
