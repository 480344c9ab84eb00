package app.feature.user.remote.model

import com.google.gson.annotations.SerializedName

/** The attribution server's answer: the user's account, whose type tells how the install was attributed. */
class AttributionResponse(
    @SerializedName("user_account") private val userAccount: UserAccount? = null,
) {
    class UserAccount(@SerializedName("account_type") private val accountType: String? = null) {
        fun getAccountType(): String? = accountType
    }

    fun getUserAccount(): UserAccount? = userAccount
}
