package app.res.ids;

public final class ResourceIds {
    public static final int RESOURCE_A;
    public static final int RESOURCE_B;
    public static final int RESOURCE_C;

    static {
        RESOURCE_A = 0x7f0802ca;
        RESOURCE_B = 0x7f0802c9;
        RESOURCE_C = 0x7f0802c3;
    }
}
