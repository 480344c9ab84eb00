/*
 * Row data for the menu list; action runs when its row is tapped.
 */
package app.menu.items

data class ItemModel(
    val iconRes: Int = 0, // 图标资源ID
    val title: String = "",
    val subtitle: String = "",
    val type : Int = -1,
    val action :(()->Unit) ={}
)
