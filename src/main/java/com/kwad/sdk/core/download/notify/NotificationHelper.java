/*
 * Shows Android notifications for each stage of a download: start, progress, pause or resume
 * updates, completion and install start, driven by the DownloadStatusListener callbacks. Each
 * callback collects name, icon, status and size text into a NotificationInfo and binds it into a
 * ProgressNotificationBuilder or DownloadNotificationBuilder to get RemoteViews.
 * buildAndPostNotification wraps those views in a notification and queues it, keyed by task id, on
 * the main-thread NotifyHandler. The handler throttles posts per id, drops updates for tasks that
 * no longer exist, and calls showNotification, which registers the ActionReceiver once and sets up
 * the channel. The bitmap cache, handler and receiver are static; the config flags are loaded
 * lazily per instance.
 */
package com.kwad.sdk.core.download.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadManager2;
import com.kwad.sdk.DownloadStatusListener;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.kwad.sdk.service.api.FileCacheService;
import com.kwad.sdk.utils.AppResourceUtils;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.xfm.og.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.util.crypto.StringDecryptKt;

public final class NotificationHelper implements DownloadStatusListener {
    /**
     * Maps either a drawable name or an absolute file path to a weakly held bitmap. Repeated
     * notification updates reuse one decode, while the garbage collector may still reclaim it. A
     * cleared entry stays in the map and is decoded again on the next lookup.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Created when the class loads and bound to the main looper, so every post and cancel it
     * performs runs on the main thread, whatever thread the listener callback came from.
     */
    private static final Handler mainHandler = new NotifyHandler();
    /**
     * Stays null until the first showNotification call, and is then set once, so the receiver is
     * registered only one time.
     */
    private static ActionReceiver actionReceiver;
    /**
     * The three fields are filled from CommercialConfigService on the first progress, update or
     * completion callback. configLoaded stops later callbacks from querying the service again. The
     * two values go to ProgressUtils.calculateProgress.
     */
    private boolean autoInstallEnabled = false;
    private boolean configLoaded = false;
    private int maxRetryCount = 0;

