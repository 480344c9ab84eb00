package app.device.settings;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public class DeviceSettings {

    public static class DeviceSettingsHolder {
        public static DeviceSettings INSTANCE = new DeviceSettings();
    }

    public static DeviceSettings getInstance() {
        return DeviceSettingsHolder.INSTANCE;
    }

    public void registerBatteryReceiver(Context context) {
        BatteryMonitor.getInstance().registerReceiver(context);
    }

    public static boolean isCharging() {
        return BatteryMonitor.getInstance().isPluggedIn();
    }

    public static boolean isDevelopmentSettingsEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean hasUpNetworkInterface() {
        boolean networkExist = false;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                boolean isUpAndHasAddr = intf.isUp() && intf.getInterfaceAddresses().size() != 0;
                boolean isEthernetName = "".equals(intf.getName()) || "".equals(intf.getName());
                if (isUpAndHasAddr && isEthernetName) {
                    networkExist = true;
                    break;
                }
            }
        } catch (SocketException ex) {
        }
        return networkExist;
    }

    public DeviceSettings() {
    }

}
