package app.ui.model

data class ListItem(
    var imageRes: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var visible: Boolean = false,
    var detail: String = "",
    var onClick: () -> Unit = {}
)
