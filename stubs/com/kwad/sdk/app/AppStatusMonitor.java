// Stand-in for the ad SDK's monitor of installed apps: hears the platform's package added and removed broadcasts and tells its listeners.
package com.kwad.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppStatusMonitor {
    private static final AppStatusMonitor INSTANCE = new AppStatusMonitor();
    private final List<AppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getData() == null) {
                return;
            }
            String packageName = intent.getData().getSchemeSpecificPart();
            boolean installed = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
            for (AppStatusListener listener : listeners) {
                if (installed) {
                    listener.onAppInstalled(packageName);
                } else {
                    listener.onAppRemoved(packageName);
                }
            }
        }
    };

    private AppStatusMonitor() {
    }

    public static AppStatusMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(AppStatusListener listener) {
        listeners.add(listener);
        Context context = ServiceProvider.getContext();
        if (!registered && context != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            context.getApplicationContext().registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void removeListener(AppStatusListener listener) {
        listeners.remove(listener);
    }
}
