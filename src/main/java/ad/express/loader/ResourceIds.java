/*
 * Exposes one int constant, adLayoutId, set once in a static initializer.
 */
package ad.express.loader;

public final class ResourceIds {

    public static final int adLayoutId;

    static {
        adLayoutId = 2131230827;
    }
}
