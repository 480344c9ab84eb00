package analytics.session;

import java.util.Timer;
import java.util.TimerTask;

import analytics.db.EventUploader;

/** Uploads the session events that were kept for a later send, every five minutes once the agent has started. */
public class ReportScheduler {
    public static final long PERIOD_MS = 5 * 60 * 1000L;
    private static ReportScheduler instance;
    private Timer timer;

    public static synchronized ReportScheduler getInstance() {
        if (instance == null) {
            instance = new ReportScheduler();
        }
        return instance;
    }

    public synchronized void scheduleReports() {
        if (timer != null) return;
        timer = new Timer("analytics-reports", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventUploader.getInstance().uploadCachedReports();
            }
        }, PERIOD_MS, PERIOD_MS);
    }
}
