/*
 * Single-method callback interface whose implementers react in onClose.
 */
package app.ad.overlay;

public interface OnCloseListener {
     void onClose();
}
