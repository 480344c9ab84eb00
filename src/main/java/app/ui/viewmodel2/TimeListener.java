/*
 * Single-method callback that receives a long time value.
 */
package app.ui.viewmodel2;

public interface TimeListener {

    void onTimeChanged(long time);
}
