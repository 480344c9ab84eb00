/*
 * Pairs a message with a detail string. Instances are built through the nested fluent Builder,
 * whose static readers feed the constructor. Both fields stay null unless set, and they remain
 * changeable through setters after construction.
 */
package app.net.model;

import app.util.crypto.StringDecryptKt;

public class Response2 {
    private String message;
    private String detail;

    /**
     * Copies both fields, so later changes to the builder do not reach this object.
     */
    public Response2(Builder builder) {
        this.message = Builder.readMessage(builder);
        this.detail = Builder.readDetail(builder);
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // The message and the detail each follow a decoded label and sit in single quotes, and the
        // text closes with a brace.
        return StringDecryptKt.decrypt(new byte[]{}, 0)
                + message + "'" + StringDecryptKt.decrypt(new byte[]{}, 100) + detail + "'}";
    }

    /**
     * The with* methods return this so calls chain; an unset field stays null.
     */
    public static class Builder {
        private String message;
        private String detail;

        public Builder() {
        }

        public static String readDetail(Builder b) {
            return b.detail;
        }

        public static String readMessage(Builder b) {
            return b.message;
        }

        public String getMessage() {
            return message;
        }

        public String getDetail() {
            return detail;
        }

        public Builder withDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Each call returns a new Response2 holding the builder's current values.
         */
        public Response2 build() {
            return new Response2(this);
        }
    }
}
