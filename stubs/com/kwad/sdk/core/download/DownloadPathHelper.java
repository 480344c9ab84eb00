// Stand-in for the ad SDK's where an ad's apk is downloaded: the path the ad names, else the files folder's "ksadsdk/Download" by the ad's download id.
package com.kwad.sdk.core.download;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

public class DownloadPathHelper {
    public static String getDownloadFilePath(AdInfo adInfo) {
        if (adInfo == null) {
            return "";
        }
        if (adInfo.downloadFilePath != null && !adInfo.downloadFilePath.isEmpty()) {
            return adInfo.downloadFilePath;
        }
        Context context = ServiceProvider.getContext();
        File dir = new File(context == null ? new File("") : context.getFilesDir(), "ksadsdk/Download");
        return new File(dir, adInfo.downloadId + ".apk").getAbsolutePath();
    }
}
