/*
 * Immutable UiEvent that carries one string, set at construction and read back through getValue.
 */
package app.model;

public final class NamedValue extends UiEvent {
   private final String value;

   public NamedValue(String value) {
      super(null);
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
