/*
 * Performs blocking HTTP GET, POST, multipart and download calls through one shared static
 * OkHttpClient and reports outcomes in HttpResponse objects instead of throwing, apart from
 * downloadUrlToStream. Each public request method builds a Request, adds common headers (the
 * multipart POST skips them) and then caller headers, executes synchronously on the calling thread
 * and copies the status code into both statusCode and code. Any exception goes to handleException,
 * which replaces code and body with a network error and may recover a status code from the message
 * text. Response bodies are decompressed with GZIP when a response header matches the decoded
 * encoding value.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;
import com.xfm.og.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class HttpRequester {

    /**
     * Case-insensitive pattern whose first capture group handleException parses as an integer
     * status code from an IOException message.
     */
    private static final Pattern errorCodePattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 59), Pattern.CASE_INSENSITIVE);
    /**
     * Built lazily by getClient only in debug mode, as a copy of client with unchanged settings.
     */
    private static OkHttpClient debugClient = null;

    /**
     * Public and mutable; readBody reads it on every call, so changing it affects all later body
     * decoding.
     */
    public static String charsetName = StringDecoder.decode(new byte[]{}, 227);

    /**
     * Built during class initialisation, when client is still null, so createClient always takes
     * its build branch here.
     */
    public static OkHttpClient client = createClient();


    /**
     * 根据不同场景创建Otkhhttp client
     *
     * @return 对应的OkHttp client
     */
    public static OkHttpClient getClient() {
        // Both branches hand out a long-lived shared instance; callers should not shut it down.
        if (FrameworkConfig.isDebug) {
            if (debugClient == null) {
                final OkHttpClient.Builder builder = client.newBuilder();
                debugClient = builder.build();
            }
            return debugClient;
        } else {
            return client;
        }
    }

    private static OkHttpClient createClient() {
        if (client == null) {
            // Connect timeout 3 s and read timeout 6 s; the connection specs also allow cleartext,
            // so plain http URLs are accepted.
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(6000, TimeUnit.MILLISECONDS)
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            // A failure while installing the custom resolver is only logged, leaving the client on
            // OkHttp's default DNS.
            try {
                builder.dns(new DnsResolver());
            } catch (Throwable e) {
                Logger2.printStackTrace(e);
            }
            client = builder.build();
        }
        return client;
    }


    /**
     * 执行请求
     *
     * @param url           请求的url
     * @param requestHeader 请求的请求头
     * @param bodyAdapter   需要适配body
     * @param addCommon     是否需要添加公共参数
     * @return 执行结果
     */
    public static HttpResponse executeGet(String url, @Nullable Map<String, String> requestHeader,
                                          boolean bodyAdapter, boolean addCommon) {
        final HttpResponse result = new HttpResponse();
        try {
            // An invalid url makes the builder throw inside the try, so it ends up in
            // handleException rather than escaping.
            Request.Builder builder = new Request.Builder().url(url);
            if (addCommon) {
                addCommonHeaders(builder);
            }

            addHeaders(builder, requestHeader);
            final Request okReq = builder.build();
            final Response execute = getClient().newCall(okReq).execute();
            // statusCode and code start equal; code is replaced only if a later step throws and
            // handleException runs.
            int statusCode = execute.code();
            result.statusCode = statusCode;
            result.code = statusCode;
            // With bodyAdapter false the body is never read and result.body is set to an empty
            // string.
            if (bodyAdapter) {
                result.body = readBody(execute);
            } else {
                result.body = "";
            }
        } catch (Exception e) {
            handleException(result, e);
        }
        return result;
    }

    /**
     * With a null or empty map no body is attached and the request stays a GET.
     */
    private static void addFormBody(Request.Builder builder, Map<String, String> formParams) {
        FormBody formBody = null;
        if (formParams != null && !formParams.isEmpty()) {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                if (entry != null) {
                    try {
                        // Only the value is URL-encoded; the key is passed to addEncoded as is,
                        // and an entry that throws is dropped silently.
                        formBodyBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }
            formBody = formBodyBuilder.build();
        }
        if (builder != null && formBody != null) {
            builder.post(formBody);
        }
    }

    /**
     * Get请求
     *
     * @param url           请求的url
     * @param requestHeader 请求的请求头
     * @return 执行结果
     */
    public static HttpResponse doGet(String url, @Nullable Map<String, String> requestHeader) {
        // Convenience form that always adds common headers and reads the body.
        return executeGet(url, requestHeader, true, true);
    }

    /**
     * Post请求
     *
     * @param url           请求的url
     * @param requestHeader 请求的请求头
     * @param jsonBody      json 的请求体
     * @return 执行结果
     */
    public static HttpResponse doPost(String url, Map<String, String> requestHeader, JSONObject jsonBody) {
        final HttpResponse result = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, requestHeader);
            // A null jsonBody throws here and is reported through handleException as an unknown
            // error.
            addJsonBody(builder, jsonBody);
            final Request okReq = builder.build();
            final Response execute = getClient().newCall(okReq).execute();
            int statusCode = execute.code();
            result.statusCode = statusCode;
            result.code = statusCode;
            result.body = readBody(execute);
        } catch (Exception e) {
            handleException(result, e);
        }
        return result;
    }


    /**
     * Post请求,传送表单数据
     *
     * @param url           请求的url
     * @param requestHeader 请求的请求头
     * @param formParams    表单数据
     * @return 执行结果
     */
    public static HttpResponse doPost(String url, Map<String, String> requestHeader, Map<String, String> formParams) {
        final HttpResponse result = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, requestHeader);
            addFormBody(builder, formParams);
            final Request okReq = builder.build();
            final Response execute = getClient().newCall(okReq).execute();
            int statusCode = execute.code();
            result.statusCode = statusCode;
            result.code = statusCode;
            result.body = readBody(execute);
        } catch (Exception e) {
            handleException(result, e);
        }
        return result;
    }


    /**
     * 发送Post请求，可以读取body
     *
     * @param url           请求的url
     * @param requestHeader 请求的请求头
     * @param bodyBuilder   自定义 请求体
     * @return 执行的结果
     */
    public static HttpResponse doPost(String url, Map<String, String> requestHeader, final AdHttpBodyBuilder bodyBuilder) {
        final Response okResponse;
        final HttpResponse result = new HttpResponse();
        try {
            // If bodyBuilder is null or adds no parts, build() below throws because OkHttp
            // requires at least one part, which handleException reports.
            final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (bodyBuilder != null) {
                bodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public void addFormDataPart(String name, String value) {
                        multipartBuilder.addFormDataPart(name, value);
                    }

                    @Override
                    public void addFormDataPart(String name, String filename, String contentType, byte[] contentEntityBytes) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), contentEntityBytes);
                        multipartBuilder.addFormDataPart(name, filename, requestBody);
                    }
                });
            }
            MultipartBody body = multipartBuilder.build();
            // Unlike the other POST variants, common headers are not added, so only requestHeader
            // goes out.
            Request.Builder builder = new Request.Builder()
                    .url(url).post(body);
            addHeaders(builder, requestHeader);
            final Request okReq = builder.build();
            okResponse = getClient().newCall(okReq).execute();
            int statusCode = okResponse.code();
            result.statusCode = statusCode;
            result.code = statusCode;
            result.body = readBody(okResponse);
        } catch (Exception e) {
            handleException(result, e);
        }
        return result;
    }

    /**
     * Unlike the other request methods this throws on failure: IOException from the call and
     * FileNotFoundException for any status other than 200; it otherwise returns true.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long expectedLength,
                                              boolean disableCache, @Nullable AdHttpResponseListener adHttpResponseListener)
            throws IOException {
        final HttpResponse result = new HttpResponse();
        Request.Builder builder = new Request.Builder().url(url);
        Map<String, String> requestHeaders = new HashMap<>();
        // These request headers are applied after the common headers, so addHeaders replaces any
        // common header of the same name.
        requestHeaders.put(StringDecryptKt.decrypt(new byte[]{}, 148), StringDecryptKt.decrypt(new byte[]{}, 128));
        // disableCache selects which of two header name and value pairs is sent.
        if (disableCache) {
            requestHeaders.put(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 242));
        } else {
            requestHeaders.put(StringDecryptKt.decrypt(new byte[]{}, 207), StringDecryptKt.decrypt(new byte[]{}, 146));
        }
        requestHeaders.put(StringDecoder.decode(new byte[]{}, 32), StringDecryptKt.decrypt(new byte[]{}, 106));
        addCommonHeaders(builder);
        addHeaders(builder, requestHeaders);
        final Request request = builder.build();
        final Response response = getClient().newCall(request).execute();
        int statusCode = response.code();
        result.statusCode = statusCode;
        result.code = statusCode;
        if (response.code() != HttpURLConnection.HTTP_OK) {
            throw new FileNotFoundException(url);
        }
        // downloadBody returns true on every normal path, so its result is not needed here.
        downloadBody(response, outputStream, expectedLength, adHttpResponseListener);
        return true;
    }

    /**
     * Null or empty input yields an empty string, and an unsupported charset also yields an empty
     * string after logging.
     */
    private static String encode(String content) {
        String encodeStr = "";
        if (TextUtils.isEmpty(content)) {
            return encodeStr;
        }
        try {
            encodeStr = URLEncoder.encode(content, StringDecryptKt.decrypt(new byte[]{}, 246));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
        }
        return encodeStr;
    }

    private static long parseContentLength(Response response) {
        // A missing header makes parseLong throw on null, so the method returns -1, which is what
        // progress callbacks then receive as the total.
        final String contentLength = response.header(StringDecoder.decode(new byte[]{}, 244));
        try {
            return Long.parseLong(contentLength);
        } catch (Throwable e) {
            return -1;
        }
    }


    private static void addCommonHeaders(Request.Builder builder) {
        // addHeader appends rather than replaces; addHeaders later removes a same-named header
        // before adding, so caller values win.
        builder.addHeader(StringDecoder.decode(new byte[]{}, 131), ConnectionHelper.getUserAgent());
        builder.addHeader(StringDecoder.decode(new byte[]{}, 51), ConnectionHelper.getCommonHeaderValue());
        builder.addHeader(StringDecryptKt.decrypt(new byte[]{}, 42), ConnectionHelper.getExtraHeaderValue());
    }


    private static void handleException(@NonNull HttpResponse result, Exception e) {
        result.exception = e;
        // Only when no status code was recorded and the error is an IOException is the code pulled
        // from the message; a non-numeric group is ignored.
        if (result.statusCode == -1 && e instanceof IOException) {
            final String errorText = e.getMessage();
            if (errorText != null) {
                final Matcher matcher = errorCodePattern.matcher(errorText);
                if (matcher.find()) {
                    // 从错误信息里面再次提取一次
                    try {
                        int errorCode = Integer.parseInt(matcher.group(1));
                        result.statusCode = errorCode;
                    } catch (Exception e1) {
                        // ignore
                    }
                }
            }
        }
        // The network error code and message overwrite any HTTP status previously copied into
        // code, for example when reading the body fails after the call succeeded.
        if (e instanceof SocketTimeoutException) {
            result.code = NetworkError.timeoutError.errorCode;
            result.body = NetworkError.timeoutError.msg;
        } else {
            result.code = NetworkError.unknownError.errorCode;
            // Non-timeout errors append the throwable text to the generic message so the body
            // carries the cause.
            result.body = NetworkError.unknownError.msg + StringDecryptKt.decrypt(new byte[]{}, 166) + ThrowableUtils.toText(e);
        }
        if (FrameworkConfig.isDebug) {
            Logger2.printStackTraceOnly(e);
        }
    }


    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
        if (builder == null || headers == null || headers.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry != null) {
                try {
                    // Removing first keeps one value per header name; entries the builder rejects
                    // are skipped by the catch.
                    builder.removeHeader(entry.getKey());
                    builder.addHeader(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    //ignore
                }
            }
        }
    }

    private static void addJsonBody(Request.Builder builder, JSONObject jsonBody) {
        builder.post(RequestBody.create(MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 97)), jsonBody.toString()));
    }

    /**
     * 读取请求返回的内容
     *
     * @param okResponse 请求
     * @return 请求返回内容字符串
     * @throws IOException 读取错误时发生
     */
    private static String readBody(final Response okResponse) throws IOException {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        GZIPInputStream gzipInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            // A response without a body makes body() null and this throws, which callers route to
            // handleException.
            inputStream = okResponse.body().byteStream();
            final InputStream rawInputStream;
            boolean zip = false;
            final List<String> encodingHeader =
                    okResponse.headers(StringDecoder.decode(new byte[]{121, 22, 122, 3, 110, 62, 88, -34, -69, -71, -24, 30, 50, 17, 29, -19}, 229));
            if (encodingHeader != null) {
                for (String enc : encodingHeader) {
                    // The stream is treated as gzip as soon as any header value equals the decoded
                    // value, ignoring case.
                    if (StringDecryptKt.decrypt(new byte[]{}, 117).equalsIgnoreCase(enc)) {
                        zip = true;
                        break;
                    }
                }
            }
            if (zip) {
                gzipInputStream = new GZIPInputStream(inputStream);
                rawInputStream = gzipInputStream;
            } else {
                rawInputStream = inputStream;
            }
            inputStreamReader = new InputStreamReader(rawInputStream, charsetName);
            // readLine drops line terminators and lines are appended without separators, so a body
            // of "a\nb" is returned as "ab".
            bufferedReader = new BufferedReader(inputStreamReader, 8);
            final StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        } finally {
            // Streams are closed outer to inner; closing quietly means close failures never mask
            // the result or the original exception.
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }


    private static boolean downloadBody(final Response okResponse, OutputStream outputStream, long expectedLength,
                                        AdHttpResponseListener adHttpResponseListener) throws IOException {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        GZIPInputStream gzipInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        // The start callback fires before any reading, so it is sent even if opening the body
        // later throws.
        AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
        try {
            inputStream = okResponse.body().byteStream();
            final InputStream rawInputStream;

            boolean zip = false;
            final List<String> encodingHeader =
                    okResponse.headers(StringDecryptKt.decrypt(new byte[]{}, 55));
            // Read before the loops so each progress callback reports the same total, or -1 when
            // the header is absent.
            final long contentLength = parseContentLength(okResponse);
            if (encodingHeader != null) {
                for (String enc : encodingHeader) {
                    if (StringDecryptKt.decrypt(new byte[]{}, 208).equalsIgnoreCase(enc)) {
                        zip = true;
                        break;
                    }
                }
            }
            if (zip) {
                gzipInputStream = new GZIPInputStream(inputStream);
                rawInputStream = gzipInputStream;
            } else {
                rawInputStream = inputStream;
            }

            bufferedInputStream = new BufferedInputStream(rawInputStream);
            byte[] buffer = new byte[1024];

            int len;
            long currentLength = 0;

            // A positive expectedLength only counts bytes without writing to outputStream,
            // stopping once the count exceeds it or at end of stream; with 1000 expected and a
            // first read of 1024 bytes, currentLength becomes 1024 and the method returns. The
            // listener's return value is ignored in this loop.
            if (expectedLength > 0) {
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    currentLength += len;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, currentLength, contentLength);
                    if (currentLength > expectedLength) {
                        return true;
                    }
                }
                return true;
            }
            if (expectedLength >= 0) {
                // expectedLength == 0 时不读取内容，直接返回成功
                return true;
            }

            // A null outputStream still reads the whole body, reporting progress without storing
            // it.
            if (outputStream != null) {
                bufferedOutputStream = new BufferedOutputStream(outputStream);
            }
            // Only a negative expectedLength reaches this loop, which copies every chunk and stops
            // early when the progress listener returns true.
            while ((len = bufferedInputStream.read(buffer)) != -1) {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.write(buffer, 0, len);
                }
                currentLength += len;
                boolean shouldBreak =
                        AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, currentLength, contentLength);
                if (shouldBreak) {
                    break;
                }
            }
            if (bufferedOutputStream != null) {
                // Flushing pushes buffered bytes to the caller's stream before the finally block
                // closes it.
                bufferedOutputStream.flush();
            }
            return true;
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
            // Closing the BufferedOutputStream also closes the caller's outputStream, so callers
            // cannot keep writing to it afterwards.
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }
}
