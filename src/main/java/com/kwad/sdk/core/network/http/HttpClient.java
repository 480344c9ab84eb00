/*
 * Performs HTTP requests over HttpURLConnection and packs the outcome into HttpResponse. request
 * handles calls without a request body and can read the reply as text. The two doPost variants
 * build a form-encoded or JSON string and hand it to requestWithBody, which writes it and reads
 * the reply only on status 200. Both catch any exception and pass it to handleError, which swaps
 * the result code for a NetworkError code and message while keeping the HTTP status in httpCode.
 * downloadUrlToStream streams a URL into an OutputStream and reports progress to a listener that
 * can stop it; it lets IOException reach the caller.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.UrlConnectionWrapper;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.framework.base.FrameworkConfig;
import com.xfm.og.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpClient {

    /**
     * Caller headers are applied before the fixed method and property, so the fixed values win on
     * a shared key. The stream is read only when isResponseData is set; otherwise body is the
     * empty string. Any failure is converted by handleError, including a status of 400 or more,
     * for which getInputStream throws.
     */
    public static HttpResponse request(String strUrl, Map<String, String> headers, boolean isResponseData, boolean isPost) {

        URL url = null;
        HttpURLConnection conn = null;
        HttpResponse response = new HttpResponse();
        InputStream inputStream = null;
        byte[] buffer;
        int len;
        StringBuilder builder = new StringBuilder();
        try {
            url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            UrlConnectionWrapper.wrapHttpURLConnection(conn);
            applyHeaders(conn, headers);
            conn.setRequestMethod(StringDecryptKt.decrypt2(new byte[]{}, 82));
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 219));
            // ConnectionHelper.setup runs only when isPost is true; doGet passes true, so every
            // doGet call goes through it.
            if (isPost) {
                ConnectionHelper.setup(conn);
            }
            // httpCode copies the status here because handleError overwrites code and relies on
            // httpCode to keep the real status.
            response.code = conn.getResponseCode();
            response.httpCode = response.code;
            if (isResponseData) {
                inputStream = conn.getInputStream();
                buffer = new byte[1024];
                while ((len = inputStream.read(buffer)) != -1) {
                    builder.append(new String(buffer, 0, len));
                }
            }
            response.body = builder.toString();
        } catch (Exception e) {
            handleError(response, e);
        } finally {
            // Runs on success and on failure; inputStream is still null when reading was skipped
            // or failed before the stream was opened.
            IoUtils.disconnect(conn);
            IoUtils.closeQuietly(inputStream);
        }
        return response;
    }

    /**
     * Returns the first value that parses under a header whose lower-cased key matches the decoded
     * name. It returns -1 when the header is absent or no value parses, and that -1 reaches
     * progress callbacks as the total.
     */
    private static long getContentLength(HttpURLConnection httpURLConnection) {
        long contentLength = -1;
        // 头字段名按小写比较
        final String contentLengthKey = StringDecoder.decode(new byte[]{}, 12);
        for (Map.Entry<String, List<String>> entry : httpURLConnection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null && contentLengthKey.equals(entry.getKey().toLowerCase())) {
                try {
                    // A value that fails to parse is ignored, and the loop goes on to later
                    // entries.
                    contentLength = Long.parseLong(entry.getValue().get(0));
                    break;
                } catch (Throwable ignore) {
                }
            }
        }
        return contentLength;
    }

    public static HttpResponse doGet(String strUrl, Map<String, String> headers) {
        // Passes true for both isResponseData and isPost, so the body is always read and
        // ConnectionHelper.setup is applied.
        return request(strUrl, headers, true, true);
    }

    public static HttpResponse doPost(String strUrl, Map<String, String> headers, Map<String, String> params) {
        String paramStr = null;
        String split = StringDecryptKt.decrypt2(new byte[]{}, 9);
        String and = StringDecoder.decode(new byte[]{}, 10);
        // Each pair is appended as the raw key, the separator, the URL-encoded value, then the
        // joining string; keys are not encoded. Null or empty params leave paramStr null, so
        // requestWithBody sends no body.
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String param = encode(entry.getValue());
                builder.append(entry.getKey()).append(split).append(param).append(and);
            }
            // Drops the last character of the built string, which at this point ends with the
            // joining string appended after the final pair.
            paramStr = builder.substring(0, builder.length() - 1);
        }
        return requestWithBody(strUrl, headers, paramStr, false);
    }

    /**
     * Reads in 1024-byte chunks with a 10 s connect timeout and a 120 s read timeout. A positive
     * rangeLimit only counts bytes, a negative one copies to outputStream until the end or until
     * the listener cancels, and zero reads no body. Returns true whenever no exception escapes,
     * including after a cancel or an early stop. Exceptions are not caught here; they propagate
     * after the finally block releases the streams and connection.
     */
    public static boolean downloadUrlToStream(
            String strUrl,
            OutputStream outputStream,
            long rangeLimit,
            boolean rangeDownload,
            AdHttpResponseListener listener)
            throws IOException {
        boolean isFinished = false;
        URL url = null;
        HttpURLConnection conn = null;
        BufferedInputStream inputStream = null;
        BufferedOutputStream os = null;
        try {
            url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            UrlConnectionWrapper.wrapHttpURLConnection(conn);
            AdHttpResponseHelper.notifyResponseStart(listener);
            conn.setRequestProperty(StringDecryptKt.decrypt2(new byte[]{}, 114), StringDecryptKt.decrypt2(new byte[]{}, 174));
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(120000); // 读取超时2分钟
            conn.setUseCaches(false);
            conn.setDoInput(true);
            if (rangeDownload) {
                conn.setRequestProperty(StringDecryptKt.decrypt2(new byte[]{}, 127), StringDecryptKt.decrypt2(new byte[]{}, 41));
            } else {
                conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 127), StringDecryptKt.decrypt2(new byte[]{}, 108));
            }
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 89), StringDecryptKt.decrypt2(new byte[]{}, 83));
            ConnectionHelper.setup(conn);
            // Reading header fields makes the connection send the request; the length is only
            // passed on to progress callbacks.
            long contentLength = getContentLength(conn);

            inputStream = new BufferedInputStream(conn.getInputStream());
            byte[] buffer = new byte[1024];
            int len;
            long currentLength = 0;
            if (rangeLimit > 0) {
                // 只读取到超过限制长度为止，不写出数据
                while ((len = inputStream.read(buffer)) != -1) {
                    currentLength += len;
                    AdHttpResponseHelper.notifyResponseProgress(listener, currentLength, contentLength);
                    // Stops after the chunk that pushes the count past the limit, so more than
                    // rangeLimit bytes can be read. With rangeLimit 2500 and full reads the counts
                    // are 1024, 2048 and 3072, and the loop exits after the third.
                    if (currentLength > rangeLimit) {
                        break;
                    }
                }
            } else if (rangeLimit < 0) {
                // 完整写出，直到读完或被回调取消
                if (outputStream != null) {
                    // A null outputStream is allowed; the body is then still read and reported,
                    // but discarded.
                    os = new BufferedOutputStream(outputStream);
                }
                while ((len = inputStream.read(buffer)) != -1) {
                    if (os != null) {
                        os.write(buffer, 0, len);
                    }

                    currentLength += len;
                    // Only in this branch does the listener's return value cancel the download;
                    // the positive-limit branch ignores it.
                    boolean cancel = AdHttpResponseHelper.notifyResponseProgress(listener, currentLength,
                            contentLength);
                    if (cancel) {
                        break;
                    }
                }
                if (os != null) {
                    os.flush();
                }
            }
            // Also reached when rangeLimit is 0: neither loop runs, so nothing is read from the
            // body.
            isFinished = true;
            AdHttpResponseHelper.notifyResponseEnd(listener);
        } finally {
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return isFinished;
    }

    /**
     * Returns the empty string both for null or empty input and when the charset is unsupported,
     * so a null parameter value is sent as an empty value.
     */
    private static String encode(String input) {
        if (!TextUtils.isEmpty(input)) {
            try {
                return URLEncoder.encode(input, StringDecryptKt.decrypt2(new byte[]{}, 185));
            } catch (UnsupportedEncodingException e) {
                Logger2.printStackTrace(e);
            }
            return "";
        }
        return "";
    }

    //使用json发送请求
    public static HttpResponse doPost(String strUrl, Map<String, String> headers, JSONObject postData) {
        // A null postData gives a null body, and requestWithBody then writes nothing.
        return requestWithBody(strUrl, headers, postData != null ? postData.toString() : null, true);
    }

    /**
     * Does nothing if either argument is null. setRequestProperty replaces an earlier value for
     * the same key, so the order of calls decides which value is sent.
     */
    private static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers != null && conn != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Caller headers are applied after the content type and ConnectionHelper.setup, so for a
     * shared key they take precedence. Both timeouts are 5 s. The body is written after connect()
     * only when paramStr is non-empty. For any status other than 200, body keeps its initial value
     * while code and httpCode hold the status.
     */
    private static HttpResponse requestWithBody(String strUrl, Map<String, String> headers, String paramStr, boolean isJson) {
        URL url = null;
        HttpURLConnection conn = null;
        HttpResponse response = new HttpResponse();
        OutputStream outputStream = null;
        try {
            url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            UrlConnectionWrapper.wrapHttpURLConnection(conn);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 248));
            if (isJson) {
                conn.setRequestProperty(StringDecryptKt.decrypt2(new byte[]{}, 247), StringDecryptKt.decrypt2(new byte[]{}, 135));
            } else {
                conn.setRequestProperty(StringDecryptKt.decrypt2(new byte[]{}, 176), StringDecryptKt.decrypt2(new byte[]{}, 139));
            }
            ConnectionHelper.setup(conn);
            applyHeaders(conn, headers);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(false);
            conn.connect();

            if (!TextUtils.isEmpty(paramStr)) {
                outputStream = conn.getOutputStream();
                // getBytes encodes with the platform default charset.
                outputStream.write(paramStr.getBytes());  //写入数据
                outputStream.flush();
            }
            response.code = conn.getResponseCode();
            response.httpCode = response.code;
            if (response.code == HttpURLConnection.HTTP_OK) {
                response.body = readStream(conn.getInputStream());
            }
        } catch (Exception e) {
            handleError(response, e);
        } finally {
            IoUtils.disconnect(conn);
            IoUtils.closeQuietly(outputStream);
        }
        return response;
    }

    /**
     * httpCode keeps a status already read, or becomes -1 when code is still 0, meaning the
     * failure came before any status. code and body are then replaced: a timeout gets the TIMEOUT
     * pair, and anything else gets the FAILED message joined with the exception text. Example: a
     * 404 in request makes getInputStream throw, leaving httpCode 404 and code FAILED.errorCode.
     */
    private static void handleError(@NonNull HttpResponse response, Exception e) {
        response.httpCode = (response.code == 0) ? -1 : response.code;
        response.exception = e;
        if (e instanceof SocketTimeoutException) {
            response.code = NetworkError.TIMEOUT.errorCode;
            response.body = NetworkError.TIMEOUT.msg;
        } else {
            response.code = NetworkError.FAILED.errorCode;
            response.body = NetworkError.FAILED.msg + StringDecoder.decode(new byte[]{}, 229) + com.kwad.sdk.utils.IoUtils.throwableToString(e);
        }

        if (FrameworkConfig.isDebug) {
            Logger2.printStackTraceOnly(e);
        }
    }

    /**
     * Returns null if reading fails; the stream is closed either way.
     */
    private static String readStream(InputStream in) {
        try {
            return StreamUtils.readString(in);
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(in);
        }
        return null;
    }
}