    /**
     * Decodes the drawable again when the cached reference was cleared or the bitmap was recycled.
     * A null result is cached as well, and the null check makes the next call try again.
     */
    private static Bitmap loadResourceBitmap(Context context, String name) {
        WeakReference<Bitmap> ref = bitmapCache.get(name);
        Bitmap bitmap = ref != null ? ref.get() : null;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(
                    AppResourceUtils.getResources(context),
                    AppResourceUtils.getDrawableId(context, name)
            );
            bitmapCache.put(name, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * A snapshot of what one notification shows. The constructor is private, so instances come
     * only from the two factory methods.
     */
    public static final class NotificationInfo {
        /**
         * Drawable name used by both bind methods when no cached icon file can be applied.
         */
        private static String defaultIconPath = StringDecryptKt.decrypt2(new byte[]{}, 31);

        private String sizeProgressText;
        private String totalSizeText;
        private String status;
        private String installText;
        private File iconFile = null;

        private String name;
        private int progress;
        private boolean paused = false;

        private NotificationInfo() {}

        public static NotificationInfo createFromParams(DownloadParams params, String status, String installText) {
            return buildFromParams(params, status, installText);
        }

        /**
         * Uses the icon only when the URL is non-empty and the file cache holds a file that still
         * exists. progress stays 0 and sizeProgressText stays null, because the start and install
         * notifications built from params show only the total size.
         */
        private static NotificationInfo buildFromParams(DownloadParams params, String status, String installText) {
            NotificationInfo info = new NotificationInfo();
            info.name = params.mAppName;
            if (!TextUtils.isEmpty(params.mAppIcon)) {
                File iconFile = ServiceProvider.get(FileCacheService.class).getCachedFile(params.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    info.iconFile = iconFile;
                }
            }
            info.status = status;
            info.totalSizeText = formatSize(params.mAppSize);
            info.installText = installText;
            return info;
        }

        public static NotificationInfo createFromTask(DownloadTask task, String status, String installText, boolean long_running, int lineBreakRetryCount) {
            return buildFromTask(task, status, installText, long_running, lineBreakRetryCount);
        }

        /**
         * Name and icon come only from a DownloadParams tag. With any other tag, name stays null
         * and getName returns an empty string. The paused flag feeds the control button state in
         * bindProgressInfo.
         */
        private static NotificationInfo buildFromTask(DownloadTask task, String status, String installText, boolean long_running, int lineBreakRetryCount) {
            NotificationInfo info = new NotificationInfo();
            Object tag = task.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams params = (DownloadParams) tag;
                File iconFile = ServiceProvider.get(FileCacheService.class).getCachedFile(params.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    info.iconFile = iconFile;
                }
                info.name = params.mAppName;
            }
            info.paused = task.isPaused();
            info.status = status;
            info.installText = installText;
            info.totalSizeText = formatSize(task.getSmallFileTotalBytes());
            // The percentage comes from ProgressUtils, using the lazily loaded config values
            // passed in by the caller.
            info.progress = ProgressUtils.calculateProgress(
                    task.getSmallFileSoFarBytes(),
                    task.getSmallFileTotalBytes(),
                    long_running,
                    lineBreakRetryCount
            );
            // The downloaded size is derived from the percentage rather than from the bytes
            // received, so the size text moves in step with the percent text. Example: total
            // 50,000,000 bytes at progress 40 gives ratio 0.4, so 20,000,000 bytes, which
            // formatSize turns into 20.0 before formatting.
            double progressRatio = info.progress * 1.0 / 100.0;
            info.sizeProgressText = formatSize((long) (task.getSmallFileTotalBytes() * progressRatio))
                    + StringDecryptKt.decrypt2(new byte[]{}, 95) + formatSize(task.getSmallFileTotalBytes());
            return info;
        }

        public static String getDefaultIconPath() {
            return defaultIconPath;
        }

        public final String getSizeProgressText() {
            return this.sizeProgressText;
        }

        public final String getTotalSizeText() {
            return this.totalSizeText;
        }

        public final String getStatus() {
            return this.status;
        }

        public final File getIconFile() {
            return this.iconFile;
        }

        public final String getInstallText() {
            return this.installText;
        }

        public final String getName() {
            // Null is mapped to an empty string so the builders never receive a null name.
            return this.name == null ? "" : this.name;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final boolean isPaused() {
            return this.paused;
        }

        /**
         * Places the integer progress between two fixed strings; the same value drives the
         * progress bar in bindProgressInfo.
         */
        public final String getPercentText() {
            return StringDecryptKt.decrypt2(new byte[]{}, 26) + this.progress + StringDecoder.decrypt(new byte[]{}, 183);
        }
    }

    /**
     * Message fields: what is the task id, used as the notification id; arg1 is the update mode;
     * arg2 is the operation type; obj is the Notification to post.
     */
    public static final class NotifyHandler extends Handler {
        /**
         * Time of the last post for each notification id; each successful post overwrites the
         * entry.
         */
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotifyHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            // arg1 of 1 skips the throttle. arg2 of 1 marks a completed task, whose old
            // notification is cancelled before reposting. arg2 of 2 allows posting when
            // DownloadManager2 has no task, which the start and install notifications rely on.
            boolean removeMsg = msg.arg1 == 1;
            boolean disableThrottle = msg.arg2 == 1;
            boolean allowInactive = msg.arg2 == 2;

            Long lastTime = lastUpdateTimes.get(msg.what);
            NotificationManager notificationManager = (NotificationManager) DownloadManager2.getInstance()
                    .getContext().getSystemService(StringDecoder.decrypt(new byte[]{}, 2));
            if (notificationManager == null) return;

            // Without a live task, and unless arg2 allows it, pending messages for the id are
            // dropped and its notification is cancelled, so a removed download leaves no stale
            // entry.
            DownloadTask task = DownloadManager2.getInstance().getTask(msg.what);
            if (task == null && !allowInactive) {
                removeMessages(msg.what);
                notificationManager.cancel(msg.what);
                return;
            }

            // Post at most one update per notification every 110 ms; later ones are delayed
            if (!removeMsg && lastTime != null &&
                    (System.currentTimeMillis() - lastTime) < 110L) {
                // Message.obtain(msg) copies the message because the original is recycled once
                // handleMessage returns. Example: with the last post at 1000 ms and now at 1040
                // ms, the copy is delayed by 1000 + 110 - 1040 = 70 ms.
                sendMessageDelayed(
                        Message.obtain(msg),
                        lastTime + 110L - System.currentTimeMillis()
                );
                return;
            }

            // For completed tasks, the existing notification with this id is removed first, so the
            // new one is posted fresh rather than updated in place.
            if (disableThrottle) {
                notificationManager.cancel(msg.what);
            }

            showNotification(msg.what, (Notification) msg.obj);
            // The timestamp is recorded only after an actual post; deferred messages leave it
            // unchanged.
            lastUpdateTimes.put(msg.what, System.currentTimeMillis());
        }
    }

    /**
     * Runs on the main thread when called from NotifyHandler. On Android O and later the channel
     * is created on every call, which Android treats as a no-op for an existing channel id. Any
     * exception from channel setup or notify is logged and swallowed.
     */
    public static void showNotification(int notificationId, Notification notification) {
        ActionReceiver.registerActionReceiver();
        NotificationManager notificationManager = (NotificationManager) ServiceProvider.getAppContext()
                .getSystemService(StringDecryptKt.decrypt2(new byte[]{}, 126));

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel disables lights, vibration, sound and badge, so frequent progress
                // posts stay silent.
                NotificationChannel channel = new NotificationChannel(
                        StringDecoder.decrypt(new byte[]{}, 27),
                        StringDecoder.decrypt(new byte[]{}, 130),
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Same caching rule as loadResourceBitmap, but keyed by absolute path. Icon files and drawable
     * names share the one map.
     */
    private static Bitmap loadFileBitmap(File file) {
        String absolutePath = file.getAbsolutePath();
        WeakReference<Bitmap> ref = bitmapCache.get(absolutePath);
        Bitmap bitmap = ref != null ? ref.get() : null;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(absolutePath);
            bitmapCache.put(absolutePath, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    @SuppressLint("DefaultLocale")
    private static String formatSizeMb(long bytes) {
        return String.format(StringDecryptKt.decrypt2(new byte[]{}, 194),
                1.0f * bytes / 1000 / 1000);
    }

    public static String formatSize(long bytes) {
        return formatSizeMb(bytes);
    }

    /**
     * Returns false only when loading or setting the bitmap throws. The exception is logged and
     * reported to ExceptionCollector, and the caller then falls back to the default resource icon.
     */
    private boolean applyFileIcon(ProgressNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(NotificationHelper.loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    private boolean applyResourceIcon(Context context, ProgressNotificationBuilder builder, String name) {
        try {
            builder.setIcon(NotificationHelper.loadResourceBitmap(context, name));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Same as applyFileIcon, but for the install-style builder type; the two pairs differ only in
     * builder class.
     */
    private boolean applyFileIconToBuilder(DownloadNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(NotificationHelper.loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    private boolean applyResourceIconToBuilder(Context context, DownloadNotificationBuilder builder, String name) {
        try {
            builder.setIcon(NotificationHelper.loadResourceBitmap(context, name));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Handles the two broadcast actions sent from notification intents: cancelling a download, and
     * noting that the user dismissed its notification.
     */
    public static final class ActionReceiver extends BroadcastReceiver {
        private static void registerActionReceiver() {
            // This guard makes repeated showNotification calls register the receiver only once.
            if (actionReceiver != null) return;
            actionReceiver = new ActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecryptKt.decrypt2(new byte[]{}, 93));
            filter.addAction(StringDecoder.decrypt(new byte[]{}, 202));

            // RECEIVER_NOT_EXPORTED exists from API 33. It limits the receiver to broadcasts from
            // this app; older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 33) {
                ServiceProvider.getAppContext().registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ServiceProvider.getAppContext().registerReceiver(actionReceiver, filter);
            }
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The task id is read from the extras, so intents without extras are ignored.
            if (intent == null || intent.getExtras() == null) return;

            String action = intent.getAction();
            // The cancel action stops the task through DownloadManager2. The dismiss action sets
            // notificationRemoved, which makes onDownloadProgress and onDownloadUpdate return
            // early, so the notification is not brought back.
            if (StringDecoder.decrypt(new byte[]{}, 47).equals(action)) {
                cancelDownloadAction(intent);
                return;
            }

            if (StringDecryptKt.decrypt2(new byte[]{}, 40).equals(action)) {
                markNotificationRemoved(intent);
            }
        }

        private static void cancelDownloadAction(@NonNull Intent intent) {
            DownloadTask task = getTaskFromIntent(intent);
            if (task == null) return;
            DownloadManager2.getInstance().cancel(task.getId());
        }

        private static void markNotificationRemoved(@NonNull Intent intent) {
            DownloadTask task = getTaskFromIntent(intent);
            if (task == null) return;
            task.setNotificationRemoved(true);
        }

        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            // 0 is the default for a missing extra, so an id of 0 is treated as no task.
            int taskId = intent.getExtras().getInt(
                    StringDecoder.decrypt(new byte[]{}, 199), 0
            );
            if (taskId == 0) return null;
            return DownloadManager2.getInstance().getTask(taskId);
        }
    }

    /**
     * Reuses the task's DownloadParams tag, which is modified in place, or creates a fresh one.
     * Size, id and file path are always overwritten from the task. Returns null only for a null
     * task.
     */
    private static DownloadParams buildDownloadParams(DownloadTask task) {
        if (task == null) return null;

        DownloadParams params;
        Object tag = task.getTag();
        if (tag instanceof DownloadParams) {
            params = (DownloadParams) tag;
        } else {
            params = new DownloadParams();
        }

        params.mAppSize = task.getSmallFileTotalBytes();
        params.mTaskId = task.getId();
        params.filePath = task.getTargetFilePath();
        return params;
    }

    /**
     * Starts a cache download of the icon only when the URL is non-empty and no cached file exists
     * yet, so later NotificationInfo builds can find the file. Tasks without a DownloadParams tag
     * are skipped.
     */
    @Override
    public final void prepareAppIcon(DownloadTask task) {
        Object tag = task.getTag();
        if (tag instanceof DownloadParams) {
            DownloadParams params = (DownloadParams) tag;
            String iconUrl = params.mAppIcon;
            if (TextUtils.isEmpty(iconUrl)) return;
            File cachedIcon = ServiceProvider.get(FileCacheService.class).getCachedFile(iconUrl);
            if (cachedIcon == null || !cachedIcon.exists()) {
                ServiceProvider.get(FileCacheService.class)
                        .download(true, iconUrl, "", "");
            }
        }
    }

    @Override
    public final void onDownloadStart(String downloadUrl) {
        Context context = ServiceProvider.getAppContext();
        DownloadParams params = DownloadParamsCache.getInstance().get(downloadUrl);
        DownloadParamsCache.getInstance().remove(downloadUrl);
        if (context == null || params == null) return;

        DownloadParamsCache.getInstance().remove(params.filePath);

        NotificationInfo info = NotificationInfo.createFromParams(
                params,
                StringDecryptKt.decrypt2(new byte[]{}, 154),
                StringDecryptKt.decrypt2(new byte[]{}, 144)
        );

        DownloadNotificationBuilder builder = DownloadNotificationBuilder.create(context);
        if (builder == null) return;

        bindInstallInfo(context, builder, info);

        PendingIntent contentIntent = PendingIntentUtils.createOpenAppIntent(
                context,
                params.mPkgname,
                params.mTaskId
        );

        buildAndPostNotification(context, builder.build(), false, false,
                contentIntent, params.mTaskId, 1, 2);
    }

    @Override
    public final void onDownloadProgress(DownloadTask task) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) return;

        // Once the user has dismissed the notification through the delete intent, progress updates
        // stop reposting it.
        if (task.isNotificationRemoved()) return;

        // One status string is used when both byte counts are positive, and the other otherwise.
        // Example: 0 of 1000 bytes received selects the second string.
        boolean hasProgress = task.getSmallFileSoFarBytes() > 0 &&
                task.getSmallFileTotalBytes() > 0;
        String status = hasProgress ?
                StringDecoder.decrypt(new byte[]{}, 48) :
                StringDecoder.decrypt(new byte[]{}, 56);

        // The same lazy config load appears in three callbacks; whichever runs first loads the
        // values for this instance.
        if (!configLoaded) {
            configLoaded = true;
            autoInstallEnabled = ServiceProvider.get(CommercialConfigService.class).isAutoInstallEnabled();
            maxRetryCount = ServiceProvider.get(CommercialConfigService.class).getMaxRetryCount();
        }

        Logger2.d(
                StringDecryptKt.decrypt2(new byte[]{}, 117),
                StringDecryptKt.decrypt2(new byte[]{}, 16)
        );

        NotificationInfo info = NotificationInfo.createFromTask(
                task, status, null, autoInstallEnabled, maxRetryCount
        );

        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(
                context,
                task.getId(),
                task.downloadEnablePause
        );

        if (builder == null) return;

        bindProgressInfo(context, builder, info);

        // hasDeleteIntent is true, so swiping the notification away reaches
        // markNotificationRemoved. arg1 1 skips the throttle, and arg2 becomes 1 once the task is
        // complete.
        buildAndPostNotification(context, builder.build(), false, true,
                null, task.getId(), 1, task.isCompleted() ? 1 : 0);
    }

    @Override
    public final void onDownloadComplete(DownloadTask task) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) return;

        // Null here only when the task is null.
        DownloadParams params = buildDownloadParams(task);
        if (params == null) return;

        DownloadNotificationBuilder builder = DownloadNotificationBuilder.create(context);
        if (builder == null) return;

        if (!configLoaded) {
            configLoaded = true;
            autoInstallEnabled = ServiceProvider.get(CommercialConfigService.class).isAutoInstallEnabled();
            maxRetryCount = ServiceProvider.get(CommercialConfigService.class).getMaxRetryCount();
        }

        Logger2.d(
                StringDecryptKt.decrypt2(new byte[]{}, 94),
                StringDecoder.decrypt(new byte[]{}, 222)
        );

        NotificationInfo info = NotificationInfo.createFromTask(
                task,
                StringDecryptKt.decrypt2(new byte[]{}, 90),
                StringDecryptKt.decrypt2(new byte[]{}, 134),
                autoInstallEnabled,
                maxRetryCount
        );

        bindInstallInfo(context, builder, info);

        // The params are stored under both the target file path and the package name.
        // onInstallStart looks them up by the APK's absolute path, so the two path strings must
        // match.
        DownloadParamsCache.getInstance().put(task.getTargetFilePath(), params);
        DownloadParamsCache.getInstance().put(params.mPkgname, params);

        PendingIntent contentIntent = PendingIntentUtils.createInstallIntent(
                context,
                new File(task.getTargetFilePath()),
                params.mTaskId,
                params.requestInstallPermission
        );

        buildAndPostNotification(context, builder.build(), false, false,
                contentIntent, task.getId(), 1, 1);
    }

    @Override
    public final void onInstallStart(File apkFile) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) return;

        // The lookup by absolute path is used once and then removed, so a second install start for
        // the same file finds nothing and returns.
        DownloadParams params = DownloadParamsCache.getInstance().get(apkFile.getAbsolutePath());
        DownloadParamsCache.getInstance().remove(apkFile.getAbsolutePath());
        if (params == null) return;

        // The ad template is found by download id, and installFrom is set on it before the
        // notification is built.
        AdTemplate adTemplate = DownloadParamsCache.getInstance().getAdTemplate(params.mDownloadid);
        if (adTemplate != null) {
            adTemplate.installFrom = StringDecryptKt.decrypt2(new byte[]{}, 234);
        }

        NotificationInfo info = NotificationInfo.createFromParams(
                params,
                StringDecryptKt.decrypt2(new byte[]{}, 135),
                StringDecoder.decrypt(new byte[]{}, 55)
        );

        DownloadNotificationBuilder builder = DownloadNotificationBuilder.create(context);
        if (builder == null) return;

        bindInstallInfo(context, builder, info);

        PendingIntent contentIntent = PendingIntentUtils.createInstallIntent(
                context,
                apkFile,
                params.mTaskId,
                params.requestInstallPermission
        );

        buildAndPostNotification(context, builder.build(), false, false,
                contentIntent, params.mTaskId, 1, 2);
    }

    @Override
    public final void onDownloadUpdate(DownloadTask task, boolean updateImmediately) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) return;

        if (task.isNotificationRemoved()) return;

        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(
                context,
                task.getId(),
                task.downloadEnablePause
        );

        if (builder == null) return;

        if (!configLoaded) {
            configLoaded = true;
            autoInstallEnabled = ServiceProvider.get(CommercialConfigService.class).isAutoInstallEnabled();
            maxRetryCount = ServiceProvider.get(CommercialConfigService.class).getMaxRetryCount();
        }

        Logger2.d(
                StringDecoder.decrypt(new byte[]{}, 59),
                StringDecryptKt.decrypt2(new byte[]{}, 32)
        );

        NotificationInfo info = NotificationInfo.createFromTask(
                task, StringDecryptKt.decrypt2(new byte[]{}, 73),
                null, autoInstallEnabled, maxRetryCount
        );

        bindProgressInfo(context, builder, info);

        buildAndPostNotification(context, builder.build(), false, true,
                null, task.getId(), updateImmediately ? 1 : 0, task.isCompleted() ? 1 : 0);
    }

    @Override
    public final void cancelNotification(int downloadId) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) return;
        ((NotificationManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, 157)))
                .cancel(downloadId);
    }

    /**
     * updateMode and operationType become arg1 and arg2 of the handler message. hasDeleteIntent
     * adds a broadcast that fires when the user swipes the notification away.
     */
    private void buildAndPostNotification(Context context, RemoteViews contentView,
            boolean isLargeType, boolean hasDeleteIntent,
            @Nullable PendingIntent contentIntent,
            int taskId, int updateMode, int operationType) {

        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(
                context, StringDecoder.decrypt(new byte[]{}, 48)
        );

        // setOnlyAlertOnce stops repeated updates from alerting again. The notification is neither
        // ongoing nor auto-cancelled, and priority -1 ranks it below default.
        builder.setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setPriority(-1)
                .setContentIntent(contentIntent)
                .setSmallIcon(AppResourceUtils.getAppIconId(context));

        // The decorated custom style is tried first; applyCustomStyle falls back to the plain
        // content view if that throws.
        applyCustomStyle(builder, contentView);

        if (hasDeleteIntent) {
            // The intent carries the task id under the same extra key ActionReceiver reads, and
            // uses the task id as the PendingIntent request code, so each task gets its own
            // intent.
            Intent deleteIntent = new Intent(
                    StringDecryptKt.decrypt2(new byte[]{}, 135)
            );
            deleteIntent.putExtra(
                    StringDecoder.decrypt(new byte[]{}, 129),
                    taskId
            );
            builder.setDeleteIntent(
                    PendingIntentUtils.createBroadcastIntent(context, taskId, deleteIntent)
            );
        }

        // Dropping queued messages for this id, including throttled ones that are waiting, means
        // only the newest notification is posted.
        mainHandler.removeMessages(taskId);
        mainHandler.obtainMessage(taskId, updateMode, operationType,
                builder.build()).sendToTarget();
    }

    /**
     * Throwable, not just Exception, is caught so that any failure of the styled calls, such as a
     * missing method, still ends with setContent.
     */
    private static void applyCustomStyle(KsNotificationCompat.Builder builder,
            RemoteViews contentView) {
        try {
            builder.setDecoratedCustomStyle()
                    .setCustomBigContentView(contentView)
                    .setCustomContentView(contentView);
        } catch (Throwable ignored) {
            builder.setContent(contentView);
        }
    }

    /**
     * The icon comes from the cached file when one exists and applies without throwing, and
     * otherwise from the default drawable. The progress bar maximum is 100, to match the
     * percentage from NotificationInfo.
     */
    private void bindProgressInfo(Context context,
            ProgressNotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());

        boolean iconApplied = false;
        File iconFile = info.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            iconApplied = applyFileIcon(builder, iconFile);
        }

        if (!iconApplied) {
            applyResourceIcon(context, builder,
                    NotificationInfo.getDefaultIconPath());
        }

        builder.setStatus(info.getStatus());
        builder.setSize(info.getSizeProgressText());
        builder.setPercentNum(info.getPercentText());
        builder.setProgress(100, info.getProgress(), false);
        builder.setControlBtnPaused(info.isPaused());
    }

    /**
     * Install-style binding shows the total size and the install text, with no progress bar or
     * pause state.
     */
    private void bindInstallInfo(Context context,
            DownloadNotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());

        boolean iconApplied = false;
        File iconFile = info.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            iconApplied = applyFileIconToBuilder(builder, iconFile);
        }

        if (!iconApplied) {
            applyResourceIconToBuilder(context, builder,
                    NotificationInfo.getDefaultIconPath());
        }

        builder.setStatus(info.getStatus());
        builder.setSize(info.getTotalSizeText());
        builder.setInstallText(info.getInstallText());
    }
}
