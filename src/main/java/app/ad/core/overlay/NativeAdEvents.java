package app.ad.core.overlay;

/** The events a native ad view reports to its ad: the areas a click can land on. */
public final class NativeAdEvents {
    private NativeAdEvents() {
    }

    public static final class Click {
        private Click() {
        }

        public enum Area {
            DETAIL, SKIP, ACTION
        }
    }
}
