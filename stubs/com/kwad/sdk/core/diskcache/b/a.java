// Stand-in for the ad SDK's disk cache of ad materials under its obfuscated name: files in the app's cache folder, named by their url's hash, fetched with HttpURLConnection.
package com.kwad.sdk.core.diskcache.b;

import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class a {
    private static final a INSTANCE = new a();

    public static a FS() {
        return INSTANCE;
    }

    /** The cache file of the url (it may not exist yet). */
    public File bU(String url) {
        File dir = new File(ServiceProvider.getContext().getCacheDir(), "ksad_material");
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    /** Downloads the url into its cache file; on failure the result holds the message. */
    public boolean a(String url, com.kwad.sdk.core.network.a.a.a_2 result) {
        File file = bU(url);
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                result.msg = "http " + connection.getResponseCode();
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                FileUtils.copy(in, tmp);
            }
            return tmp.renameTo(file);
        } catch (Exception e) {
            result.msg = String.valueOf(e.getMessage());
            tmp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
