/*
 * Carries a prompt's loading and finish messages, id, type, two icon/text pairs and button text;
 * Gson fills it and Serializable lets it travel whole. The getters turn null fields into empty
 * strings, except the two messages, which fall back to StringDecoder or StringCipher results.
 */
package app.ads.config

import app.core.constants.AppConstants
import app.util.crypto.StringCipher
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder
import java.io.Serializable

class PromptMessage : Serializable {
    companion object {
        /**
         * Read from AppConstants.defaultValue() once, when the companion is first initialized.
         */
        val defaultValue: String = AppConstants.defaultValue()

        @JvmField
        val lookupKey: String = StringCipher.decrypt(byteArrayOf(), 148)
    }

    @SerializedName("loadingMsg")
    var loadingMsg: String? = null

    @SerializedName("finshMsg")
    var finishMsg: String? = null

    @SerializedName("msgId")
    var msgId: String = ""

    @SerializedName("msgType")
    var msgType: String = ""

    /**
     * Nullable despite the empty default, so this and the other nullable fields may hold null; the
     * matching OrEmpty getter turns that into an empty string.
     */
    @SerializedName("icon1")
    var icon1: String? = ""

    @SerializedName("text1")
    var text1: String? = ""

    @SerializedName("icon2")
    var icon2: String? = ""

    @SerializedName("text2")
    var text2: String? = ""

    @SerializedName("btnText")
    var btnText: String? = ""

    @SerializedName("per")
    var per: String = StringCipher.decrypt(byteArrayOf(), 198)

    fun getLoadingMsgOrDefault(): String = this.loadingMsg ?: StringDecoder.decode(byteArrayOf(), 131)

    fun getText2OrEmpty(): String = this.text2 ?: ""

    fun getBtnTextOrEmpty(): String = this.btnText ?: ""

    fun getIcon1OrEmpty(): String = this.icon1 ?: ""

    fun getText1OrEmpty(): String = this.text1 ?: ""

    fun getIcon2OrEmpty(): String = this.icon2 ?: ""

    fun getFinishMsgOrDefault(): String = this.finishMsg ?: StringCipher.decrypt(byteArrayOf(), 38)
}
