/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.binding.marker;

public interface Marker {
}
