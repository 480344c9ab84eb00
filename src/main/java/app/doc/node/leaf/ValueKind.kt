package app.doc.node.leaf

/** How a template row is shown and filled: a fixed text, an input, a looked-up value or a photo. */
enum class ValueKind { LABEL, TEXT, OBJECT, IMAGE }
