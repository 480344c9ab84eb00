package app.http.logging;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Prints what LoggingInterceptor sees (request line, headers, bodies, status and time) to the builder's sink
 */
final class AdConfig {
    private AdConfig() {
    }

    private static void print(LoggingInterceptor.Builder config, boolean request, String message) {
        LogSink sink = config.getSink() != null ? config.getSink() : LogSink.DEFAULT;
        sink.log(config.getType(), config.tagFor(request), message);
    }

    static void logRequest(LoggingInterceptor.Builder config, Request request) {
        print(config, true, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
    }

    static void logRequestBody(LoggingInterceptor.Builder config, Request request) {
        String body = "";
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            try {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                body = buffer.readUtf8();
            } catch (IOException e) {
                body = e.toString();
            }
        }
        print(config, true, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + body);
    }

    static String processBody(String body) {
        return body;
    }

    static void logResponse(LoggingInterceptor.Builder config, long durationMs, boolean success, int code,
                            String headers, List<String> segments) {
        print(config, false, "<-- " + code + (success ? " OK " : " FAILED ") + segments + " (" + durationMs + "ms)\n" + headers);
    }

    static void logResponseBody(LoggingInterceptor.Builder config, long durationMs, boolean success, int code,
                                String headers, String body, List<String> segments) {
        print(config, false, "<-- " + code + (success ? " OK " : " FAILED ") + segments + " (" + durationMs + "ms)\n" + headers + body);
    }
}
