// Stand-in for the ad SDK's answer of the device-fingerprint service.
package com.yxcorp.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onSuccess(String egidTime, String egid);

    void onFailed(int errorCode, String errorMsg);
}
