/*
 * Builds Retrofit services on top of a small per-process set of OkHttp clients. createService
 * makes sure the base URL ends in a slash, sends the Gson converter and the RxJava3 call adapter
 * (scheduled on io) through an optional UrlTransformer, and attaches a client from buildClient.
 * buildClient keeps one client per pair of redirect and cache flags in a four-slot array, and all
 * of them share one disk Cache in the app cache directory, so initContext must run before the
 * first client is built. The configurator and debugEnabled affect only clients built after they
 * are set, while a header suffix reaches every client because all of them share one header
 * interceptor.
 */
package app.network.client;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import app.json.config.GsonConfigurator;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import app.file.util.NetworkHelper;
import app.http.logging.LogBackend;
import app.http.logging.LoggingInterceptor;
import app.http.logging.RemoteLogSink;
import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkClient {

    public final static int DEFAULT_CACHE_VERSION = 12;
    /**
     * Optional hook; while it is null, clients and services are built without extra configuration.
     */
    private static ClientConfigurator clientConfigurator;
    public final static String defaultValue = StringDecoder.decode(new byte[]{}, 249);
    /**
     * Indexed by selectClientIndex and filled lazily inside the synchronized buildClient.
     */
    private static OkHttpClient[] clientCache;
    /**
     * Created during the first client build and reused by every later one.
     */
    private static Cache diskCache;
    private static UrlTransformer urlTransformer;
    /**
     * Read only while a client is being built, so changing it later leaves clients already cached
     * as they were.
     */
    public static boolean debugEnabled;
    private static Context appContext;

    private NetworkClient() {};

    static {
        debugEnabled = false;
        clientCache = new OkHttpClient[4];// 每种跳转/缓存组合各一个客户端
    }

    public static <S> S createService(Class<S> service, String url, boolean autoClose, boolean allowCache) {
        // A null url is treated as empty, which also skips the trailing-slash check.
        String baseUrl = url == null ? "" : url;
        // A url not ending in '/' gets a fixed suffix appended, while one that already ends in '/'
        // is used unchanged.
        if (baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl = url + StringDecryptKt.decrypt2(new byte[]{}, 110);
        }
        // Without a custom transformer, the identity one returns both factories unchanged.
        UrlTransformer transformer = urlTransformer != null ? urlTransformer : IDENTITY_TRANSFORMER;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(transformer.transformRequest(
                GsonConverterFactory.create(
                        GsonConfigurator.getGson())));
        // transformUrl receives the call adapter factory and transformRequest receives the
        // converter factory, despite what their names suggest.
        builder.addCallAdapterFactory(transformer.transformUrl(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));
        // The autoClose and allowCache flags choose one of the four cached clients.
        builder.client(buildClient(autoClose, allowCache));
        if (clientConfigurator != null) {
            // The configurator sees the Retrofit builder after every default is set, so anything
            // it sets here wins.
            clientConfigurator.onServiceCreate(service, builder);
        }
        return builder.build().create(service);
    }

    /**
     * The whole method runs under the class lock, so two threads cannot build the same slot at
     * once or both create the shared Cache.
     */
    public static synchronized OkHttpClient buildClient(boolean autoClose, boolean allowCache) {
        final int index = selectClientIndex(autoClose, allowCache);
        OkHttpClient okHttpClient = clientCache[index];
        if (okHttpClient == null) {
            final OkHttpClient.Builder builder = new OkHttpClient
                    .Builder()
                    .proxySelector(new ProxySelector() {// 始终直连，不使用系统代理
                        @Override
                        public List<Proxy> select(URI uri) {
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(URI uri, SocketAddress address, IOException e) {
                        }
                    });
            // Application interceptors run in the order they are added: the header is set first,
            // and the offline rewrite then handles the response on its way back.
            builder.addInterceptor(headerInterceptor);
            if (allowCache) {
                // Only clients that allow caching rewrite the response header when the device is
                // offline.
                builder.addInterceptor(offlineInterceptor);
            }
            // getAppContext must be non-null at this point, which means initContext has to be
            // called before any client is built.
            final File cachePath = new File(getAppContext().getCacheDir(),
                    StringDecryptKt.decrypt2(new byte[]{}, 176));
            if (diskCache == null) {// 各客户端共用一个缓存：同一目录只能由一个 Cache 打开
                // Size limit of 10 * 1024 * 1024 = 10,485,760 bytes.
                diskCache = new Cache(cachePath, 10 * 1024 * 1024);
            }
            builder.cache(diskCache);
            if (clientConfigurator != null) {
                // The configurator runs before the logging, redirect and timeout settings below,
                // so its values for those are overwritten.
                clientConfigurator.configureBuilder(builder);
            }
            if (debugEnabled) {
                AppLog2.logRaw(StringDecoder.decode(new byte[]{}, 26));
                // Added after the header interceptor, so the logger sees the request with the
                // header already applied.
                builder.addInterceptor(new LoggingInterceptor.Builder()
                        .setEnabled(true)
                        .setLogger(LogBackend.DEFAULT)
                        .setType(4)
                        .setSink(new RemoteLogSink())
                        .setTag(StringDecryptKt.decrypt2(new byte[]{}, 127))
                        .setFallbackTag(StringDecryptKt.decrypt2(new byte[]{}, 123))
                        .addHeader(StringDecoder.decode(new byte[]{}, 167),
                                StringDecryptKt.decrypt2(new byte[]{}, 156))
                        .build2());
            } else {
                AppLog2.logRaw(StringDecoder.decode(new byte[]{}, 100));
            }
            // When autoClose is false, both HTTP and HTTPS redirects are switched off; when it is
            // true, OkHttp's default redirect following stays on.
            if (!autoClose) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }
            // Fixed limits: 10 s to connect and 30 s each for write and read.
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            okHttpClient = builder.build();
            clientCache[index] = okHttpClient;
        }
        return okHttpClient;
    }

    private static int selectClientIndex(boolean followRedirects, boolean allowCache) {
        // Gives four distinct slots: (true,true)→1, (true,false)→0, (false,true)→3 and
        // (false,false)→2, which matches the array length of 4.
        return followRedirects ? (allowCache ? 1 : 0) : (allowCache ? 3 : 2);
    }

    public static void appendHeaderSuffix(String source) {
        // Takes effect at once on every cached client, since they all share this interceptor.
        headerInterceptor.appendSuffix(source);
    }

    public static void setClientConfigurator(ClientConfigurator configurator) {
        // configureBuilder applies only to clients built afterwards, while onServiceCreate runs on
        // every later createService.
        clientConfigurator = configurator;
    }

    public static void initContext(Context context) {
        // The first call wins and later contexts are ignored, and only the application context is
        // kept, not the context that was passed in.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void setUrlTransformer(UrlTransformer transformer) {
        // Passing null brings back the identity transformer.
        urlTransformer = transformer;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private final static UrlTransformer IDENTITY_TRANSFORMER = new UrlTransformer() {
        @Override
        public CallAdapter.Factory transformUrl(final CallAdapter.Factory factory) {
            return factory;
        }

        @Override
        public Converter.Factory transformRequest(final Converter.Factory factory) {
            return factory;
        }
    };

    private final static Interceptor offlineInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(final Chain chain) throws IOException {
            // The request goes out unchanged; only the response returned from the network is
            // altered.
            final okhttp3.Response response = chain.proceed(chain.request());
            if (!NetworkHelper.isConnected(getAppContext())) {// 仅在无网络时改写响应头
                // 28 days is 28 × 86,400 = 2,419,200 seconds, appended to a fixed prefix to form
                // the header value.
                final long seconds = TimeUnit.DAYS.toSeconds(28);
                return response.newBuilder()
                        .header(StringDecoder.decode(new byte[]{}, 108),
                                StringDecoder.decode(new byte[]{}, 143) + seconds)
                        .build();
            }
            return response;
        }
    };

    /**
     * The initial value puts Build.VERSION.SDK_INT between two fixed strings, for example with 33
     * in the middle.
     */
    private final static HeaderInterceptor headerInterceptor = new HeaderInterceptor(
            StringDecryptKt.decrypt2(new byte[]{}, 162)
                    + Build.VERSION.SDK_INT +
                    StringDecryptKt.decrypt2(new byte[]{}, 108));

    public static class HeaderInterceptor implements Interceptor {
        /**
         * baseValue stays fixed, while currentValue is what each request reads.
         */
        private String baseValue;
        private String currentValue;

        private HeaderInterceptor(String value) {
            currentValue = baseValue = value;
        }

        @Override
        public okhttp3.Response intercept(final Chain chain) throws IOException {
            final Request request = chain.request();
            // Copied once, so the header uses one value even if appendSuffix runs during the
            // request.
            final String value = currentValue;
            // An empty value sends the original request with no header added.
            if (!TextUtils.isEmpty(value)) {
                final Request.Builder builder = request.newBuilder();
                builder.header(StringDecoder.decode(new byte[]{}, 219), value);
                builder.method(request.method(), request.body());
                return chain.proceed(builder.build());
            }
            return chain.proceed(request);
        }

        // 空后缀时恢复为初始值
        public synchronized void appendSuffix(String suffix) {
            // The suffix replaces the previous one rather than adding to it: with base "X",
            // appending "a" and then "b" gives "Xb".
            if (!TextUtils.isEmpty(suffix)) {
                currentValue = baseValue + suffix;
            } else {
                currentValue = baseValue;
            }
        }
    }

    /**
     * Lets callers wrap the factories that createService registers.
     */
    public interface UrlTransformer {
        CallAdapter.Factory transformUrl(CallAdapter.Factory callAdapterFactory);
        Converter.Factory transformRequest(Converter.Factory converterFactory);
    }

    /**
     * configureBuilder runs once per new OkHttp client, and onServiceCreate runs on each
     * createService with the service interface.
     */
    public interface ClientConfigurator {
        void configureBuilder(OkHttpClient.Builder builder);
        void onServiceCreate(Class<?> targetClass, Retrofit.Builder builder);
    }
}
