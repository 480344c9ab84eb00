package app.databinding.mapper4

import app.binding.model.ActionType

/** One card of the permission checklist: what it opens, and how it shows. */
data class ActionItem(val type: ActionType, val iconRes: Int, val name: String, val description: String, val label: String)
