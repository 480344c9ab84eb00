/*
 * Item that exposes an id and a label; each IdentifiedHelper default ignores its argument and
 * returns an empty string.
 */
package app.binding.model2;

public interface Identified {
    Object getId();

    String getLabel();

    public final class IdentifiedHelper {
        public static Object defaultKey(Identified identified) {
            return "";
        }

        public static Object defaultValue(Identified identified) {
            return "";
        }

        public static Object defaultLabel(Identified identified) {
            return "";
        }
    }
}
