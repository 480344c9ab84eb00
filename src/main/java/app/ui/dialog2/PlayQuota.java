/*
 * Keeps a running amount for this instance, backed by a private SharedPreferences file, and checks
 * new amounts against limits chosen by a stored level. When a check blocks, it warns the user with
 * a centered dialog or a toast posted to the main thread. The String constructor or init must run
 * before any method that reads prefs. applyResult records a successful result: it first resets on
 * a month change, then adds to the totals, stamps a time and syncs with
 * ComponentRegistry.counterService when that service is present. tryConsume,
 * checkAndWarnOverLimit, checkWarningThreshold and isRecentlyShown return true when they block,
 * and in that case they have already shown a message.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mxw.sjtdzt.R;
import com.ads.adapters.ConfigHelper;
import com.xfm.og.StringDecoder;

import java.text.DecimalFormat;
import java.util.Calendar;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.DeviceUtils;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThreadRunner;
import app.assetconfig.reflect.PrefsStore;
import app.config.xml.PromoBanner;
import app.logging.registry.ComponentRegistry;
import app.logging.registry.services.CounterService;
import app.util.crypto.StringDecryptKt;

public class PlayQuota {
    /**
     * A value of -1 means the level has not been loaded yet; tryConsume parses it from PrefsStore
     * on its first call and keeps it for the life of this instance.
     */
    private int level = -1;

    /**
     * In-memory total: loaded in init, zeroed by resetIfNewMonth, and replaced by the
     * counterService total whenever that service exists.
     */
    private int count = 0;

    /**
     * Stays null until init runs, so every method that reads prefs throws NullPointerException if
     * called before init.
     */
    private SharedPreferences prefs = null;

    /**
     * Leaves prefs null; the caller must call init before using the instance.
     */
    public PlayQuota() {
    }
    public PlayQuota(String domain) {
        init(domain);
    }

    /**
     * Builds the dialog inside a main-thread Runnable because Android dialogs must be created on
     * the UI thread. The back key cancels it, but a touch outside does not.
     */
    private void showDialog(final String msg) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            public void run() {
                final Dialog dlg =
                        new Dialog(AdSdkManager.getInstance4().getContext(), R.style.st6);
                dlg.setCancelable(true);
                dlg.setCanceledOnTouchOutside(false);
                Window win = dlg.getWindow();
                if (win != null) {
                    // Clears the default window background so only the inflated layout is drawn.
                    win.setBackgroundDrawable(null);
                    WindowManager.LayoutParams params = win.getAttributes();
                    if (params != null) {
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.CENTER;
                    }
                    win.setAttributes(params);
                }
                LinearLayout layout = (LinearLayout) LayoutInflater.from(AdSdkManager.getInstance4().getContext())
                        .inflate(R.layout.b30, null);
                TextView msgText = (TextView) layout.findViewById(R.id.kmv);
                TextView btnText = (TextView) layout.findViewById(R.id.pg_);
                int width = DeviceUtils.getWindowSize(AdSdkManager.getInstance4()
                        .getContext()).getFirst();
                // The content is four fifths of the first window dimension, e.g. 1080 becomes 864
                // pixels, with its height wrapping the content.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width * 4 / 5,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                dlg.setContentView(layout, lp);
                btnText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dlg.cancel();
                    }

                });

                msgText.setText(msg);
                dlg.show();
            }
        });

    }

    /**
     * Posts to the main thread so callers on any thread can show a short toast.
     */
    public void showToast(final String msg) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            public void run() {
                Toast
                        .makeText(AdSdkManager.getInstance4().getContext(), msg, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    public int getMonthlyCount() {
        return prefs.getInt(StringDecryptKt.decrypt2(new byte[] {}, 81), 0);
    }

    /**
     * A matching config switch turns this check off. Otherwise it compares the in-memory count,
     * not the stored one: 15001 shows the dialog, while 15000 does not.
     */
    public boolean checkAndWarnOverLimit() {
        String switchState = ConfigHelper.getConfigValue(StringDecryptKt.decrypt2(new byte[] {}, 90));
        boolean isOver = false;
        if (switchState != null && switchState.equals(StringDecryptKt.decrypt2(new byte[] {}, 231))) {
            return false;
        }
        int monthlyCount = getCount();
        if (monthlyCount > 15000) {
            isOver = true;
        }
        if (isOver) {
            showDialog(StringDecryptKt.decrypt2(new byte[] {}, 44));
        }

        return isOver;
    }

    /**
     * Updates the in-memory count and two stored ints through two separate editors. Each editor
     * uses apply(), so the writes are asynchronous. The second write adds deltaCount to the value
     * returned by getMonthlyCount.
     */
    public void addCount(int channel) {
        int deltaCount = channel;
        count += deltaCount;
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt(StringDecoder.decode(new byte[] {}, 112), getCount() + deltaCount)
                .apply();
        prefs.edit().putInt(StringDecoder.decode(new byte[] {}, 42), getMonthlyCount()
                + deltaCount)
                .apply();
    }

    public int getCount() {
        return count;
    }

    /**
     * resetIfNewMonth runs first, so in a new month the addition starts from zero. Only status
     * code 0 changes any state.
     */
    public void applyResult(PayParams pp) {
        resetIfNewMonth();
        int ret = pp.getStatusCode();
        if (ret == 0) {
            addCount(pp.getChannelType());
            long time = System.currentTimeMillis();
            prefs.edit()
                    .putLong(StringDecryptKt.decrypt2(new byte[] {}, 168), time)
                    .apply();
            try {
                CounterService counter = ComponentRegistry.counterService;
                if (counter != null) {
                    counter.addCount(pp.getChannelType());
                    // When the service exists, its total replaces the local count. Any Throwable
                    // from the service is swallowed, and the local count stays as already updated.
                    count = ComponentRegistry.counterService.getCount();
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Checks whether adding {@code deltaCount} exceeds the limit of the current level;
     * shows a dialog and returns true when it does.
     */
    public boolean tryConsume(int deltaCount) {
        boolean ret = false;
        // The check is skipped only when the switch is missing or matches the given value and
        // PromoBanner is not loading from assets.
        String switchState = ConfigHelper.getConfigValue(StringDecryptKt.decrypt2(new byte[] {}, 154));
        if ((switchState == null || switchState.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 53)))
                && PromoBanner.getInstance().isLoadFromAssets() == false) {
            return false;
        }
        try {
            // Refreshes count from the service so the limits are tested against its total; a
            // failure keeps the local value.
            CounterService counter = ComponentRegistry.counterService;
            if (counter != null) {
                count = counter.getCount();
            }
        } catch (Throwable t) {
        }
        if (level == -1) {
            int value;
            // Whether this string is empty decides which of two PrefsStore keys supplies the
            // level. Integer.parseInt throws NumberFormatException on text that is not numeric.
            String lvlstr =
                    PrefsStore.getString2(StringDecryptKt.decrypt2(new byte[] {}, 254), "");
            if (TextUtils.isEmpty(lvlstr)) {
                value =
                        Integer.parseInt(PrefsStore.getString2(StringDecryptKt.decrypt2(new byte[] {}, 92),
                                StringDecoder.decode(new byte[] {}, 247)));
            } else {
                value =
                        Integer.parseInt(PrefsStore.getString2(StringDecryptKt.decrypt2(new byte[] {}, 84),
                                StringDecryptKt.decrypt2(new byte[] {}, 234)));
            }
            level = value;
        }
        // remaining allowance shown in the dialog, never below zero
        int remaining = 0;
        String msg = "";
        String msg2 = StringDecryptKt.decrypt2(new byte[] {}, 5)
                + count + StringDecryptKt.decrypt2(new byte[] {}, 229) + level
                + StringDecryptKt.decrypt2(new byte[] {}, 111) + (count + deltaCount);
        LogUtil.debugLog(StringDecoder.decode(new byte[] {}, 215), msg2);
        // Levels below 8 always block with a fixed message. Levels 8 to 15 allow a delta of at
        // most 5000 with a new total of at most 20000. Levels 16 and 17 allow 10000 and 40000.
        // Level 18 and above never block.
        if (level < 0) {
            msg = StringDecoder.decode(new byte[] {}, 122);
        } else if (level < 8) {
            msg = StringDecoder.decode(new byte[] {}, 226);
        } else if (level < 16) {
            if (deltaCount <= 5000 && count + deltaCount <= 20000) {
                return ret;
            }
            // Example: count 18000 plus delta 3000 gives 21000, which is over 20000, so left is
            // 2000, and 2000 / 100.0 = 20.0 is passed to the formatter. When count is already
            // above the cap, left is negative and remaining stays 0.
            int left = 20000 - count;
            if (left >= 0) {
                remaining = left;
            }
            String amount = new DecimalFormat(StringDecoder.decode(new byte[] {}, 90))
                    .format(remaining / 100.0f);
            msg = StringDecoder.decode(new byte[] {}, 42)
                    + amount + StringDecoder.decode(new byte[] {}, 186);
        } else if (level < 18) {
            if (deltaCount <= 10000 && count + deltaCount <= 40000) {
                return ret;
            }
            int left = 40000 - count;
            if (left >= 0) {
                remaining = left;
            }
            String amount = new DecimalFormat(StringDecryptKt.decrypt2(new byte[] {}, 11))
                    .format(remaining / 100.0f);
            msg = StringDecryptKt.decrypt2(new byte[] {}, 113)
                    + amount
                    + StringDecryptKt.decrypt2(new byte[] {}, 70);
        } else {
            // No limit applies at this level.
            ret = false;
            return ret;
        }

        // Only the blocking branches reach this point.
        showDialog(msg);
        ret = true;
        return ret;
    }

    /**
     * Opens a private preferences file named by domain through the application context, loads the
     * saved count, then resets it if the month has changed.
     */
    public void init(String domain) {
        SharedPreferences prefs2 =
                PayManager2.getInstance().getApplication().getApplicationContext()
                        .getSharedPreferences(domain,
                                Context.MODE_PRIVATE);
        this.prefs = prefs2;
        count = prefs.getInt(StringDecryptKt.decrypt2(new byte[] {}, 19), 0);
        resetIfNewMonth();
    }

    /**
     * Returns true when the stored time lies within the last 15000 ms, that is 15 seconds, and
     * shows a toast in that case. A stored value of 0 means no time was ever saved. The diff > 0
     * test ignores times in the future. Example: a time saved 10 s ago returns true.
     */
    public boolean isRecentlyShown() {
        long cur = System.currentTimeMillis();
        long last =
                prefs.getLong(StringDecryptKt.decrypt2(new byte[] {}, 69), 0);
        long diff = cur - last;
        boolean tooclosed =
                last > 0 && diff > 0
                        && diff < 15000;
        if (tooclosed) {
            showToast(StringDecoder.decode(new byte[] {}, 115));
        }
        return tooclosed;
    }

    /**
     * Works like checkAndWarnOverLimit, but reads the stored count through getStoredCount and uses
     * a lower threshold of 6000.
     */
    public boolean checkWarningThreshold() {
        String switchState = ConfigHelper.getConfigValue(StringDecoder.decode(new byte[] {}, 193));
        boolean isOver = false;
        if (switchState != null && switchState.equals(StringDecoder.decode(new byte[] {}, 76))) {
            return false;
        }
        int monthlyCount = getStoredCount();
        if (monthlyCount > 6000) {
            isOver = true;
        }
        if (isOver) {
            String msg = StringDecryptKt.decrypt2(new byte[] {}, 102);
            showDialog(msg);
        }
        return isOver;
    }

    /**
     * Compares the Calendar.MONTH field of now with that of the saved time. A missing saved time
     * defaults to now, so no reset happens. This method resets one stored int and count but never
     * writes the saved time.
     */
    public void resetIfNewMonth() {
        int currentMonth = 0, savedMonth = 0;
        final Calendar calendar = Calendar.getInstance();

        long curTime = System.currentTimeMillis();
        calendar.setTimeInMillis(curTime);
        currentMonth = calendar.get(Calendar.MONTH);
        long savedTime =
                prefs.getLong(StringDecryptKt.decrypt2(new byte[] {}, 89), curTime);
        calendar.setTimeInMillis(savedTime);
        savedMonth = calendar.get(Calendar.MONTH);
        if (currentMonth != savedMonth) {
            prefs.edit()
                    .putInt(StringDecoder.decode(new byte[] {}, 243), 0)
                    .apply();
            count = 0;
        }

    }

    /**
     * Reads the persisted int, or 0 when it is absent.
     */
    public int getStoredCount() {
        return prefs.getInt(StringDecoder.decode(new byte[] {}, 17), 0);
    }

}
