// Stand-in for the device-register SDK's listener that a vendor's OAID service calls back with the id.
package com.bytedance.dr.honor;

import android.os.Bundle;

public class a extends com.bytedance.dr.aidl.e.a {
    public String a_4;

    @Override
    public void a(int type, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue) {
        a_4 = stringValue;
    }

    @Override
    public void a(int type, Bundle bundle) {
    }
}
