/*
 * Records launch timestamps for a singleton and answers how much time has passed since the first
 * launch and since this open. init must run first: it loads or records the first-launch time,
 * loads the previous open time and stores the current time. The elapsed-time and day queries read
 * those fields, which stay 0 until then, and return 0 when the clock is behind the stored time.
 */
package app.assetconfig.reflect;

import com.xfm.og.StringDecoder;

import app.core.singleton.SingletonBase;
import app.util.crypto.StringDecryptKt;

import java.util.Calendar;

public class UsageTracker extends SingletonBase {
    private long lastOpenTime;
    private long firstLaunchTime;
    private long previousOpenTime;
    private static final int hourMillis = 60 * 60 * 1_000;
    /**
     * 86,400,000 ms still fits in an int; it is widened when divided into long timestamps.
     */
    private static final int dayMillis = 24 * hourMillis;

    private static final String storedText = StringDecryptKt.decrypt2(new byte[]{}, 210);
    private static final String decodedText = StringDecoder.decode(new byte[]{}, 18);

    public static UsageTracker shared() {
        return (UsageTracker) getInstance(UsageTracker.class);
    }

    public void init() {
        long current = System.currentTimeMillis();
        firstLaunchTime = PrefsStore.getLong2(StringDecryptKt.decrypt2(new byte[]{}, 195), 0);
        // A stored 0 means no first launch was recorded, so the current time becomes the first
        // launch and is persisted.
        if (0 == firstLaunchTime) {
            PrefsStore.putLong2(StringDecoder.decode(new byte[]{}, 181), current);
            firstLaunchTime = current;
        }
        previousOpenTime = PrefsStore.getLong2(StringDecryptKt.decrypt2(new byte[]{}, 193), 0);
        // With no stored previous open, this open counts as the previous one, so
        // isNewDaySinceLastOpen returns false on that run.
        if (0 == previousOpenTime)
            previousOpenTime = current;

        PrefsStore.putLong2(StringDecoder.decode(new byte[]{}, 6), current);
        lastOpenTime = current;
    }

    public int daysSinceFirstLaunch()  // 取得首次启动后经历的天数
    {
        long current = System.currentTimeMillis();
        long diff = (current - firstLaunchTime);
        if (diff > 0) {
            // Counts whole 24-hour periods, not calendar days: 47 hours gives 1.
            return (int) (diff / dayMillis);
        }
        return 0;
    }

    public boolean isMinDaysElapsed() // 是否有满一天
    {
        // Uses the time init recorded, not now, so the answer stays the same until init runs
        // again.
        long delta = lastOpenTime - firstLaunchTime;
        if (delta >= dayMillis) {
            return true;
        }
        return false;
    }

    public long millisSinceFirstLaunch() {
        long current = System.currentTimeMillis();

        if (current > firstLaunchTime) {
            return current - firstLaunchTime;
        }
        return 0;
    }

    /**
     * Compares year and day of year in the default time zone's calendar.
     */
    public boolean isSameDay(long time1, long time2) {
        if (time1 == time2) return true;

        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal.setTimeInMillis(time1);
        cal2.setTimeInMillis(time2);

        boolean ret = true;
        if (!((cal.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) && (cal.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))))
            ret = false;

        return ret;
    }

    public int daysSinceWithOffset(int hourOffset) // 取得首次启动后经历的天数
    {
        long current = System.currentTimeMillis();

        if (current > firstLaunchTime) {
            // For offset 8 this is 28,800,000. Shifting both times moves the day boundary: a first
            // launch at 15:00 UTC and now at 17:00 UTC on the same day fall on days 0 and 1 at
            // UTC+8, giving 1.
            long offset = (hourOffset * hourMillis);
            long currentDay = (current + offset) / dayMillis;
            long firstLaunchDay = (firstLaunchTime + offset) / dayMillis;
            return (int) (currentDay - firstLaunchDay);
        }

        return 0;
    }

    public boolean isNewDaySinceLastOpen() {
        if (isSameDay(lastOpenTime, previousOpenTime))
            return false;
        return true;
    }

    public int secondsSinceFirstLaunch() // 取得启动后经历的秒数
    {
        long current = System.currentTimeMillis();

        if (current > firstLaunchTime) {
            return (int) ((current - firstLaunchTime) / 1000);
        }
        return 0;
    }

    public boolean isFirstLaunchToday() // 首次启动与本次启动是否在同一天
    {
        return isSameDay(firstLaunchTime, lastOpenTime);
    }

    public int secondsSinceLastOpen() // 取得本次启动后经历的秒数
    {
        long current = System.currentTimeMillis();
        if (current > lastOpenTime) {
            return (int) ((current - lastOpenTime) / 1000);
        }
        return 0;
    }

    public int daysSinceFirstLaunchAtUtc8() {
        return daysSinceWithOffset(8);
    }
}
