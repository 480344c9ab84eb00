/*
 * Single-method callback that receives the new visibility as a boolean.
 */
package app.player.listener;

public interface VisibilityCallback {

    void onVisibilityChanged(boolean visible);
}
