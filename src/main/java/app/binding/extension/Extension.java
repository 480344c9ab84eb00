/*
 * Empty interface with no methods, usable only as a type.
 */
package app.binding.extension;

public interface Extension {
}
