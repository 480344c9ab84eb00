/*
 * Declares no members; classes implement it only to carry this type.
 */
package app.recycler.touch;

public interface RecyclerMarker {
}
