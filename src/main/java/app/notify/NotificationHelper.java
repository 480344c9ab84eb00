/*
 * Shows and updates ongoing status notifications, each tied to a caller key whose ELF hash becomes
 * both the notification id and its channel id. show creates a builder in simple or custom
 * RemoteViews style and posts it; updateTitle, updateProgress, updateLargeIcon and
 * showDownloadComplete then edit the single shared builder and remoteViews and repost under the id
 * stored for the key. Tapping a notification sends a broadcast to AdDownloadReceiver carrying the
 * state, id and key. Because builder and remoteViews are shared, updates act on whatever the
 * latest show built, and the update methods do nothing until show has run once.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lanravex.ads.AdDownloadReceiver;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import static app.util.crypto.StringDecryptKt.decrypt2;

import java.io.File;
import java.util.HashMap;

/**
 * 创建通知
 */

public class NotificationHelper {
    public static final String extraKey = StringDecoder.decode(new byte[]{}, 152);
    public static final int STYLE_SIMPLE = 1;
    public static final int STYLE_CUSTOM = 2;
    public static final int STYLE_SILENT = 3;
    public static final int STATE_EXTRA = 4;
    public static final int PROGRESS_SIMPLE = STYLE_SIMPLE;
    public static final int PROGRESS_CUSTOM = STYLE_CUSTOM;

