/*
 * Completion callback whose onSuccess does nothing unless an implementer overrides it.
 */
package app.binding.action;

public interface ActionCallback {
    default void onSuccess() {
    }
}
