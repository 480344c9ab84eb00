/*
 * Rewrites each outgoing request so that it carries the builder's configured headers. When logging
 * is on, it also logs the request, times the call and logs the response. Requests whose body
 * subtype contains any of four decoded strings go to AdConfig.logRequestBody, and all other
 * requests go to AdConfig.logRequest. Responses whose subtype contains one of a separate set of
 * four decoded strings have their body read, passed through AdConfig.processBody, logged, and
 * replaced by the processed text.
 */
package app.http.logging;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.crypto.StringDecryptKt;

public class LoggingInterceptor implements Interceptor {

    private Builder config;
    private boolean loggingEnabled;

    /**
     * Keeps the builder itself, so later addHeader or setLogger calls on it still affect this
     * interceptor; only the enabled flag is copied, and it is fixed here.
     */
    private LoggingInterceptor(Builder builder) {
        this.config = builder;
        this.loggingEnabled = builder.enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Each buildHeaders call builds a fresh Headers, and an empty configuration leaves the
        // request untouched. Otherwise the configured headers replace all request headers, then
        // each original name is added back: configured A: 1 plus request A: 2 sends both values.
        if (config.buildHeaders().size() > 0) {
            Headers headers = request.headers();
            Set<String> names = headers.names();
            Iterator<String> iterator = names.iterator();
            Request.Builder newBuilder = request.newBuilder();
            newBuilder.headers(config.buildHeaders());
            while (iterator.hasNext()) {
                String next = iterator.next();
                // headers.get returns the last value for a name, so a name that appears more than
                // once in the request is added back once, with that value.
                newBuilder.addHeader(next, headers.get(next));
            }
            request = newBuilder.build();
        }
        // This check runs after the header rewrite, so the configured headers are sent even when
        // logging is off.
        if (!loggingEnabled || config.logger() == LogBackend.OFF) {
            return chain.proceed(request);
        }

        // A missing body, or a body without a content type, leaves requestType null and takes the
        // logRequest path.
        MediaType requestMediaType = request.body() != null ? request.body().contentType() : null;
        String requestType = requestMediaType != null ? requestMediaType.subtype() : null;

        if (requestType != null && (requestType.contains(StringDecryptKt.decrypt2(new byte[]{}, 149)) ||
                requestType.contains(StringDecryptKt.decrypt2(new byte[]{}, 29)) ||
                requestType.contains(StringDecryptKt.decrypt2(new byte[]{}, 140)) ||
                requestType.contains(StringDecoder.decode(new byte[]{}, 45)))) {
            AdConfig.logRequestBody(config, request);
        } else {
            AdConfig.logRequest(config, request);
        }

        // Only chain.proceed is timed, and the result is reported in whole milliseconds.
        final long requestStartTime = System.nanoTime();
        Response response = chain.proceed(request);
        List<String> tag = new ArrayList<>();
        // When the request tag is present it must be a Request; its encoded path segments go to
        // the response log, otherwise an empty list is passed.
        if (request.tag() != null) {
            tag = ((Request) request.tag()).url().encodedPathSegments();
        }
        long requestDuration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - requestStartTime);
        String headersString = response.headers().toString();
        // The HTTP status code is the value passed in the requestId position.
        int requestId = response.code();
        boolean success = response.isSuccessful();
        ResponseBody sourceBody = response.body();
        MediaType contentType = sourceBody.contentType();
        String type = contentType != null ? contentType.subtype() : null;

        // Only responses matching one of these subtypes have their body read; all other responses
        // are logged without the body and returned unchanged.
        if (type != null && (type.contains(StringDecryptKt.decrypt2(new byte[]{}, 199)) ||
                type.contains(StringDecryptKt.decrypt2(new byte[]{}, 245)) ||
                type.contains(StringDecoder.decode(new byte[]{}, 153)) ||
                type.contains(StringDecoder.decode(new byte[]{}, 187)))) {
            // reading the body consumes it, so the response gets a fresh one
            ResponseBody updatedBody = null;
            try {
                // string() loads the whole body into memory.
                String updatedBodyString = sourceBody.string();
                updatedBodyString = AdConfig.processBody(updatedBodyString);
                AdConfig.logResponseBody(config, requestDuration, success, requestId, headersString, updatedBodyString, tag);
                // The replacement body keeps the original content type but carries the processed
                // text, so its length can differ from the original.
                updatedBody = ResponseBody.create(contentType, updatedBodyString);
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is rethrown after printing, so the caller sees the failure and no
                // response is returned.
                throw e;
            }
            return response.newBuilder().body(updatedBody).build();
        } else {
            AdConfig.logResponse(config, requestDuration, success, requestId, headersString, tag);
        }
        return response;
    }

    public static class Builder {

        /**
         * This field is static, so setDefaultTag on any Builder changes the fallback that tagFor
         * returns for every Builder.
         */
        private static String defaultTag = StringDecryptKt.decrypt2(new byte[]{}, 231);
        private boolean enabled;
        private String tag;
        private String fallbackTag;
        private int type = android.util.Log.INFO;
        private Headers.Builder headers;
        private LogSink sink;
        private LogBackend logger;

        public Builder() {
            headers = new Headers.Builder();
            logger = LogBackend.DEFAULT;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDefaultTag(String tag) {
            defaultTag = tag;
            return this;
        }

        public Builder setFallbackTag(String tag) {
            this.fallbackTag = tag;
            return this;
        }

        /**
         * A null or empty chosen tag falls back to defaultTag. With tag empty and fallbackTag net,
         * tagFor(true) gives defaultTag and tagFor(false) gives net.
         */
        public String tagFor(boolean app) {
            if (app) {
                return TextUtils.isEmpty(tag) ? defaultTag : tag;
            } else {
                return TextUtils.isEmpty(fallbackTag) ? defaultTag : fallbackTag;
            }
        }

        public Builder setSink(LogSink sink) {
            this.sink = sink;
            return this;
        }

        public LogSink getSink() {
            return sink;
        }

        /**
         * set replaces any earlier value for the key: addHeader(A, 1) followed by addHeader(A, 2)
         * keeps only A: 2.
         */
        public Builder addHeader(String key, String value) {
            headers.set(key, value);
            return this;
        }

        public Headers buildHeaders() {
            return headers.build();
        }

        public Builder setLogger(LogBackend logger) {
            this.logger = logger;
            return this;
        }

        public LogBackend logger() {
            return logger;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public int getType() {
            return type;
        }

        public LoggingInterceptor build2() {
            return new LoggingInterceptor(this);
        }
    }
}
