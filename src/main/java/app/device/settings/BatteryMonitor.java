package app.device.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryMonitor {

    public static class BatteryMonitorHolder {
        public static final BatteryMonitor INSTANCE = new BatteryMonitor();
    }

    public static BatteryMonitor getInstance() {
        return BatteryMonitorHolder.INSTANCE;
    }

    public boolean pluggedIn = false;

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;

            if (isCharging) {
                // plugged: 0 when on battery, otherwise the kind of power source; only USB counts here
                int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
                pluggedIn = usbCharge;
            } else {
                pluggedIn = false;
            }
        }
    };

    public BatteryMonitor() {
    }

    public void registerReceiver(Context context) {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        try {
            context.registerReceiver(batteryReceiver, batteryFilter);
        } catch (Throwable throwable) {
        }
    }

    public boolean isPluggedIn() {
        return pluggedIn;
    }
}
