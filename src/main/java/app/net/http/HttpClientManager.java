/*
 * Wraps one shared OkHttpClient behind a lazily created singleton. The client is built with the
 * connect, read and write timeouts of a default RequestConfig and with proxies bypassed.
 * Synchronous helpers (getSync, getSyncBytes, postBody, postBodyBytes and the post wrappers that
 * feed them) block the caller and copy the code, the message and either the body text or the body
 * bytes into an HttpResponse. Asynchronous helpers enqueue the call under a caller-chosen tag and
 * report through HttpRequester.Callback2 from OkHttp's dispatcher thread, using ERROR_CODE for
 * transport failures. GET URLs are assembled by buildUrl, and cancelByTag stops queued or running
 * calls by the tag given when they were enqueued.
 */
package app.net.http;

import android.text.TextUtils;

import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import com.xfm.og.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 通用的 HttpClient 管理类。
 * 支持请求超时时间，读超时，写超时，支持同步请求，异步请求，并关闭代理。
 */
public class HttpClientManager {

    /**
     * Log tag for every message here; the anonymous callbacks read it through getTag.
     */
    private static String TAG = "HttpClientManager";
    /**
     * Guards only the creation of instance in getInstance; requests themselves take no lock.
     */
    private static ReentrantLock lock = new ReentrantLock();
    private static HttpClientManager instance;
    // 异常码定义
    public static int ERROR_CODE = -1;
    /**
     * Shared by every request; its dispatcher holds the queued and running calls that cancelByTag
     * searches.
     */
    private OkHttpClient client;
    /**
     * Read only in the constructor, so timeouts are fixed once the client is built.
     */
    private RequestConfig config;

