/*
 * Supplies a minimal provider: the prefix and user agent are empty, the enabled flag is ignored,
 * and the device string is built from the package name and app version name.
 */
package com.kwad.sdk.core.deviceinfo;

import android.content.Context;

import com.kwad.sdk.utils.SystemUtils;
import com.xfm.og.StringDecoder;

public final class BasicInfoProvider implements InfoProvider {

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getUserAgent(Context context) {
        return "";
    }

    @Override
    public String getDeviceInfo(Context context) {
        // The package name always comes before the version name, each preceded by a decoded
        // constant.
        return StringDecoder.decrypt(new byte[]{}, 33) + context.getPackageName() + StringDecoder.decrypt(new byte[]{}, 76) + SystemUtils.getAppVersionName(context);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The flag is not used by this provider.
    }
}
