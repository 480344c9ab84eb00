/*
 * Sends commands to DownloadService as Intents carrying an integer action code: 1 starts a
 * download with its request, 2 cancels one, and 4 installs a package with an extra string value.
 * Each method also passes the download id and starts the service directly, catching any Exception
 * so the caller never receives it.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class DownloadLauncher {


    public static void cancelDownload(Context context, String downloadId) {
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 93), StringDecryptKt.decrypt2(new byte[]{}, 3));
        // Failures here and in installPackage are dropped silently, whereas startDownload prints
        // the stack trace.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 127), 2);
            intent.putExtra(StringDecryptKt.decrypt2(new byte[]{}, 105), downloadId);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    public static void startDownload(Context context, String downloadId, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecryptKt.decrypt2(new byte[]{}, 14), 1);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 207), downloadId);
            // The request object travels as an Intent extra, so its type must be one that putExtra
            // accepts, such as Serializable or Parcelable.
            intent.putExtra(StringDecoder.decode(new byte[]{}, 211), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void installPackage(Context context, String downloadId, String value) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 73));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 224), 4);
            intent.putExtra(StringDecryptKt.decrypt2(new byte[]{}, 163), downloadId);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 195), value);
            context.startService(intent);
        } catch (Exception e) {
        }
    }
}
