// Stand-in for the ad SDK's download manager: the tasks that the (not rebuilt) download engine runs, by id.
package com.kwad.sdk;

import android.content.Context;
import android.util.SparseArray;

import com.kwad.sdk.service.ServiceProvider;

public final class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getAppContext();
    }

    public synchronized void addTask(DownloadTask task) {
        tasks.put(task.getId(), task);
    }

    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public synchronized void cancel(int id) {
        tasks.remove(id);
    }
}