    public static final int PROGRESS_SILENT = STYLE_SILENT;
    private static NotificationHelper instance = null;
    /**
     * Set only by buildCustomBuilder and never cleared, so once a custom notification has been
     * shown the update methods write into these views instead of the builder's own text and
     * progress.
     */
    private RemoteViews remoteViews;
    private Notification notification;
    /**
     * Most recent builder from show, shared by all keys; STYLE_SILENT reposts it unchanged.
     */
    private NotificationCompat.Builder builder;
    private int smallIcon = R.drawable.n9v;
    private NotificationManager notificationManager;
    private Context context = null;
    /**
     * Maps caller key to the decimal text of its notification id; the update and cancel methods
     * look ids up here.
     */
    private HashMap<String, String> idByKey;
    /**
     * Downloaded file per key, recorded by showDownloadComplete and dropped by cancelByKey.
     */
    private HashMap<String, File> fileByKey;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(decrypt2(new byte[]{}, 211));
        this.context = context;
        idByKey = new HashMap<String, String>();
        fileByKey = new HashMap<String, File>();
    }

    /**
     * Builds the standard-layout notification; on Android O and later it first registers a
     * minimum-importance channel named by the id, with vibration and sound off, because the
     * builder posts to that channel id.
     */
    private NotificationCompat.Builder buildSimpleBuilder(Context context, int notifyId, String title, String text, String key, int smallIcon, int style) {
        Intent intent = new Intent(context, AdDownloadReceiver.class);

        // The broadcast carries the style argument (show passes its state here), the id and the
        // key, so the receiver can tell which notification was tapped.
        intent.setAction(decrypt2(new byte[]{}, 120));
        intent.putExtra(decrypt2(new byte[]{}, 135), style);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 11), notifyId);
        intent.putExtra(decrypt2(new byte[]{}, 25),
                key);

        // The id doubles as the request code, so each notification keeps its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras when the same id is shown again.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(notifyId), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(text);//设置描述
            notificationChannel.enableVibration(false);   //是否启用震动
            notificationChannel.setSound(null, null);//静音
            notificationChannel.setVibrationPattern(null);//去除震动
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notifyId));
        builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))//BitmapFactory解析一个图片资源用以设置通知栏的大图标
                .setContentIntent(contentIntent)

                .setPriority(NotificationCompat.PRIORITY_LOW)//较低优先级
                .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)

                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        return builder;
    }

    /**
     * Same intent and channel setup as buildSimpleBuilder, but the body is a RemoteViews layout
     * holding the icon, title and text, plus the progress bar and text views that the update
     * methods toggle.
     */
    private NotificationCompat.Builder buildCustomBuilder(Context context, int notifyId, String title, String text, String key, int smallIcon, int style) {
        remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.glc);
        remoteViews.setImageViewResource(R.id.wlq, smallIcon);
        // 设置大标题：
        remoteViews.setTextViewText(R.id.n7h, title);
        // 设置内容：
        remoteViews.setTextViewText(R.id.vxa, text);


        Intent intent = new Intent(context, AdDownloadReceiver.class);
        intent.setAction(decrypt2(new byte[]{}, 53));
        intent.putExtra(decrypt2(new byte[]{}, 241), style);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 176), notifyId);
        intent.putExtra(decrypt2(new byte[]{}, 136),
                key);

        PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(notifyId), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(text);//设置描述
            notificationChannel.enableVibration(false);   //是否启用震动
            notificationChannel.setSound(null, null);//静音
            notificationChannel.setVibrationPattern(null);//去除震动
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notifyId));
        builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())

                .setChannelId(String.valueOf(notifyId))

                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))//BitmapFactory解析一个图片资源用以设置通知栏的大图标
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)//较低优先级

                .setCustomContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);
        return builder;
    }

    /**
     * Only the first call's context is kept; contexts passed to later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {

        if (instance == null) {
            instance = new NotificationHelper(context);
        }

        return instance;
    }

    /**
     * The ELF hash below always stays under 2^28, so the int cast yields a non-negative id;
     * distinct keys with equal hashes share one notification.
     */
    private int hashKey(String key) {
        return (int) (hashBytes(key.getBytes()) & 0xFFFFFFFF);
    }

    // ELF Hash Function
    public long hashBytes(byte[] str) {
        // Each byte is added after shifting four bits left; any bits at 28 and above are folded
        // back in shifted right by 24, then cleared by the XOR with t. Example: "AB" gives 65,
        // then 65*16+66 = 1106.
        long hash = 0;
        for (int i = 0, len = str.length; i < len; i++) {
            hash = (hash << 4) + (str[i] & 0xff);
            long t;
            if ((t = (hash & ~0xFFFFFFFL)) != 0) {
                hash ^= (t >> 24) ^ t;
            }
        }
        return hash;
    }

    public void setSmallIcon2(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    /**
     * Does nothing for an empty or null key. STYLE_CUSTOM builds a RemoteViews notification,
     * STYLE_SILENT reposts the previous builder, which must exist from an earlier show, and any
     * other style builds a simple one; state, not style, goes into the tap intent.
     */
    public void show(String notifyTitle, String notifyContent, String key, int state, int style) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        int notifyId = hashKey(key);

        // Stored before the cancel below; cancel removes only an entry whose key equals the
        // decimal id text, so this mapping normally survives for later updates.
        idByKey.put(key, String.valueOf(notifyId));

        if (style == NotificationHelper.STYLE_CUSTOM) {
            builder = buildCustomBuilder(context, notifyId, notifyTitle, notifyContent, key, smallIcon, state);
        } else if (style == NotificationHelper.STYLE_SILENT) {
            // 沿用上一次的 builder
        } else {
            // Default
            builder = buildSimpleBuilder(context, notifyId, notifyTitle, notifyContent, key, smallIcon, state);
        }

        //创建完Notification后，记得获取id并调用 notificationManager.notify(id, notification);方法


        notification = builder.build();
        // Clears any notification already posted under this id before posting the new one.
        cancel(notifyId);

        notificationManager.notify(notifyId, notification);
    }

    /**
     * Edits the title in the shared views or builder, and reposts only if the key has a stored id.
     */
    public void updateTitle(String title, String key) {
        if (notificationManager == null || builder == null) {
            return;
        }

        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.n7h, title);

        } else {
            builder.setContentTitle(title);
        }

        String contentId = idByKey.get(key);
        if (!TextUtils.isEmpty(contentId)) {
            notificationManager.notify(Integer.parseInt(contentId), builder.build());
        }
    }

    /**
     * In the custom layout it hides the progress bar and shows the text view; otherwise it fills
     * the system progress to 100 of 100. It then reposts.
     */
    public void showDownloadComplete(File file, String key) {
        if (notificationManager == null || builder == null) {
            return;
        }
        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.i5i, View.GONE);
            remoteViews.setTextViewText(R.id.n7h, decrypt2(new byte[]{}, 191));
            remoteViews.setViewVisibility(R.id.vxa, View.VISIBLE);
            remoteViews.setProgressBar(R.id.i5i, 100, 100, false);

        } else {
            builder.setContentText(StringDecoder.decode(new byte[]{}, 125));
            builder.setProgress(100, 100, false);
        }
        // Used as the id text when the key is empty or has no stored id; it is parsed as an int
        // just like stored ids.
        String contentId = decrypt2(new byte[]{}, 248);


        if (idByKey != null && (!TextUtils.isEmpty(key)) && idByKey.containsKey(key)) {
            contentId = idByKey.get(key);
        }

        if (!TextUtils.isEmpty(contentId)) {
            notificationManager.notify(Integer.parseInt(contentId), builder.build());
        }

        // Stored even when no notification was reposted, so getFile can still return it for this
        // key.
        fileByKey.put(key, file);
    }

    /**
     * Sets the large icon on the shared builder, so the next build of any key carries it, then
     * reposts under this key's id.
     */
    public void updateLargeIcon(Bitmap bitmap, String key) {
        if (notificationManager == null || builder == null) {
            return;
        }

        builder.setLargeIcon(bitmap);

        String contentId = idByKey.get(key);
        if (!TextUtils.isEmpty(contentId)) {
            notificationManager.notify(Integer.parseInt(contentId), builder.build());
        }
    }

    /**
     * Removes the notification and its id only when the key has one, but always forgets the key's
     * file.
     */
    public void cancelByKey(String key) {
        if (notificationManager == null) {
            return;
        }

        String contentId = idByKey.get(key);
        if (!TextUtils.isEmpty(contentId)) {
            notificationManager.cancel(Integer.parseInt(contentId));
            idByKey.remove(key);
        }

        fileByKey.remove(key);
    }

    /**
     * Also called by show right before each repost of the same id.
     */
    public void cancel(int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
            idByKey.remove(String.valueOf(notificationId));
        }
    }

    /**
     * Progress uses a 0 to 100 scale, so 40 sets the bar to 40 of 100. The custom layout swaps the
     * text view for the bar; the simple style writes the number plus a suffix as text and replaces
     * it with a completion text at 100 or more.
     */
    public void updateProgress(int progress, String key) {
        if (notificationManager == null || builder == null) {
            return;
        }

        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.i5i, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.vxa, View.GONE);
            remoteViews.setProgressBar(R.id.i5i, 100, progress, false);

        } else {
            builder.setContentText(progress + decrypt2(new byte[]{}, 2));
            builder.setProgress(100, progress, false);
            if (progress >= 100) {
                builder.setContentText(decrypt2(new byte[]{}, 142));
            }
        }

        String contentId = idByKey.get(key);
        if (!TextUtils.isEmpty(contentId)) {
            notificationManager.notify(Integer.parseInt(contentId), builder.build());
        }
    }

    /**
     * Null until showDownloadComplete has run for this key, and again after cancelByKey.
     */
    public File getFile(String key) {
        return fileByKey.get(key);
    }

    /**
     * The notification from the latest show; the update methods build new ones without changing
     * this field.
     */
    public Notification getNotification() {
        return notification;
    }
}
