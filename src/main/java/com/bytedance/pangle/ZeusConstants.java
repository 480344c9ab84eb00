/*
 * Holds shared plugin settings: timing intervals, a size limit, directory paths, a server address,
 * a content type and provider authorities. The string values come from decoder calls run when the
 * class is initialised.
 */
package com.bytedance.pangle;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class ZeusConstants {

    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 300 * 1000;

    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5 * 1000;


    /**
     * These four paths are not final, so other code may reassign them at runtime.
     */
    public static String INTERNAL_PLUGIN_DIR = StringDecoder.decrypt2(new byte[]{},170);

    public static String DOWNLOAD_DIR = StringDecoder.decrypt2(new byte[]{},250);
    public static String PLUGIN_DIR = StringDecryptKt.decrypt2(new byte[]{},64);
    public static String INTERNAL_PLUGIN_ASSETS_PATH = StringDecryptKt.decrypt2(new byte[]{},162);

    /**
     * 33554432 is 32 × 1024 × 1024.
     */
    public static final int MAX_SIZE = 33554432;

    /**
     * 86400000 is one day in milliseconds, and the next value, 259200000, is three days.
     */
    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 86400000L;

    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 259200000L;

    public static final long AUTO_DOWNLOAD_INTERVAL = 1800L;


    /**
     * Only the first decoded part is upper-cased, using the default locale, before the second is
     * appended.
     */
    public static final String METE_DATA_PREFIX = StringDecryptKt.decrypt2(new byte[]{},128).toUpperCase() + StringDecryptKt.decrypt2(new byte[]{},104);


    public static final String sdkId = StringDecryptKt.decrypt2(new byte[]{},109);


    public static final String CONTENT_TYPE = StringDecryptKt.decrypt2(new byte[]{},201);
    public static final String PLUGIN_CONFIG_SERVER_URL = StringDecryptKt.decrypt2(new byte[]{},78);

    public static final String TARGET_ACTIVITY = StringDecoder.decrypt2(new byte[]{},5);

    public static final String SERVER_MANAGER_AUTHORITY = StringDecoder.decrypt2(new byte[]{},135);

    public static final String PROVIDER_MANAGER_AUTHORITY = StringDecoder.decrypt2(new byte[]{},180);
}
