/*
 * Holds shared constant values. The nested KEYS string is decoded once, when that class is
 * initialized.
 */
package com.qq.e.comm.constants;

import com.xfm.og.StringDecoder;

public class Constants {

    public static final class KEYS {
        @Deprecated
        public static final String EXPOSED_CLICK_URL_KEY = StringDecoder.decode(new byte[]{}, 52);
    }

    public static final int NONE_ECPM = -1;
}
