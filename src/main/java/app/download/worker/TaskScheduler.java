package app.download.worker;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad app downloads kept by their url; a download whose notification was handled is dropped. */
public class TaskScheduler {
    private static final String STORE_NAME = "ad_download_tasks";

    private static volatile TaskScheduler instance;

    private final SharedPreferences tasks;

    private TaskScheduler(Context context) {
        tasks = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public static TaskScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Drops the download task of the url. */
    public void remove(String url) {
        tasks.edit().remove(url).apply();
    }
}
