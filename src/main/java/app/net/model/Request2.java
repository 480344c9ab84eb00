/*
 * Carries request data: a body, a URL, an entity tag, a cached flag and a status code. Instances
 * are made through the nested Builder, where callers chain with* calls and then call build(). The
 * constructor copies each builder field through the static read helpers, so the result does not
 * refer back to the builder. The outer setters can still change any field afterwards.
 */
package app.net.model;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

public class Request2 {
    private String body;
    private String url;
    private String etag;
    private boolean cached = false;
    /**
     * The value -1 marks a status code that was never set; the setter accepts any int, including
     * negatives.
     */
    private int statusCode = -1;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isCached() {
        return cached;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Copies all five fields. A builder with nothing set gives null strings, cached false and
     * status -1.
     */
    public Request2(Builder builder) {
        this.statusCode = Builder.readStatusCode(builder);
        this.url = Builder.readUrl(builder);
        this.cached = Builder.readCached(builder);
        this.body = Builder.readBody(builder);
        this.etag = Builder.readEtag(builder);
    }

    /**
     * Fluent builder: each with* method stores its value and returns this, so calls chain; an
     * unset field keeps its default.
     */
    public static class Builder {
        private String body;
        private String url;
        private String etag;
        private boolean cached = false;
        private int statusCode = -1;

        public Builder() {

        }

        /**
         * These static readers are how the outer constructor pulls fields from a builder; each
         * returns the same value as the matching getter.
         */
        public static String readEtag(Builder b) {
            return b.etag;
        }

        public static String readUrl(Builder b) {
            return b.url;
        }

        public static String readBody(Builder b) {
            return b.body;
        }

        public static int readStatusCode(Builder b) {
            return b.statusCode;
        }

        public static boolean readCached(Builder b) {
            return b.cached;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public String getEtag() {
            return etag;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public Builder withEtag(String etag) {
            this.etag = etag;
            return this;
        }

        public boolean isCached() {
            return cached;
        }

        public Builder withCached(boolean cached) {
            this.cached = cached;
            return this;
        }

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public String getBody() {
            return body;
        }

        public Builder withBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Each call makes a new, separate Request2 from the current fields, so one builder can
         * produce several requests.
         */
        public Request2 build() {
            return new Request2(this);
        }
    }

    @Override
    public String toString() {
        // Prints the status code, then the URL, cached flag, body and tag after decoded labels;
        // the string values sit in single quotes and the text ends with a brace.
        return StringDecoder.decode(new byte[]{}, 190) + statusCode
                + StringDecoder.decode(new byte[]{}, 0) + url + "'"
                + StringDecryptKt.decrypt(new byte[]{}, 167) + cached
                + StringDecryptKt.decrypt(new byte[]{}, 176) + body + "'"
                + StringDecoder.decode(new byte[]{}, 179) + etag + "'}";
    }
}
