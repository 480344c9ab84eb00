/*
 * Gson-bound task record with dpId, url, taskid and model; model starts from a StringDecoder
 * result, and the companion exposes three StringCipher results as JvmField constants set at class
 * load.
 */
package app.ads.config

import app.util.crypto.StringCipher
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder

class DpTaskConfig {

    companion object {
        @JvmField
        val stringConstant1: String = StringCipher.decrypt(byteArrayOf(), 135)

        @JvmField
        val stringConstant2: String = StringCipher.decrypt(byteArrayOf(), 213)

        @JvmField
        val stringConstant3: String = StringCipher.decrypt(byteArrayOf(), 56)
    }


    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("taskid")
    var taskid: String = ""

    @SerializedName("model")
    var model: String = StringDecoder.decode(byteArrayOf(), 181)

}
