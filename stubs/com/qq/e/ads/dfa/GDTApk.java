// Stand-in for the GDT SDK's offered APK.
package com.qq.e.ads.dfa;

public class GDTApk {
}
