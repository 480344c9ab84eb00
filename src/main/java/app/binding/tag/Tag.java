/*
 * Empty interface without methods, serving only as a type marker.
 */
package app.binding.tag;

public interface Tag {
}
