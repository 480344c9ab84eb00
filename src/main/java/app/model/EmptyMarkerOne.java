/*
 * Singleton UiEvent subclass with no data, built with super(null) and reached only through
 * INSTANCE.
 */
package app.model;

public final class EmptyMarkerOne extends UiEvent {
   public static final EmptyMarkerOne INSTANCE = new EmptyMarkerOne();

   private EmptyMarkerOne() {
      super(null);
   }
}
