/*
 * Installs a plugin task's file into the store, either by copying a bundled asset or by obtaining
 * a file for its download URL. Progress goes to the environment's listener, and the task's state
 * is set along the way: 3 after an asset copy, 4 after a download install, 1 on failure and 0 on
 * cancel. Transfer of a downloaded file is handed to a Callback, which must be set with
 * setCallback before update runs. Without one, downloads fail with code 2008.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.PluginStore;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.core.PluginUpdater;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;
import com.xfm.og.StringDecoder;

import java.io.File;

import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

public final class PluginInstaller implements PluginUpdater {
    private final Context mContext;
    private PluginUpdater.Callback callback;

    public PluginInstaller(Context context) {
        // Keeps the application context, so an installer that outlives a shorter-lived context
        // does not hold on to it.
        mContext = context.getApplicationContext();
    }

    private static void notifyStarted(PluginTask task) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 169)).append(task.getState());
        task.getEnvironment().getListener().onUpdateStart(task);
    }

    /**
     * Resets the state to 0 before the listener is told, so the listener sees the canceled state.
     */
    private static void notifyCanceled(PluginTask task) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 253)).append(task.getState());
        task.setState(0);
        task.getEnvironment().getListener().onUpdateCanceled(task);
    }

    private static void notifyCompleted(PluginTask task) {
        new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 251)).append(task.getState());
        task.getEnvironment().getListener().onUpdateSuccess(task);
    }

    /**
     * State 1 and the error are stored on the task before the listener runs, so the listener can
     * read them from the task.
     */
    private static void notifyFailed(PluginTask task, PluginError.UpdateError error) {
        new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 162)).append(task.getState());
        task.setState(1);

        task.setError(error);
        task.getEnvironment().getListener().onUpdateFailed(task, error);
    }

    @Override
    public final PluginUpdater setCallback(PluginUpdater.Callback callback2) {
        this.callback = callback2;
        return this;
    }

    @Override
    public final boolean update(@NonNull PluginTask task) {
        new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 76)).append(task.getId());
        task.setStep(StringDecoder.decode(new byte[]{}, 139));
        notifyStarted(task);
        // Old installs are cleared before the cancel check, so a task canceled right after this
        // has already lost its previous install.
        if (task.shouldClearOld()) {
            PluginStore plugins = task.getEnvironment().getStore();
            plugins.clearInstalled(task.getId());
        }
        if (task.isCanceled()) {
            notifyCanceled(task);
            return false;
        }
        try {
            task.getEnvironment().getStore().prepareDirs();
        } catch (Throwable e5) {
            SolderLog.e(StringDecryptKt.decrypt(new byte[]{}, 102), e5);
            notifyFailed(task, new PluginError.UpdateError(e5, 2005));
            return false;
        }
        // An asset target is resolved without overwrite. A failure to resolve it reports 2003, and
        // a failure to copy it reports 2004.
        if (task.isAssetPlugin()) {
            File copiedFile;
            try {
                copiedFile = task.getEnvironment().getStore().getPluginFile(task.getAssetPath(), false);
            } catch (Throwable e) {
                new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 17)).append(e.getLocalizedMessage());
                PluginError.UpdateError failureReason = new PluginError.UpdateError(e, 2003);
                notifyFailed(task, failureReason);
                return false;
            }
            // A cancel after resolving the target file but before copying stops here and leaves
            // the target untouched.
            if (task.isCanceled()) {
                notifyCanceled(task);
                return false;
            }
            try {
                FileUtils.copyAsset(mContext, task.getAssetPath(), copiedFile);
                task.setInstallPath(copiedFile.getAbsolutePath());
                task.setState(3);
                notifyCompleted(task);
            } catch (Throwable e2) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 209), e2);
                PluginError.UpdateError failureReason2 = new PluginError.UpdateError(e2, 2004);
                notifyFailed(task, failureReason2);
                return false;
            }
        } else {
            new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 163)).append(task.getId())
                    .append(StringDecoder.decode(new byte[]{}, 9)).append(task.getDownloadUrl());
            File downloadedFile;
            try {
                downloadedFile = task.getEnvironment().getStore().getPluginFile(task.getDownloadUrl(), task.getEnvironment().getConfig().isOverwriteDownload());
            } catch (Throwable e3) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 252),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 177))
                                .append(e3.getLocalizedMessage()).toString());
                PluginError.UpdateError failureReason3 = new PluginError.UpdateError(e3, 2003);
                notifyFailed(task, failureReason3);
                return false;
            }
            // Delivery is skipped only when an expected MD5 is set, the file exists and its MD5
            // matches. Then the task installs straight away with state 4. With a null MD5, the
            // file is always delivered and never checked afterwards.
            if (task.getMd5() == null || !downloadedFile.exists() || !TextUtils.equals(Md5Utils.getFileMd5(downloadedFile), task.getMd5())) {
                try {
                    // Lets the CancelError catch below compile.
                    if (false) {
                        throw (PluginError.CancelError) null;
                    }
                    deliverFile(task, downloadedFile);
                    // A delivered file that still mismatches is deleted before failing with 2008,
                    // so it cannot pass the existence and MD5 pre-check on a later run.
                    if (task.getMd5() != null && !TextUtils.equals(Md5Utils.getFileMd5(downloadedFile), task.getMd5())) {
                        FileUtils.delete(downloadedFile);
                        throw new PluginError.UpdateError("plugin md5 mismatch", 2008);
                    }
                    task.setInstallPath(downloadedFile.getAbsolutePath());
                    task.setState(4);
                    notifyCompleted(task);
                } catch (PluginError.UpdateError delivery) {
                    SolderLog.e(StringDecoder.decode(new byte[]{}, 135),
                            new StringBuilder(StringDecoder.decode(new byte[]{}, 131))
                                    .append(delivery.getLocalizedMessage()).toString());
                    task.setError(delivery);
                    notifyFailed(task, delivery);
                    return false;
                } catch (PluginError.CancelError e4) {
                    notifyCanceled(task);
                    return false;
                }
            } else {
                task.setInstallPath(downloadedFile.getAbsolutePath());
                task.setState(4);
                notifyCompleted(task);
                return true;
            }
        }
        return true;
    }

    /**
     * Measures the milliseconds spent in the callback and logs them. With no callback set it
     * throws 2008, and any UpdateError from process reaches update's failure handler unchanged.
     */
    private void deliverFile(PluginTask task, File targetFile) throws PluginError.UpdateError {
        long startTs = System.currentTimeMillis();
        AppLog2.logInfoLegacy(StringDecoder.decode(new byte[]{}, 149),
                new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 125)).append(task.getId()).toString());
        PluginUpdater.Callback delivery = this.callback;
        if (delivery == null) {
            throw new PluginError.UpdateError(StringDecoder.decode(new byte[]{}, 232), 2008);
        }
        delivery.process(task, targetFile);
        long elapsed = System.currentTimeMillis() - startTs;
        AppLog2.logDebugLegacy(StringDecryptKt.decrypt(new byte[]{}, 233),
                new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 24)).append(task.getId())
                        .append(StringDecoder.decode(new byte[]{}, 94)).append(elapsed).toString());
    }
}
