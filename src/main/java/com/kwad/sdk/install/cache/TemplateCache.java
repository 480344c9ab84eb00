/*
 * Keeps a stack of ad templates whose APKs were downloaded, mirrored to a serialized file in the
 * app cache directory, so a pending install can be offered again later. getInstance gives one
 * shared instance whose methods lock on itself; addTemplateAsync and removeTemplateAsync run on an
 * executor, change the stack and rewrite the whole file. loadTemplates runs once, reads the file
 * back, drops entries whose APK is missing or stale, and writes the filtered stack back before
 * calling its callback. getValidTemplate then returns the most recently pushed template whose APK
 * is fresh and not yet installed.
 */
package com.kwad.sdk.install.cache;

import android.content.Context;

import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppInstallUtils;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.GfKj;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import app.util.crypto.oooO000;

public class TemplateCache {
    private static volatile TemplateCache sInstance;
    /**
     * The top of the stack is the newest entry. The whole stack is written with Java
     * serialization, so AdTemplate objects must be serializable.
     */
    private Stack<AdTemplate> templates = new Stack<>();
    /**
     * Created lazily by obtainCacheFile and reused after that.
     */
    private File cacheFile;
    /**
     * Set before the load task is queued, so later loadTemplates calls never start a second load,
     * even when the first one failed.
     */
    private boolean mHasInit;

    private TemplateCache() {
    }

