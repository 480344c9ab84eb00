/*
 * Holds six on/off feature flags in an immutable object that can only be created through the
 * nested Builder. A Builder starts with debug off and the other five flags on. setDebug can set
 * debug either way, while each disable method can only switch its flag off. build() copies the
 * Builder's current values into a new instance, which then exposes them through read-only getters.
 */
package ads.bridge.core;

public final class AdCallbackBridge {
    private final boolean debug;
    private final boolean compression;
    private final boolean retry;
    private final boolean caching;
    private final boolean logging;
    private final boolean tracking;

    /**
     * Copies each flag once as a primitive value, so changing the Builder after build() never
     * alters an instance that already exists.
     */
    private AdCallbackBridge(Builder builder) {
        this.debug = builder.debug;
        this.retry = builder.retry;
        this.compression = builder.compression;
        this.caching = builder.caching;
        this.logging = builder.logging;
        this.tracking = builder.tracking;
    }

    /**
     * Builder
     */
    public static final class Builder {
        /**
         * No method sets caching, retry, logging, compression or tracking back to true, so once a
         * Builder disables one of them, every later build() from that Builder keeps it off.
         */
        private boolean debug = false;
        private boolean compression = true;
        private boolean retry = true;
        private boolean caching = true;
        private boolean logging = true;
        private boolean tracking = true;

        public Builder() {
        }

        public AdCallbackBridge build() {
            return new AdCallbackBridge(this);
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return self();
        }

        public Builder disableCaching() {
            this.caching = false;
            return self();
        }

        public Builder disableRetry() {
            this.retry = false;
            return self();
        }

        public Builder disableLogging() {
            this.logging = false;
            return self();
        }

        public Builder disableCompression() {
            this.compression = false;
            return self();
        }

        public Builder disableTracking() {
            this.tracking = false;
            return self();
        }

        /**
         * Returns the same Builder so calls can be chained, e.g. new
         * Builder().disableRetry().setDebug(true).build().
         */
        public Builder self() {
            return this;
        }
    }

    public boolean isCaching() {
        return caching;
    }

    public boolean isRetry() {
        return retry;
    }

    public boolean isTracking() {
        return tracking;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLogging() {
        return logging;
    }

    public boolean isCompression() {
        return compression;
    }
}
