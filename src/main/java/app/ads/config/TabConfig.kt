/*
 * Describes up to four optional tabs that Gson reads, each a TabItem with type, SDK type, SDK app
 * id, SDK code and promote id. The companion holds six JvmField strings produced at class load by
 * StringCipher or StringDecoder. TabItem compares by content on its four SDK-related fields.
 */
package app.ads.config

import app.util.crypto.StringCipher
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder

class TabConfig {

    companion object {
        @JvmField
        val stringConstant1: String = StringCipher.decrypt(byteArrayOf(), 15)

        @JvmField
        val stringConstant2: String = StringDecoder.decode(byteArrayOf(), 212)

        @JvmField
        val stringConstant3: String = StringDecoder.decode(byteArrayOf(), 95)

        @JvmField
        val stringConstant4: String = StringDecoder.decode(byteArrayOf(), 95)

        @JvmField
        val stringConstant5: String = StringCipher.decrypt(byteArrayOf(), 238)

        @JvmField
        val stringConstant6: String = StringDecoder.decode(byteArrayOf(), 50)
    }



    @SerializedName("tab3")
    var tab3: TabItem? = null

    @SerializedName("tab2")
    var tab2: TabItem? = null

    @SerializedName("tab1")
    var tab1: TabItem? = null

    @SerializedName("tab4")
    var tab4: TabItem? = null

    class TabItem {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("sdkType")
        var sdkType: String = ""

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""

        @SerializedName("sdkCode")
        var sdkCode: String = ""

        @SerializedName("promoteld")
        var promoteId: String = ""

        /**
         * promoteId is left out, so items that differ only in promoteId are equal; any argument
         * that is not a TabItem falls back to identity and is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is TabItem) {
                return this.type == other.type && this.sdkType == other.sdkType && this.sdkAppid == other.sdkAppid && this.sdkCode == other.sdkCode
            }
            return super.equals(other)
        }

        /**
         * Hashes the same four fields as equals with the 31 multiplier, so equal items get equal
         * hashes; promoteId must stay out here as long as equals ignores it.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override
        fun toString(): String {
            // Joins decoded separator strings with all five fields, promoteId included, so two
            // items that equals treats as the same can still print differently.
            return StringDecoder.decode(byteArrayOf(), 144) + this.type + StringCipher.decrypt(byteArrayOf(), 131) + this.sdkType + StringCipher.decrypt(byteArrayOf(), 197) + this.sdkAppid + StringDecoder.decode(byteArrayOf(), 6) + this.sdkCode + StringCipher.decrypt(byteArrayOf(), 34) + this.promoteId + StringCipher.decrypt(byteArrayOf(), 238)
        }
    }

}