    /**
     * Creates the cache directory and an empty file when they are missing. mkdir creates only the
     * last directory level, and a failed createNewFile is just printed while the File is still
     * returned.
     */
    private synchronized File obtainCacheFile() {
        File file = this.cacheFile;
        if (file != null) {
            return file;
        }
        String dirPath = StorageUtils.getCacheDirPath(ServiceProvider.getContext());
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(dirPath);
        sb.append(File.separator);
        sb.append(GfKj.oooO000(new byte[]{}, 14));
        this.cacheFile = new File(sb.toString());
        if (!this.cacheFile.exists()) {
            try {
                this.cacheFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.cacheFile;
    }

    /**
     * Double-checked locking; because sInstance is volatile, other threads see a fully constructed
     * instance.
     */
    public static TemplateCache getInstance() {
        if (sInstance == null) {
            synchronized (TemplateCache.class) {
                if (sInstance == null) {
                    sInstance = new TemplateCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns null unless the download path points to a file that FileUtils accepts as valid, so
     * callers test for null before touching the file.
     */
    private static File resolveTemplateFile(AdTemplate adTemplate) {
        File file = new File(DownloadPathHelper.getDownloadFilePath(AdInfoHelper2.getAdInfo(adTemplate)));
        if (FileUtils.isValidFile(file)) {
            return file;
        }
        return null;
    }

    public static File getTemplateFile(AdTemplate adTemplate) {
        return resolveTemplateFile(adTemplate);
    }

    public final synchronized AdTemplate getValidTemplate() {
        // Works on a clone so popping does not drain the real stack; entries are visited newest
        // first.
        Stack stack = (Stack) this.templates.clone();
        while (!stack.isEmpty()) {
            AdTemplate adTemplate = (AdTemplate) stack.pop();
            if (adTemplate == null) {
                continue;
            } else {
                AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
                String str = adInfo.adBaseInfo.appPackageName;
                Context context = ServiceProvider.getContext();
                File templateFile = resolveTemplateFile(adTemplate);
                // cached files are only used for seven days and only while the app is not installed
                if (templateFile != null && templateFile.exists() && templateFile.lastModified() + 604800000 > System.currentTimeMillis() && !AppInstallUtils.isAppInstalled(context, str)) {
                    return adTemplate;
                }
            }
        }
        return null;
    }

    /**
     * Null templates are ignored. The add runs on an executor thread, so the template may not be
     * in the stack yet when this returns.
     */
    public final void addTemplateAsync(final AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }
        ExecutorUtils.execute(new Task() {
            @Override
            public final void doTask() {
                TemplateCache.this.addTemplate(adTemplate);
            }
        });
    }

    /**
     * Appends without checking for an entry with the same template id, so duplicates can exist;
     * removeTemplate deletes all of them. A write error is only logged, which leaves memory and
     * file out of step.
     */
    private synchronized void addTemplate(AdTemplate adTemplate) {
        this.templates.add(adTemplate);
        ObjectOutputStream objectOutputStream = null;
        try {
            try {
                objectOutputStream = new ObjectOutputStream(new FileOutputStream(obtainCacheFile()));
                objectOutputStream.writeObject(this.templates);
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    public final void removeTemplateAsync(final AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }
        ExecutorUtils.execute(new Task() {
            @Override
            public final void doTask() {
                TemplateCache.this.removeTemplate(adTemplate);
            }
        });
    }

    /**
     * Matches by template id, drops every equal entry, and rewrites the file only when at least
     * one entry was removed.
     */
    private synchronized void removeTemplate(AdTemplate adTemplate) {
        Iterator<AdTemplate> it = this.templates.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (AdInfoHelper2.getTemplateId(it.next()) == AdInfoHelper2.getTemplateId(adTemplate)) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            return;
        }
        ObjectOutputStream objectOutputStream = null;
        try {
            try {
                objectOutputStream = new ObjectOutputStream(new FileOutputStream(this.cacheFile));
                objectOutputStream.writeObject(this.templates);
            } catch (Exception e) {
                Logger2.d(GfKj.oooO000(new byte[]{}, 189), GfKj.oooO000(new byte[]{}, 127) + e);
            }
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    /**
     * The task returns without calling either callback when the install cache switch is 0 or
     * InstallRecord already holds records.
     */
    public final synchronized void loadTemplates(final LoadCallback loadCallback) {
        if (this.mHasInit) {
            return;
        }
        this.mHasInit = true;
        ExecutorUtils.execute(new Task() {
            @Override
            public final void doTask() {
                try {
                    if (SdkConfigAccessor.getInstallCacheSwitch() == 0 || com.kwad.sdk.install.cache.record.InstallRecord.getRecordCount() > 0) {
                        return;
                    }
                    // Collects the ids of dropped templates as keys mapped to TRUE.
                    HashMap hashMap = new HashMap();
                    File obtainCacheFile = TemplateCache.this.obtainCacheFile();
                    ObjectInputStream objectInputStream = null;
                    try {
                        if (!obtainCacheFile.exists()) {
                            Logger2.d(oooO000.oooO000(new byte[]{}, 143), GfKj.oooO000(new byte[]{}, 89));
                        }
                        // The stack is cleared and then replaced by the deserialized one. An empty
                        // file makes the ObjectInputStream constructor throw EOFException; with a
                        // callback the task stops after onFailure, and without one it goes on to
                        // write the current stack back.
                        TemplateCache.this.templates.clear();
                        objectInputStream = new ObjectInputStream(new FileInputStream(obtainCacheFile));
                        TemplateCache.this.templates = (Stack) objectInputStream.readObject();
                        if (!TemplateCache.this.templates.isEmpty()) {
                            // keep only templates whose files still exist and are younger than seven days
                            Stack stack = new Stack();
                            // Popping moves entries newest first into the temporary stack, which
                            // reverses them; the second loop reverses them again. For example, [A,
                            // B, C] with C on top becomes [C, B, A], and the survivors come back
                            // as [A, B, C].
                            while (!TemplateCache.this.templates.isEmpty()) {
                                AdTemplate adTemplate = (AdTemplate) TemplateCache.this.templates.pop();
                                if (adTemplate != null) {
                                    String valueOf = String.valueOf(AdInfoHelper2.getTemplateId(adTemplate));
                                    File templateFile = TemplateCache.getTemplateFile(adTemplate);
                                    // Unlike getValidTemplate, this check ignores whether the app
                                    // is installed, so installed apps stay cached until their
                                    // files expire.
                                    if (templateFile != null && templateFile.exists()
                                            && templateFile.lastModified() + 604800000 > System.currentTimeMillis()) {
                                        stack.push(adTemplate);
                                        continue;
                                    }
                                    hashMap.put(valueOf, Boolean.TRUE);
                                }
                            }
                            while (!stack.isEmpty()) {
                                TemplateCache.this.templates.push((AdTemplate) stack.pop());
                            }
                        }
                    } catch (Exception e) {
                        Logger2.d(GfKj.oooO000(new byte[]{}, 181), GfKj.oooO000(new byte[]{}, 23) + e);
                        if (loadCallback != null) {
                            loadCallback.onFailure();
                            return;
                        }
                    } finally {
                        IoUtils.closeQuietly(objectInputStream);
                    }
                    ObjectOutputStream objectOutputStream = null;
                    try {
                        // Writing the filtered stack back removes expired entries from the file as
                        // well; onSuccess runs only after this write succeeds.
                        objectOutputStream = new ObjectOutputStream(new FileOutputStream(obtainCacheFile));
                        objectOutputStream.writeObject(TemplateCache.this.templates);
                    } catch (Exception e) {
                        Logger2.printStackTrace(e);
                        if (loadCallback != null) {
                            loadCallback.onFailure();
                        }
                        return;
                    } finally {
                        IoUtils.closeQuietly(objectOutputStream);
                    }
                    if (loadCallback != null) {
                        loadCallback.onSuccess();
                    }
                } catch (Throwable th) {
                    // Any other throwable in the task is reported here, and no callback is called
                    // for it.
                    com.kwad.components.core.report.ExceptionReporter.reportSdkCaughtException(th);
                }
            }
        });
    }

    /**
     * Both methods run on the executor thread that performs the load, not on the thread that
     * called loadTemplates.
     */
    public interface LoadCallback {
        void onFailure();

        void onSuccess();
    }
}