    private HttpClientManager() {
        try {
            this.config = new RequestConfig();
            // If building throws, the exception is swallowed and client keeps its default null
            // value.
            this.client = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)//禁用代理
                    .build();
        } catch (Exception e) {

        }
    }

    /**
     * 获取服务管理对象。
     */
    public static HttpClientManager getInstance() {
        // The first check skips the lock once the instance exists.
        if (instance == null) {
            lock.lock();
            // The second check under the lock means two threads that both saw null still construct
            // only one manager.
            if (instance == null) {
                instance = new HttpClientManager();
            }
            lock.unlock();
        }
        return instance;
    }

    /**
     * 获取标签
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * 发送 post 请求，参数字符串格式。
     *
     */
    public HttpResponse postString(String url, String jsonText) {

        // Wraps jsonText in a body with the media type returned by StringDecryptKt.decrypt and
        // sends it synchronously; the reply comes back as text.
        MediaType mediaType = MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 104));
        RequestBody body = RequestBody.create(mediaType, jsonText);
        return postBody(url, body);
    }

    /**
     * 采用post的异步调用方式，带参数。
     */
    public void postStringAsync(String url, String jsonText, final HttpRequester.Callback2 callback, String tag) {
        // Same body construction as postString, but sent through postAsync so the call carries tag
        // and can be cancelled with cancelByTag.
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 254));
        RequestBody body = RequestBody.create(mediaType, jsonText);
        postAsync(url, body, callback, tag);
    }

    /**
     * 采用post的异步调用方式，带参数。
     */
    private void postAsync(String url, RequestBody body, final HttpRequester.Callback2 callback, String tag) {

        LogUtil.debugMessage(TAG, StringDecryptKt.decrypt(new byte[]{}, 59) + url
                + StringDecoder.decode(new byte[]{}, 228) + body.toString());
        // Errors raised while building or enqueuing the request, such as a malformed url, are
        // swallowed here, so callback is then never invoked.
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .tag(tag)
                    .build();
            // Created before enqueue and captured by both callbacks; OkHttp calls exactly one of
            // them for each call.
            HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Runs on connection errors, timeouts and cancellation; the response carries
                    // ERROR_CODE and the exception message instead of an HTTP status.
                    LogUtil.debugMessage(HttpClientManager.getTag(),
                            StringDecryptKt.decrypt(new byte[]{}, 84) + e.toString());
                    // With a null callback the request is still sent, but its result is dropped.
                    if (callback != null) {
                        // 设置状态码
                        httpResponse.setCode(ERROR_CODE);
                        httpResponse.setMessage(e.getMessage());
                        callback.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Runs for every HTTP status, so 4xx and 5xx replies reach the callback like
                    // successes and the caller must check the code.
                    LogUtil.debugMessage(HttpClientManager.getTag(),
                            StringDecoder.decode(new byte[]{}, 16) + response.toString());
                    if (callback != null) {
                        // 设置返回值
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        // The body text is stored through setUrl; if reading it throws
                        // IOException, callback is skipped and the exception goes back to OkHttp.
                        httpResponse.setUrl(response.body().string());
                        callback.onResponse(httpResponse);
                    }

                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * 采用post的异步调用方式，带参数。
     */
    public void postContentAsync(String url, String text, final HttpRequester.Callback2 callback, final String id) {
        // Identical to postStringAsync except for the media type; id becomes the request tag used
        // by cancelByTag.
        MediaType mediaType = MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 141));
        RequestBody body = RequestBody.create(mediaType, text);
        postAsync(url, body, callback, id);
    }

    /**
     * 同步 GET 请求，返回字符串内容
     *
     */
    public HttpResponse getSync(final String url,
                                final Map<String, String> param) {

        // Built outside the try, so an invalid URL throws to the caller, while network errors
        // below are caught.
        Request request = new Request.Builder()
                .url(buildUrl(url, param))
                .get()
                .build();
        // 获取到服务端返回的内容
        HttpResponse httpResult = new HttpResponse();
        try {

            // Blocks the calling thread until a response arrives or a timeout expires.
            Response response = this.client.newCall(request).execute();
            // 设置返回结果
            // 设置状态码
            httpResult.setCode(response.code());
            httpResult.setMessage(response.message());
            // The body text is stored through setUrl, matching the other text-returning methods.
            httpResult.setUrl(response.body().string());
        } catch (Exception e) {
            // On failure the HttpResponse is returned without any field set by this method.
            e.printStackTrace();
        }


        return httpResult;
    }

    /**
     * 以同步操作形式；获取二进制文件数据
     */
    public HttpResponse getSyncBytes(final String url,
                                     final Map<String, String> param) {
        // Same flow as getSync, but the raw body bytes go into setBody.
        Request request = new Request.Builder()
                .url(buildUrl(url, param))
                .get()
                .build();

        HttpResponse httpResult = new HttpResponse();
        try {

            Response response = this.client.newCall(request).execute();
            // 设置返回结果
            // 设置状态码
            httpResult.setCode(response.code());
            httpResult.setMessage(response.message());
            httpResult.setBody(response.body().bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return httpResult;
    }

    /**
     * 以异步操作获取数据。
     */
    public void getAsync(final String url,
                         final Map<String, String> param,
                         final HttpRequester.Callback2 callback, final String id) {
        try {


            // id is attached as the tag so cancelByTag can find this call.
            Request request = new Request.Builder()
                    .url(buildUrl(url, param))
                    .tag(id)
                    .get()
                    .build();
            HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.debugMessage(HttpClientManager.getTag(),
                            StringDecoder.decode(new byte[]{}, 218) + e.toString());
                    if (callback != null) {
                        // 设置状态码
                        httpResponse.setCode(ERROR_CODE);
                        httpResponse.setMessage(e.getMessage());
                        callback.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    LogUtil.debugMessage(HttpClientManager.getTag(),
                            StringDecryptKt.decrypt(new byte[]{}, 96) + response.toString());
                    if (callback != null) {
                        // 设置返回结果
                        // 设置状态码
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        // As in postAsync, a failure reading the body skips the callback.
                        httpResponse.setUrl(response.body().string());
                        // 执行回掉操作
                        callback.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 以异步操作获取数据，并带上请求头。
     */
    public void getAsyncWithHeaders(final String url,
                                    final Map<String, String> param,
                                    final Map<String, String> headers,
                                    final HttpRequester.Callback2 callback,
                                    final String id) {
        try {
            // Same as getAsync, with extra request headers added before the build.
            Request.Builder builder = new Request.Builder()
                    .url(buildUrl(url, param))
                    .tag(id)
                    .get();
            // 加入对应的 header 对象
            if (headers != null) {
                // 执行 header 添加动作
                Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    // header replaces any earlier value with that name; each value is URL-encoded
                    // with the charset from StringDecoder.decode, and a null value or unsupported
                    // charset throws into the outer catch, so no callback runs.
                    builder.header(entry.getKey(),
                            URLEncoder.encode(entry.getValue(), StringDecoder.decode(new byte[]{}, 108)));
                }
            }

            Request request = builder.build();
            HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.debugMessage(HttpClientManager.getTag(),
                            StringDecryptKt.decrypt(new byte[]{}, 72) + e.toString());
                    if (callback != null) {
                        // 设置状态码
                        httpResponse.setCode(ERROR_CODE);
                        httpResponse.setMessage(e.getMessage());
                        callback.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    LogUtil.debugMessage(HttpClientManager.getTag(),
                            StringDecoder.decode(new byte[]{}, 40) + response.toString());
                    if (callback != null) {
                        // 设置返回结果
                        // 设置状态码
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        httpResponse.setUrl(response.body().string());
                        // 执行回掉操作
                        callback.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 以异步方式获取二进制文件。
     *
     */
    public void getAsyncBytes(final String url,
                              final Map<String, String> param,
                              final HttpRequester.Callback2 callback, final String id) {
        try {
            // Asynchronous counterpart of getSyncBytes: the reply body is read as bytes into
            // setBody.
            Request request = new Request.Builder()
                    .url(buildUrl(url, param))
                    .tag(id)
                    .get()
                    .build();
            HttpResponse httpResponse = new HttpResponse();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.debugMessage(HttpClientManager.getTag(),
                            StringDecryptKt.decrypt(new byte[]{}, 132) + e.toString());
                    if (callback != null) {
                        // 设置状态码
                        httpResponse.setCode(ERROR_CODE);
                        httpResponse.setMessage(e.getMessage());
                        callback.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    LogUtil.debugMessage(HttpClientManager.getTag(),
                            StringDecryptKt.decrypt(new byte[]{}, 149) + response.toString());
                    if (callback != null) {
                        // 设置返回结果
                        // 设置状态码
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        httpResponse.setBody(response.body().bytes());
                        callback.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送 post 请求，参数字符串格式。
     */
    public HttpResponse postContent(String url, String text) {

        // Synchronous sibling of postContentAsync, with the media type from
        // StringDecryptKt.decrypt; the reply comes back as text via postBody.
        MediaType mediaType = MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 122));
        RequestBody body = RequestBody.create(mediaType, text);
        return postBody(url, body);
    }

    /**
     * 发送 post 请求，参数字节格式，返回字节数据。
     *
     */
    public HttpResponse postBytes(String url, byte[] bytesData) {
        // Sends raw bytes and routes to postBodyBytes, so the reply is kept as bytes rather than
        // text.
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 159));
        RequestBody body = RequestBody.create(mediaType, bytesData);
        return postBodyBytes(url, body);
    }

    /**
     * 发送 post 请求，参数字节格式，返回字符串内容。
     */
    public HttpResponse postBytesRaw(String url, byte[] bytesData) {

        // Same byte body as postBytes, but routed to postBody so the reply is read as text.
        MediaType mediaType = MediaType.parse(StringDecryptKt.decrypt(new byte[]{}, 20));
        RequestBody body = RequestBody.create(mediaType, bytesData);
        return postBody(url, body);
    }

    /**
     * 采用表单的形式，提交数据
     */
    public HttpResponse postForm(String url, Map<String, String> param) {
        // A null map is treated as empty, so an empty form is posted.
        Map<String, String> paramLocal = param;
        if (param == null) {
            paramLocal = new HashMap<String, String>();
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : paramLocal.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // TextUtils.isEmpty covers null too; for example {a:"1", b:""} posts only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }

        return postBody(url, builder.build());
    }

    /**
     * 发送 post 请求，返回字符串内容。
     */
    public HttpResponse postBody(String url, RequestBody body) {
        // Logs the URL and the body's toString before sending.
        LogUtil.debugMessage(TAG, StringDecryptKt.decrypt(new byte[]{}, 39) + url
                + StringDecoder.decode(new byte[]{}, 229) + body.toString());
        // Built outside the try, so an invalid URL throws to the caller instead of being logged.
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // 获取到服务端返回的内容
        HttpResponse httpResult = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            // 设置状态码
            httpResult.setCode(response.code());
            httpResult.setMessage(response.message());
            httpResult.setUrl(response.body().string());
        } catch (Exception e) {

            // Network or body-read failures are only logged, and the caller gets an HttpResponse
            // this method has not filled.
            LogUtil.debugTrace(TAG, e.getMessage());
        }

        return httpResult;
    }

    /**
     * 发送 post 请求，返回字节数据。
     *
     */
    public HttpResponse postBodyBytes(String url, RequestBody body) {
        // Byte-returning twin of postBody: same request and error handling, with the reply read
        // into setBody.
        LogUtil.debugMessage(TAG, StringDecryptKt.decrypt(new byte[]{}, 119) + url
                + StringDecoder.decode(new byte[]{}, 141) + body.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // 获取到服务端返回的内容
        HttpResponse httpResult = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            // 设置状态码
            httpResult.setCode(response.code());
            httpResult.setMessage(response.message());
            httpResult.setBody(response.body().bytes());
        } catch (Exception e) {
            // 打印日志
            LogUtil.debugTrace(TAG, e.getMessage());
        }


        return httpResult;
    }

    /**
     * 构建请求。url+参数格式处理
     */
    private String buildUrl(String url, Map<String, String> param) {

        // A null map returns the URL unchanged, and an empty map gives the same result because the
        // loop never runs.
        if (param == null) {
            return url;
        }
        boolean isFirstParam = true;
        // Keys and values are appended as given, with no encoding, in the map's iteration order.
        StringBuilder buildUrl = new StringBuilder(url);
        Iterator<Map.Entry<String, String>> it = param.entrySet().iterator();
        // 遍历 key 值
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();

            // Only the first entry can use the opening separator, and only when url lacks the
            // marker from StringDecoder.decode. For two entries on a URL without the marker, the
            // first gets the opening separator and the second the joining one; if the marker is
            // present, both get the joining one.
            if (isFirstParam && !url.contains(StringDecoder.decode(new byte[]{}, 81))) {
                buildUrl.append(StringDecryptKt.decrypt(new byte[]{}, 218));
                buildUrl.append(entry.getKey());
                buildUrl.append(StringDecryptKt.decrypt(new byte[]{}, 180));
                buildUrl.append(entry.getValue());
                isFirstParam = false;
                continue;
            }
            // 拼接起来
            buildUrl.append(StringDecryptKt.decrypt(new byte[]{}, 239));
            buildUrl.append(entry.getKey());
            buildUrl.append(StringDecoder.decode(new byte[]{}, 30));
            buildUrl.append(entry.getValue());
        }
        return buildUrl.toString();
    }

    /**
     * Synchronous GET with no extra parameters; the reply comes back as text.
     */
    public HttpResponse get(String url) {
        return getSync(url, null);
    }

    /**
     * Synchronous GET with no parameters, returning the body bytes.
     */
    public HttpResponse getBytes(String url) {

        return getSyncBytes(url, null);
    }

    public void cancelByTag(String tag) {
        // An empty or null tag returns at once; without this check, tag.equals would throw on
        // null.
        if (TextUtils.isEmpty(tag)) return;
        // find running call .
        for (Call call : client.dispatcher().runningCalls()) {
            // tag.equals means calls with no tag never match, and that includes every call sent by
            // the synchronous methods.
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtil.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 28) + tag);
            }
        }
        // find queue call.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtil.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 103) + tag);
            }
        }
    }
}
