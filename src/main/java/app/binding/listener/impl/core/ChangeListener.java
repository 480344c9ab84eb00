/*
 * Single-method callback that receives a string and a boolean flag each time it is invoked.
 */
package app.binding.listener.impl.core;

public interface ChangeListener {
  void onStateChanged(String str, boolean z);
}
