// Stand-in for the device-register SDK's listener that a vendor's OAID service calls back with the tracking-limited flag.
package com.bytedance.dr.honor;

import android.os.Bundle;

public class b extends com.bytedance.dr.aidl.e.a {
    public Boolean a_4;

    @Override
    public void a(int type, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue) {
        a_4 = boolValue;
    }

    @Override
    public void a(int type, Bundle bundle) {
    }
}
