/*
 * Chooses how an ad request is served and hands it off. dispatch runs on the task pool: it reads
 * the position's cache config, posts a debug toast to the UI thread, picks one of three loaders
 * from a table keyed by strategy number, tags the request with a loader type, reports the scene,
 * and then calls the chosen loader. The singleton's loader table is filled once in the constructor
 * and only read afterwards.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.RequestTracker;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.commercial.reporter.SceneReporter;
import com.kwad.sdk.components.ComponentSwitch;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class CacheStrategyManager {

    private static volatile CacheStrategyManager instance;

    /**
     * Starts true and becomes false after a ClassNotFoundException; once false, isClassAvailable
     * returns false without checking again.
     */
    private static boolean classAvailable = true;

    @NonNull
    private final SparseArray<AdLoader> strategies = new SparseArray<>();

    private CacheStrategyManager() {
        // Keys 0, 1 and 2 are the strategy numbers that dispatch looks up with
        // AdCacheConfig.getCacheStrategy.
        strategies.append(0, new NetworkLoader());
        strategies.append(1, new CacheDedupeLoader());
        strategies.append(2, new CacheLoader());
    }

    public static CacheStrategyManager getInstance() {

        if (instance == null) {

            synchronized (CacheStrategyManager.class) {

                if (instance == null) {
                    instance = new CacheStrategyManager();
                }
            }
        }

        return instance;
    }

    private static boolean isClassAvailable() {
        if (!classAvailable) {
            return false;
        }
        try {
            // Returns false without changing the flag when the named component is switched off, so
            // a later call checks again; otherwise Class.forName decides the result.
            if (ComponentSwitch.isDisabled(StringDecoder.decode(new byte[]{}, 9))) {
                return false;
            }
            Class.forName(StringDecoder.decode(new byte[]{}, 161));
            classAvailable = true;
        } catch (ClassNotFoundException e) {
            classAvailable = false;
        }
        return classAvailable;
    }

    public final void dispatch(AdRequest request) {

        GlobalThreadPools.getTaskExecutor().submit(new Task() {
            @Override
            public void doTask() {

                AdCacheConfig config = AdCacheConfig.getByPosId(request.getPosId());

                // The toast is posted to the UI thread because this task runs on a pool thread.
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public void doTask() {
                        CacheDebugHelper.showEntryDebugInfo(config);
                    }
                });

                AdLoader loader = null;

                // NetworkLoader at key 0 is used when isClassAvailable is true or when a
                // non-default config is not enabled; otherwise the config's strategy number picks
                // the loader.
                if (isClassAvailable() || (!config.isDefault() && !config.isEnable())) {
                    loader = strategies.get(0);
                } else {
                    loader = strategies.get(config.getCacheStrategy());
                }

                // A strategy number with no loader, such as 5, gets null from the SparseArray and
                // falls back to CacheDedupeLoader at key 1.
                if (loader == null) {
                    loader = strategies.get(1);
                }

                RequestTracker tracker = request.getRequestTracker();
                if (tracker != null) {
                    loader.getName();
                    tracker.onStrategySelected();
                }

                applySceneFor(request, loader);
                SceneReporter.reportSceneWithTag(request.scene.adScene, request.getTag());

                // 执行策略
                loader.dispatch(request);
            }
        });
    }

    /**
     * Sets the request's loader type by comparing the loader's name with two known names; any
     * other name gets a third, default type.
     */
    private static void applySceneFor(AdRequest request, AdLoader loader) {
        String name = loader.getName();

        if (name.equals(StringDecoder.decode(new byte[]{}, 106))) {
            request.setLoaderType(StringDecryptKt.decrypt2(new byte[]{}, 78));
        } else if (name.equals(StringDecoder.decode(new byte[]{}, 67))) {
            request.setLoaderType(StringDecryptKt.decrypt2(new byte[]{}, 164));
        } else {
            request.setLoaderType(StringDecoder.decode(new byte[]{}, 138));
        }
    }
}
