// Stand-in for the ad SDK's MD5 of a file by its path (see Md5Utils).
package com.kwad.sdk.utils;

public class FileDigestUtils {
    public static String getFileMd5(String path) {
        return path == null ? null : Md5Utils.getFileMd5(new java.io.File(path));
    }
}
