package app.privacy.dialog

/** One page of the privacy introduction: a picture and the words under it. */
data class PolicyItem(
    val imageRes: Int,
    val description: String
)
