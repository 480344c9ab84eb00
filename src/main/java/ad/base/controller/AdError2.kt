package ad.base.controller

import org.json.JSONObject

/** Why an ad load or show failed, as the ad facade reports it. */
class AdError2(val code: Int, val message: String?) {

    fun toJson(): String = JSONObject().put("code", code).put("message", message ?: "").toString()

    override fun toString(): String = toJson()
}
