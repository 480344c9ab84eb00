/*
 * Callback with no arguments, invoked once some operation has finished.
 */
package app.recycler.touch;

/**
 * 完成回调监听
 *
 */
public interface FinishCallback {

    void onFinished();
}
