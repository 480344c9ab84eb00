// Stand-in for the GDT SDK's APK-offer listener.
package com.qq.e.ads.dfa;

public interface IGDTApkListener {
}
