/*
 * Single-method listener that receives the new visibility as a boolean.
 */
package app.player.listener;

public interface VisibilityListener {

    void onVisibilityChanged(boolean visible);
}
