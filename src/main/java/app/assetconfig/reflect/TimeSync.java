package app.assetconfig.reflect;

import java.util.Date;

/**
 * Network time: the clock offset that SntpClient measured against the NTP host, applied to the device clock
 */
public final class TimeSync {
    public static final String TAG = "TimeSync";
    private static final int TIMEOUT_MS = 5000;
    private static final TimeSync INSTANCE = new TimeSync();

    public volatile boolean synced;
    private volatile long clockOffset;
    private volatile String ntpHost = "";

    private TimeSync() {
    }

    public static TimeSync getInstance() {
        return INSTANCE;
    }

    /** The NTP host that syncTime asks. */
    public void setNtpHost(String host) {
        ntpHost = host;
    }

    public Date currentDate() {
        return new Date(System.currentTimeMillis() + clockOffset);
    }

    /** Milliseconds since boot, the clock that event start times are taken on. */
    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /** Asks the NTP host for the time on a background thread; keeps the offset when it answers. */
    public void syncTime() {
        final String host = ntpHost;
        new Thread(new Runnable() {
            @Override
            public void run() {
                SntpClient client = new SntpClient();
                if (client.requestTime(host, TIMEOUT_MS)) {
                    clockOffset = client.getClockOffset();
                    synced = true;
                }
            }
        }, TAG).start();
    }
}
