/*
 * Queues log strings and uploads them one at a time as HTTP POST bodies on a background thread.
 * getInstance3 gets the shared instance from SingletonBase and calls initClient. On first use,
 * initClient creates the OkHttp client and starts the worker thread. enqueue appends to
 * pendingLogs, and the worker takes the head entry every 10 ms and passes it to postLog through
 * sendLog. The target URL is read lazily from the AdSdkManager primary info and cached in
 * uploadUrl, with a decoded fallback when that lookup yields nothing.
 */
package app.remote.config;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import java.net.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.net.http.HttpRequester;
import app.core.singleton.SingletonBase;
import app.assetconfig.reflect.LogUtil;
import ads.bridge.core.AdSdkManager;
import app.util.crypto.StringDecryptKt;

public class LogUploader extends SingletonBase {
    /**
     * Written by callers of enqueue and read by the worker thread; the copy-on-write list lets
     * adds and removals happen from different threads without extra locking.
     */
    public CopyOnWriteArrayList<String> pendingLogs = new CopyOnWriteArrayList<>();
    private String uploadUrl;

    private OkHttpClient httpClient = null;
    /**
     * Set by the first initClient call, so later getInstance3 calls neither replace the client nor
     * start another worker on this instance.
     */
    private boolean started = false;

    // Posts one log entry, retrying up to three times until the server answers 200.
    private void postLog(String param) {
        // Each non-200 reply uses one attempt, so at most three requests go out, while a 200
        // returns at once.
        int callCount = 3;
        Throwable error;
        try {
            // The body is built once and reused for every attempt.
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecryptKt.decrypt2(new byte[]{}, 25)), param.getBytes());
            while (true) {
                if (callCount <= 0) {
                    return;
                }
                // The URL is resolved on each attempt, so a value that appears in the primary info
                // between attempts is picked up.
                Request request = new Request.Builder().url(getUploadUrl()).post(requestBody).build();
                Response response = httpClient.newCall(request).execute();
                int code = response.code();
                String retMsg = response.message();
                // The body is read in full on every attempt only so it can be logged.
                String respBody = response.body().string();
                String TAG = StringDecoder.decode(new byte[]{}, 38);
                StringBuilder output = new StringBuilder();
                output.append(StringDecryptKt.decrypt2(new byte[]{}, 210));
                output.append(respBody);
                LogUtil.debugTrace(TAG, output.toString());
                if (code != 200) {
                    callCount--;
                } else {
                    return;
                }
            }
        } catch (Throwable caught) {
            // Any exception, such as a network failure in execute, ends all remaining attempts,
            // and the error is only printed.
            error = caught;
        }
        error.printStackTrace();
    }

    private void initClient() {
        if (this.started) {
            return;
        }
        this.started = true;
        httpClient = new OkHttpClient();
        httpClient.newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY);
        startWorker();
    }

    public static void sendLog(LogUploader logUploader, String param) {
        logUploader.postLog(param);
    }

    public static LogUploader getInstance3() {
        LogUploader uploader = (LogUploader) SingletonBase.getInstance(LogUploader.class);
        uploader.initClient();
        return uploader;
    }

    private String getUploadUrl() {
        // The primary info is consulted only while no URL is cached, and only when the checked key
        // holds a non-empty value; once a non-empty URL is stored, it is kept for the life of the
        // instance.
        if (TextUtils.isEmpty(uploadUrl) && AdSdkManager.getInstance4().getPrimaryInfo() != null
                && !TextUtils.isEmpty(AdSdkManager.getInstance4().getPrimaryInfo().getString(StringDecoder.decode(new byte[]{}, 180), ""))) {
            uploadUrl = AdSdkManager.getInstance4().getPrimaryInfo().getString(StringDecoder.decode(new byte[]{}, 224), "");
        }
        // The fallback is returned without being cached, so the next call tries the primary info
        // again.
        if (TextUtils.isEmpty(uploadUrl)) {
            return StringDecoder.decode(new byte[]{}, 72);
        }
        return uploadUrl;
    }
    public LogUploader() {
        new HttpRequester();
        uploadUrl = "";
    }

    // Polls the queue every 10 ms and uploads entries one at a time.
    public void startWorker() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (true) {
                    try {
                        // An interruption is printed and ignored; the loop has no exit, so the
                        // thread runs for the life of the process.
                        sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Entries are taken from the head, so logs are sent in the order they were
                    // enqueued. Because postLog blocks this thread, sends happen one at a time.
                    if (pendingLogs.size() > 0) {
                        String log = (String) pendingLogs.remove(0);
                        sendLog(LogUploader.this, log);
                    }
                }
            }
        }.start();
    }

    public void enqueue(String str) {
        pendingLogs.add(str);
    }
}
