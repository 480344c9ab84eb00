// Stand-in for the GDT SDK's hybrid page settings.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
