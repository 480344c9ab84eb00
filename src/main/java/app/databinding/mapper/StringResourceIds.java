/*
 * Holds one fixed integer resource id, which the static block assigns.
 */
package app.databinding.mapper;

public final class StringResourceIds {
    public final static int RESOURCE_ID;

    static {
        RESOURCE_ID = 0x7f11016c;
    }

    private StringResourceIds() {};
}
