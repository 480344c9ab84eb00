// Stand-in for the ad SDK's bundled file downloader: one download task, run on its own thread over HttpURLConnection.
package com.kwad.framework.filedownloader;

import com.kwad.sdk.utils.FileUtils;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    /** Status of a task whose file is complete. */
    public static final byte COMPLETED = -3;
    /** Status of a task that failed. */
    public static final byte ERROR = -1;

    private final String url;
    private Object tag;
    private String path;
    private boolean forceReDownload;
    private m listener;
    private volatile byte status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 f(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 aY(String path) {
        this.path = path;
        return this;
    }

    public a_2 bd(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public byte vW() {
        return status;
    }

    public int start() {
        Thread thread = new Thread(this::run, "ks-file-download");
        thread.setDaemon(true);
        thread.start();
        return url == null ? 0 : url.hashCode();
    }

    private void run() {
        try {
            File target = new File(path);
            if (forceReDownload || !target.isFile()) {
                download(target);
            }
            status = COMPLETED;
            if (listener != null) {
                listener.c(this);
            }
        } catch (IOException | RuntimeException e) {
            status = ERROR;
            if (listener != null) {
                listener.a(this, e);
            }
        }
    }

    private void download(File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                FileUtils.copy(in, target);
            }
        } finally {
            connection.disconnect();
        }
    }
}
