/*
 * Empty interface with no methods, passed to ActionHandler.dispatchWithListener.
 */
package app.binding.action;

public interface ActionListener {
}
