// Stand-in for the GDT SDK plug-in's object factory: no plug-in code; each delegate is a plain placeholder.
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public class POFactory {

    /** A placeholder ad page: shows a grey "Ad" panel; back closes it. */
    public ACTD getActivityDelegate(String name, final Activity activity) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return new ACTD() {
            public void onBeforeCreate(Bundle savedInstanceState) {
            }

            public void onAfterCreate(Bundle savedInstanceState) {
                TextView placeholder = new TextView(activity);
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(Color.DKGRAY);
                activity.setContentView(placeholder);
            }

            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }

            public void onBackPressed() {
                activity.finish();
            }

            public void onConfigurationChanged(Configuration newConfig) {
            }

            public void onResume() {
            }

            public void onPause() {
            }

            public void onStop() {
            }

            public void onDestroy() {
            }
        };
    }

    /** A download delegate that downloads nothing: each command is taken and the service stops. */
    public SVSD getAPKDownloadServiceDelegate(final Service service) {
        return new SVSD() {
            public void onCreate() {
            }

            public int onStartCommand(Intent intent, int flags, int startId) {
                service.stopSelf(startId);
                return Service.START_NOT_STICKY;
            }

            public IBinder onBind(Intent intent) {
                return null;
            }

            public boolean onUnbind(Intent intent) {
                return false;
            }

            public void onRebind(Intent intent) {
            }

            public void onConfigurationChanged(Configuration newConfig) {
            }

            public void onLowMemory() {
            }

            public void onTrimMemory(int level) {
            }

            public void onTaskRemoved(Intent rootIntent) {
            }

            public void onDestroy() {
            }
        };
    }

    /** No APK is offered. */
    public DFA getGDTApkDelegate(IGDTApkListener listener) {
        return new DFA() {
            public void loadGDTApk() {
            }

            public void startInstall(Context context, GDTApk apk) {
            }
        };
    }

    /** A hybrid page that opens nothing. */
    public HADI getHybridAD(HybridADSetting setting, HybridADListener listener) {
        return new HADI() {
            public void loadUrl(String url) {
            }
        };
    }
}
