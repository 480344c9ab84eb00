/*
 * Singleton UiEvent subclass with no data, built with super(null) and reached only through
 * INSTANCE.
 */
package app.model;

public final class EmptyMarkerTwo extends UiEvent {
   public static final EmptyMarkerTwo INSTANCE = new EmptyMarkerTwo();

   private EmptyMarkerTwo() {
      super(null);
   }
}
