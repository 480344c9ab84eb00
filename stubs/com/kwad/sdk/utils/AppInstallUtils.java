// Stand-in for the ad SDK's app install helpers: whether a package is installed, and an apk install by the system installer.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

public class AppInstallUtils {
    public interface InstallCallback {
        void onSuccess();

        void onFailure(Throwable th);
    }

    /** Whether the app's label of an installed package may be read: when the package is visible to this app. */
    public static boolean canReadAppName(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands the apk to the system installer; the callback says whether that could start. */
    public static void installApk(String filePath, InstallCallback callback) {
        try {
            Context context = ServiceProvider.getContext();
            File file = new File(filePath);
            if (context == null || !file.isFile()) {
                throw new IllegalStateException("no apk at " + filePath);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            callback.onSuccess();
        } catch (Throwable th) {
            callback.onFailure(th);
        }
    }
}
