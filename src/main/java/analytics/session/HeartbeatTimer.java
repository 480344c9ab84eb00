package analytics.session;

import java.util.Timer;
import java.util.TimerTask;

import analytics.db.EventUploader;

/** While the agent runs: once a minute marks the session active and starts an upload of the stored events. */
public class HeartbeatTimer {
    public static final long PERIOD_MS = 60 * 1000L;
    private static HeartbeatTimer instance;
    private Timer timer;

    public static synchronized HeartbeatTimer getInstance() {
        if (instance == null) {
            instance = new HeartbeatTimer();
        }
        return instance;
    }

    public synchronized void startHeartbeat() {
        if (timer != null) return;
        timer = new Timer("analytics-heartbeat", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AdCallbackBridge.getInstance().markActive();
                EventUploader.getInstance().startUpload();
            }
        }, PERIOD_MS, PERIOD_MS);
    }

    public synchronized void stopHeartbeat() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
