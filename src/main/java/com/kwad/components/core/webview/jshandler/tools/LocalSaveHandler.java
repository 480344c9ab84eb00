/*
 * Saves a file sent from JavaScript as a data URI. handle moves the work to a background executor.
 * There LocalSaveParams.afterParseJson splits the URI into a header and a Base64 body and takes a
 * file name from the header. LocalFileWriter.write then stores the bytes with a description made
 * of a prefix and the current timestamp. The write result maps to a success callback or to error
 * codes -1, -2 or -3, and every callback is posted back to the UI thread.
 */
package com.kwad.components.core.webview.jshandler.tools;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codecs;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.core.webview.result.BridgeHandler;
import com.kwad.sdk.core.webview.result.CallBackFunction;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.GfKj;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.crypto.oooO000;

import org.json.JSONObject;

public final class LocalSaveHandler implements BridgeHandler {
    /**
     * Static and shared by all instances; it only formats the timestamp that goes into the save
     * description.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(oooO000.oooO000(new byte[]{}, 241));
    private final WeakReference<Context> contextRef;

    @KsJson
    public static class LocalSaveParams extends BaseModel {
        public String dataUri;
        private byte[] fileBytes;
        private String fileName;

        @Override // com.kwad.sdk.core.response.model.BaseModel
        public void afterParseJson(@Nullable JSONObject jsonObject) {
            super.afterParseJson(jsonObject);
            String[] split = this.dataUri.split(oooO000.oooO000(new byte[]{}, 8));
            if (split.length >= 2) {
                String header = split[0];
                if (header.startsWith(GfKj.oooO000(new byte[]{}, 138))) {
                    // Skips the 5-character prefix of the header.
                    this.fileName = lastPathSegment(header.substring(5));
                }
                this.fileBytes = Base64Codecs.getDecoder().decode(split[1]);
            }
        }

        @Nullable
        private static String lastPathSegment(String name) {
            int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
            String segment = name.substring(index + 1);
            if (segment.isEmpty() || ".".equals(segment) || "..".equals(segment)) {
                return null;
            }
            return segment;
        }

        public final String getFileName() {
            return this.fileName;
        }

        public final byte[] getFileBytes() {
            return this.fileBytes;
        }
    }

    public LocalSaveHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Static bridge that the background Runnable in handle uses to reach the private success path.
     */
    public static void callSuccess(LocalSaveHandler localSaveHandler, CallBackFunction callback) {
        localSaveHandler.dispatchSuccess(callback);
    }

    /**
     * Logs, then posts onSuccess(null) to the UI thread; a null callback is tolerated.
     */
    private void dispatchSuccess(final CallBackFunction callback) {
        Logger2.d(GfKj.oooO000(new byte[]{}, 42), oooO000.oooO000(new byte[]{}, 172) + callback);
        IoUtils.runOnUiThread(new Runnable() {
            public final void run() {
                CallBackFunction target = callback;
                if (target != null) {
                    target.onSuccess(null);
                }
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    @NonNull
    public final String getKey() {
        return oooO000.oooO000(new byte[]{}, 221);
    }

    /**
     * Static bridge for the error path, forwarding the message and code unchanged.
     */
    public static void callError(LocalSaveHandler localSaveHandler, CallBackFunction callback, String message, int code) {
        localSaveHandler.dispatchError(callback, message, code);
    }

    /**
     * Logs the message, then posts onError with the same code and message on the UI thread.
     */
    private void dispatchError(final CallBackFunction callback, final String message, final int code) {
        Logger2.d(GfKj.oooO000(new byte[]{}, 141), oooO000.oooO000(new byte[]{}, 62) + message);
        IoUtils.runOnUiThread(new Runnable() {
            public final void run() {
                CallBackFunction target = callback;
                if (target != null) {
                    target.onError(code, message);
                }
            }
        });
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    public final void handle(final String str, @NonNull final CallBackFunction callback) {
        // The context is resolved once on the calling thread and captured by the Runnable, which
        // keeps it strongly reachable until the write finishes. If the context is already gone, no
        // work runs and the callback is never called.
        final Context context = this.contextRef.get();
        if (context != null) {
            ExecutorUtils.execute(new Runnable() {
                public final void run() {
                    try {
                        LocalSaveParams localSaveParams = new LocalSaveParams();
                        localSaveParams.parseJson(new JSONObject(str));
                        Logger2.d(oooO000.oooO000(new byte[]{}, 59), GfKj.oooO000(new byte[]{}, 217) + localSaveParams.getFileName());
                        // The timestamp is taken at save time, not at construction.
                        String format = LocalSaveHandler.getDateFormat().format(new Date());
                        String description = GfKj.oooO000(new byte[]{}, 210) + format;
                        LocalWriteResult result = LocalFileWriter.write(context, localSaveParams.getFileName(), localSaveParams.getFileBytes(), description);
                        // Calling equals on the constants tolerates a null result. SUCCESS leads
                        // to success, FAIL to code -1, and any other result, including null, to
                        // code -2.
                        if (LocalWriteResult.SUCCESS.equals(result)) {
                            LocalSaveHandler.callSuccess(LocalSaveHandler.this, callback);
                        } else if (LocalWriteResult.FAIL.equals(result)) {
                            LocalSaveHandler.callError(LocalSaveHandler.this, callback, GfKj.oooO000(new byte[]{}, 166), -1);
                        } else {
                            LocalSaveHandler.callError(LocalSaveHandler.this, callback, GfKj.oooO000(new byte[]{}, 242), -2);
                        }
                    } catch (Throwable throwable) {
                        // Any throwable, including a JSON parse error or a Base64 decode error,
                        // reports code -3 with the throwable's message appended.
                        LocalSaveHandler.callError(LocalSaveHandler.this, callback, GfKj.oooO000(new byte[]{}, 247) + throwable.getMessage(), -3);
                    }
                }
            });
        }
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    public final void onDestroy() {
    }
}
