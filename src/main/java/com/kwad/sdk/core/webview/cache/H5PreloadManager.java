/*
 * Keeps offline H5 resource packages on disk and serves them to a WebView through a single shared
 * instance. `init` stores the application context and, on a background task, reloads the persisted
 * package list, starts a preload and registers a network listener that starts the preload again
 * later. A preload reads the scene configs, prunes the cached list against them and downloads the
 * configured packages. `shouldInterceptRequest` answers requests from a cached package; when no
 * package is cached yet, it schedules a download. `cachedPackages` doubles as the lock for
 * multi-step updates, `readySceneIds` is rebuilt from it on every save or load, and
 * `loadingSceneIds` keeps one download running per scene.
 */
package com.kwad.sdk.core.webview.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.offline.cache.WebViewFileUtils;
import com.kwad.sdk.core.webview.offline.cache.WebViewLoadReporter;
import com.kwad.sdk.core.webview.offline.download.OfflinePackageDownloader;
import com.kwad.sdk.core.webview.offline.download.PackageChecker;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.update.AdSceneInfo;
import com.kwad.sdk.update.ApkPackageInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionGatherService;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {

    /**
     * Holds the application context from `ServiceProvider`, not the context passed to `init`; it
     * is null until `init` runs, and every file-path helper below reads it.
     */
    private Context mContext;
    /**
     * Set only inside the background init task, after the `h5PreloadInit` config check passes;
     * otherwise it stays 0.
     */
    private long initTime;

    /**
     * The lint suppression covers the singleton holding a Context, which is the application
     * context assigned in `init`.
     */
    @SuppressLint("StaticFieldLeak")
    private volatile static H5PreloadManager instance = null;

    /**
     * Set before the background load finishes, so interception can begin while the lists are still
     * empty; such requests then fall through to the config lookup in `loadResponse`.
     */
    private volatile boolean mHasInit = false;

    /**
     * The copy-on-write list lets loops remove entries while iterating, because each iterator
     * walks a snapshot. The list object also serves as the monitor for load, save and sync.
     */
    private final List<ApkPackageInfo> cachedPackages = new CopyOnWriteArrayList<>();
    /**
     * Holds scene ids, which are stored in `downloadUrl` by `fillPackageInfo`;
     * `findCachedResponse` scans them in order.
     */
    private final List<String> readySceneIds = new CopyOnWriteArrayList<>();
    /**
     * Holds scene ids whose download has started; they are added in `onStart` and removed in
     * `onSkip` or `onFail`, so a second request for the same scene is ignored meanwhile.
     */
    private final List<String> loadingSceneIds = new CopyOnWriteArrayList<>();

    private H5PreloadManager() {
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static H5PreloadManager getInstance() {
        if (instance == null) {
            synchronized (H5PreloadManager.class) {
                if (instance == null) {
                    instance = new H5PreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取预加载的离线资源包
     */
    @Nullable
    private List<ApkPackageInfo> loadConfigPackages() {
        // A missing config or missing preload list returns null, which callers treat the same as
        // an empty list.
        SdkConfigData config = SdkConfigAccessor.getSdkConfig();
        if (config == null) {
            return null;
        }

        List<AdSceneInfo> adSceneInfos = config.h5PreloadConfigs;
        if (adSceneInfos == null) {
            return null;
        }

        List<ApkPackageInfo> configPackages = new ArrayList<>();
        for (AdSceneInfo scene : adSceneInfos) {
            if (scene == null) {
                continue;
            }

            List<ApkPackageInfo> packageInfos = scene.packages;
            if (packageInfos == null) {
                continue;
            }

            for (ApkPackageInfo packageInfo : packageInfos) {
                // Fills the package objects held by the config in place with scene id, md5 and
                // temp path, then keeps only those that `isValid` accepts.
                fillPackageInfo(packageInfo, scene);
                if (!packageInfo.isValid()) {
                    continue;
                }
                configPackages.add(packageInfo);
            }
        }

        return configPackages;
    }

    /**
     * 同步当前缓存包和config中的包
     */
    private void syncCachedPackages(List<ApkPackageInfo> configPackages) {
        // Reloads the list from disk first, so decisions use the persisted state. Example: cached
        // {A,B}, config {A,C}, A's file valid: B's file is deleted and B is dropped, and
        // `configPackages` shrinks to {C}, so only C is downloaded. If A's file were invalid, A
        // would stay in the list and be downloaded again.
        synchronized (cachedPackages) {
            loadCache(mContext);

            for (ApkPackageInfo packageInfo : cachedPackages) {
                // Membership uses `ApkPackageInfo` equality, and the removal on the next lines
                // changes the caller's list.
                if (configPackages.contains(packageInfo)) { // 当前缓存包在config中且文件有效，无需下载
                    String cachePath = WebViewFileUtils.getNestedPath(mContext, packageInfo.md5);
                    if (FileUtils.isFileValid(cachePath)) {
                        configPackages.remove(packageInfo);
                    }
                } else { // 当前缓存包不在config中，删除
                    FileUtils.deleteFile(new File(packageInfo.filePath));
                    cachedPackages.remove(packageInfo);
                }
            }

            // Persists the pruned list and rebuilds `readySceneIds` from it.
            saveCache(mContext);
        }
    }

    /**
     * Here `pageUrl` carries a scene id. The scene is marked ready whenever any cached package has
     * that id. The outcome is reported with code 1 and an empty message when there is a response,
     * code 2 with `reportMessage.msg` when there is none, and code 2 with the stack trace when an
     * exception is thrown.
     */
    private WebResourceResponse loadResource(String pageUrl, String requestUrl) {
        long start = System.currentTimeMillis();
        WebViewLoadReporter.ReportMessage reportMessage = null;
        try {
            reportMessage = new WebViewLoadReporter.ReportMessage();
            if (!readySceneIds.contains(pageUrl) && findCachedPackage(pageUrl) != null) {
                readySceneIds.add(pageUrl);
            }
            WebResourceResponse response = loadResponse(pageUrl, requestUrl, reportMessage, false);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (response != null) {
                Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 61), StringDecryptKt.decrypt(new byte[]{}, 247) + cost + StringDecoder.decode(new byte[]{}, 73) + requestUrl);
                WebViewLoadReporter.reportHybridLoad(requestUrl, pageUrl, 1, "", cost);
            } else {
                Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 170) + reportMessage.msg + StringDecoder.decode(new byte[]{}, 149) + requestUrl);
                WebViewLoadReporter.reportHybridLoad(requestUrl, pageUrl, 2, reportMessage.msg, cost);
            }
            return response;
        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
            long end = System.currentTimeMillis();
            long cost = end - start;
            String err = StringDecryptKt.decrypt(new byte[]{}, 100) + AppLog2.stackTraceToString(e);
            WebViewLoadReporter.reportHybridLoad(requestUrl, pageUrl, 2, err, cost);
        }
        return null;
    }

    private void saveCache(Context context) {
        synchronized (cachedPackages) {
            File cacheFile;
            FileOutputStream fos = null;
            try {
                // The whole list is written as one JSON array and overwrites the file; a write
                // failure is only logged.
                cacheFile = WebViewFileUtils.createCacheFile(context);
                JSONArray packagesArray = JsonUtils.toJsonArray(cachedPackages);
                String string = packagesArray.toString();
                fos = new FileOutputStream(cacheFile);
                fos.write(string.getBytes());
            } catch (Exception e) {
                Logger2.e(StringDecryptKt.decrypt(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 39));
            } finally {
                IoUtils.closeQuietly(fos);
            }
            // Only packages flagged `installed` become ready scenes. This runs even when writing
            // the file failed.
            readySceneIds.clear();
            for (ApkPackageInfo packageInfo : cachedPackages) {
                if (!packageInfo.installed) {
                    continue;
                }
                readySceneIds.add(packageInfo.downloadUrl);
            }
        }
    }

    private void loadCache(Context context) {
        synchronized (cachedPackages) {
            List<ApkPackageInfo> packages = null;
            FileInputStream fis = null;
            try {
                File cacheFile = WebViewFileUtils.createCacheFile(context);
                // A missing file leaves `packages` null, so the in-memory list is kept as it is.
                if (FileUtils.existsFile(cacheFile)) {
                    // loadPackage cacheFile
                    fis = new FileInputStream(cacheFile);
                    packages = parsePackages(StreamUtils.readString(new InputStreamReader(fis)), new ModelCreator<ApkPackageInfo>() {
                        @Override
                        public ApkPackageInfo createModel() {
                            return new ApkPackageInfo();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(fis);
            }
            // An empty or partly parsed file still yields a non-null list, which replaces the
            // current contents.
            if (packages != null) {
                cachedPackages.clear();
                cachedPackages.addAll(packages);
            }

            readySceneIds.clear();
            for (ApkPackageInfo packageInfo : cachedPackages) {
                // Drops entries whose unpacked path under their md5 is not a valid file.
                String cachePath = WebViewFileUtils.getNestedPath(mContext, packageInfo.md5);
                if (!FileUtils.isFileValid(cachePath)) {
                    cachedPackages.remove(packageInfo);
                }

                if (!packageInfo.installed) {
                    continue;
                }
                readySceneIds.add(packageInfo.downloadUrl);
            }
        }
    }

    public final void preloadPackages() {
        // The feature flag is checked on the caller's thread, and all the work then runs on the
        // executor.
        if (!SdkConfigAccessor.isH5PreloadEnabled()) {
            return;
        }

        ExecutorUtils.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    List<ApkPackageInfo> configPackages = loadConfigPackages();
                    if (configPackages == null || configPackages.isEmpty()) {
                        return;
                    }

                    syncCachedPackages(configPackages);

                    for (ApkPackageInfo packageInfo : configPackages) {
                        // Only `packageType` 1 is preloaded here. `loadType` 1 downloads on any
                        // network, 2 only on Wi-Fi, and any other value is fetched only on demand
                        // through `loadResponse`.
                        if (packageInfo.packageType != 1) {
                            continue;
                        }

                        if (packageInfo.loadType == 1
                                || (packageInfo.loadType == 2 && NetworkUtils.isWifiConnected(mContext))) {
                            downloadPackage(packageInfo);
                        }
                    }
                } catch (Throwable e) {
                    // Errors go to the exception gatherer, so a failed preload ends the task
                    // without throwing.
                    ServiceProvider.get(ExceptionGatherService.class).gatherException(e);
                }
            }
        });
    }


    @Nullable
    public final WebResourceResponse shouldInterceptRequest(String requestUrl,
                                                            String pageUrl) {
        // Returning null lets the WebView load the request normally.
        if (!mHasInit) {
            return null;
        }
        // 带 sceneId 参数的 URL 按该 sceneId 查找资源，否则遍历已就绪的包
        String dynamicSceneId = WebViewFileUtils.getQueryParam(requestUrl);
        if (!TextUtils.isEmpty(dynamicSceneId)) {
            WebViewLoadReporter.recordResourceLoad(pageUrl, dynamicSceneId, requestUrl);
            // Resources are looked up by the scene id from the query parameter, and the load is
            // recorded before and after the lookup.
            WebResourceResponse response = loadResource(dynamicSceneId, requestUrl);
            WebViewLoadReporter.recordResourceError(pageUrl, dynamicSceneId, requestUrl);
            return response;
        } else {
            return findCachedResponse(requestUrl);
        }
    }

    public final synchronized void init(Context context) {
        // A repeated call or a null context does nothing. The passed context is used only for the
        // cache file location in `loadCache`.
        if (mHasInit || context == null) {
            return;
        }
        mContext = ServiceProvider.getAppContext();
        mHasInit = true;
        ExecutorUtils.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    // When this config is off, init stops here: `mHasInit` is already true, but
                    // the cache is not loaded, no preload starts and no listener is registered.
                    if (!SdkConfigAccessor.getConfigValue(ConfigRegistry.h5PreloadInit)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    loadCache(context);
                    preloadPackages();
                    NetworkMonitor.getInstance().registerListener(mContext, networkListener);
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionGatherService.class).gatherException(e);
                }
            }
        });
    }

    /**
     * Returns 0 until the background init has passed its config check.
     */
    public final long getInitTime() {
        return initTime;
    }

    private WebResourceResponse findCachedResponse(String requestUrl) {
        try {
            WebViewLoadReporter.ReportMessage reportMessage = new WebViewLoadReporter.ReportMessage();
            WebResourceResponse response = null;
            // Holding the list lock while loading makes this scan wait for any load, save or sync,
            // and keeps them from running during it. The first ready scene that yields a response
            // wins, and loads use the legacy flag.
            synchronized (cachedPackages) {
                for (String pageUrl : readySceneIds) {
                    response = loadResponse(pageUrl, requestUrl, reportMessage, true);
                    if (response != null) {
                        return response;
                    }
                }
            }
            return response;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the download on the executor, so the request thread is not blocked.
     */
    private void preloadPackageAsync(@NonNull final ApkPackageInfo packageInfo) {
        ExecutorUtils.execute(new Task() {
            @Override
            public void doTask() {
                if (packageInfo != null) {
                    downloadPackage(packageInfo);
                }
            }
        });
    }

    private WebResourceResponse loadResponse(@NonNull String pageUrl,
                                             String requestUrl,
                                             WebViewLoadReporter.ReportMessage reportMessage,
                                             boolean isLegacy) {
        // On a cache miss the current request gets null. If the scene is configured, a download is
        // queued so that later requests can hit, and the message records the package's `loadType`.
        ApkPackageInfo packageInfo = findCachedPackage(pageUrl);
        if (packageInfo == null) {
            ApkPackageInfo configPackage = findConfigPackage(pageUrl);
            if (configPackage == null) {
                reportMessage.msg = StringDecryptKt.decrypt(new byte[]{}, 105);
            } else {
                reportMessage.msg = StringDecoder.decode(new byte[]{}, 158) + configPackage.loadType;
                preloadPackageAsync(configPackage);
            }
            return null;
        }

        // On a hit, the lookup of the file inside the package is handed to
        // `OfflineResourceLoader`.
        WebResourceResponse response = OfflineResourceLoader.loadResource(mContext, requestUrl, packageInfo, reportMessage, isLegacy);

        return response;
    }

    /**
     * 下载该预加载的包，正在下载或无下载地址时跳过
     */
    private void downloadPackage(@NonNull ApkPackageInfo packageInfo) {
        // Skips scenes already downloading and packages without a `packageUrl`.
        if (loadingSceneIds.contains(packageInfo.downloadUrl) || TextUtils.isEmpty(packageInfo.packageUrl)) {
            return;
        }
        OfflinePackageDownloader.startDownload(packageInfo, new OfflinePackageDownloader.DownloadCallback() {
            @Override
            public void onStart(ApkPackageInfo packageInfo) {
                loadingSceneIds.add(packageInfo.downloadUrl);
                Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 170), StringDecryptKt.decrypt(new byte[]{}, 77) + packageInfo);
            }

            @Override
            public void onSkip(ApkPackageInfo packageInfo) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 119), StringDecryptKt.decrypt(new byte[]{}, 128) + packageInfo);

                // The package joins the cache only if `PackageChecker` accepts it; saving then
                // rebuilds the ready scenes and state 4 is reported.
                if (PackageChecker.check(mContext, packageInfo)) {
                    Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 141) + packageInfo);
                    cachedPackages.add(packageInfo);
                    saveCache(mContext);
                    WebViewLoadReporter.reportHybridState(packageInfo, 4);
                }

                // The loading mark is cleared whether or not the check passed, so a later call can
                // try again.
                loadingSceneIds.remove(packageInfo.downloadUrl);
            }

            @Override
            public void onFail(ApkPackageInfo packageInfo) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 79) + packageInfo);
                loadingSceneIds.remove(packageInfo.downloadUrl);
            }
        });
    }

    private ApkPackageInfo findCachedPackage(String pageUrl) {
        synchronized (cachedPackages) {
            // An empty id or an empty list returns null. Otherwise the first package whose
            // `downloadUrl` equals the scene id is returned.
            if (TextUtils.isEmpty(pageUrl) || cachedPackages.size() <= 0) {
                return null;
            }
            for (ApkPackageInfo packageInfo : cachedPackages) {
                if (TextUtils.equals(pageUrl, packageInfo.downloadUrl)) {
                    return packageInfo;
                }
            }
        }
        return null;
    }

    private ApkPackageInfo findConfigPackage(String pageUrl) {
        // The config list is rebuilt and refilled on every call instead of being cached.
        List<ApkPackageInfo> configPackages = loadConfigPackages();
        if (configPackages == null || configPackages.isEmpty()) {
            return null;
        }

        for (ApkPackageInfo packageInfo : configPackages) {
            if (ObjectUtils.isEquals(pageUrl, packageInfo.downloadUrl)) {
                return packageInfo;
            }
        }

        return null;
    }

    private void fillPackageInfo(ApkPackageInfo packageInfo, AdSceneInfo scene) {
        // The scene id is stored in `downloadUrl`, and all lookups in this class match on it.
        packageInfo.downloadUrl = scene.sceneId;

        if (TextUtils.isEmpty(packageInfo.packageUrl)) {
            return;
        }
        String fileName = WebViewFileUtils.getFileNameFromUrl(packageInfo.packageUrl);
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        // The md5 is the file name taken from `packageUrl`. If that URL or name is empty, md5 and
        // filePath keep their parsed values, and `isValid` decides whether the package is kept.
        packageInfo.md5 = fileName;
        packageInfo.filePath = WebViewFileUtils.getTempFilePath(mContext, fileName);
    }

    private final NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged(NetworkMonitor.NetworkState state) {
            // Any change to Wi-Fi or mobile runs the preload again, while other states are
            // ignored; `loadType` 2 packages still need Wi-Fi.
            if (state == NetworkMonitor.NetworkState.NETWORK_WIFI || state == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                preloadPackages();
            }
        }
    };

    @Deprecated
    private static List<ApkPackageInfo> parsePackages(String body, @NonNull ModelCreator<ApkPackageInfo> creator) {
        List<ApkPackageInfo> packages = new ArrayList<>();
        // An empty body gives an empty, non-null list.
        if (TextUtils.isEmpty(body)) {
            return packages;
        }
        try {
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ApkPackageInfo packageInfo = creator.createModel();
                packageInfo.parseJson(jsonObject);
                packages.add(packageInfo);
            }
        } catch (Throwable e) {
            // do nothing
        }
        return packages;
    }

}
