/*
 * Abstract base for UI events; the constructor ignores its argument.
 */
package app.model

abstract class UiEvent(@Suppress("UNUSED_PARAMETER") marker: Any?)
