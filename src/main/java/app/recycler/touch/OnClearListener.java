/*
 * Callback with no arguments, invoked when a clear action happens.
 */
package app.recycler.touch;

/**
 * 清除回调监听
 *
 */
public interface OnClearListener {

    void onClear();
}
