/*
 * Exposes a single integer type code through getType.
 */
package app.binding.model2;

public interface Typed {
    int getType();
}
