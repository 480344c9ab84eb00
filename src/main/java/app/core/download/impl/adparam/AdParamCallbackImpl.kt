package app.core.download.impl.adparam

import ads.bridge.core.AdSdkManager
import app.ads.core.manager.AdManager

/** Gives the ad requests the ids that the ad SDK manager holds (android id, oaid). */
class AdParamCallbackImpl : AdManager.ADParamCallback {
    override fun getParams(): Map<String, String> {
        val info = AdSdkManager.getInstance().primaryInfo
        return info.keySet().associateWith { info.get(it)?.toString() ?: "" }
    }
}
