/*
 * Empty interface that declares no methods for implementers to provide.
 */
package app.dialog.result;

public interface FragmentHook {
}
