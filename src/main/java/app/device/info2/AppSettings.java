package app.device.info2;

import com.xfm.og.StringDecoder;

import java.util.concurrent.TimeUnit;

import app.cache.flags.SdkManager;
import app.cache.kv.ActivityTracker;
import app.util.crypto.StringDecryptKt;

public final class AppSettings {
    public static final AppSettings instance = new AppSettings();

    private static boolean cachedEnabled;
    private static boolean storedFlag;
    private static int level;

    private AppSettings() {
    }

    public final boolean getHasStoredFlag() {
        return ActivityTracker.INSTANCE.getBoolean(StringDecoder.decode(new byte[]{}, 113), false);
    }

    public final void setHasStoredFlag(boolean val) {
        cachedEnabled = val;
        ActivityTracker.INSTANCE.putBoolean(StringDecoder.decode(new byte[]{}, 141), val);
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int val) {
        level = val;
    }

    // Counts an attempt only while the stored time lies within one hour of now.
    public final void increaseAttemptsIfInWindow() {
        long launchCount = SdkManager.instance.getLaunchCount();
        long span = TimeUnit.HOURS.toMillis(1L);
        long delta = Math.abs((long) System.currentTimeMillis() - launchCount);
        if (delta > span) {
            return;
        }
        int attempts = this.getAttemptsCount() + 1;
        ActivityTracker.INSTANCE.putInt(StringDecoder.decode(new byte[]{}, 19), attempts);
    }

    public final int getAttemptsCount() {
        return ActivityTracker.INSTANCE.getInt(StringDecryptKt.decrypt2(new byte[]{}, 230), 0);
    }

    public final boolean getHasAnyFlag() {
        return this.getHasStoredFlag2() || this.getHasStoredFlag();
    }

    public final boolean getHasStoredFlag2() {
        return ActivityTracker.INSTANCE.getBoolean(StringDecryptKt.decrypt2(new byte[]{}, 27), false);
    }

    public final void setHasStoredFlag2(boolean val) {
        storedFlag = val;
        ActivityTracker.INSTANCE.putBoolean(StringDecryptKt.decrypt2(new byte[]{}, 250), val);
    }
}
