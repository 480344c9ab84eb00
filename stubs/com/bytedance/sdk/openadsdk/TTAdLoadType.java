// Stand-in for the CSJ/Pangle load purpose flag.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD, LOAD
}
