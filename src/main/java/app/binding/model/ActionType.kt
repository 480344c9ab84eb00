package app.binding.model

/** The kind of a watermark template; it picks the colour of the stamp's header. */
enum class ActionType { ONE, TWO, THREE, FOUR, NONE }
