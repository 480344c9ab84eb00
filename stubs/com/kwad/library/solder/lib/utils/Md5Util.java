// Stand-in for the ad SDK's MD5 of a string (see DigestUtils).
package com.kwad.library.solder.lib.utils;

public class Md5Util {
    public static String getMD5(String text) {
        return com.kwad.sdk.utils.DigestUtils.digest(text == null ? "" : text);
    }
}
