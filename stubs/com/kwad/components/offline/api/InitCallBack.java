// Stand-in for the ad SDK's callback of an offline component's init.
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onSuccess(boolean fromLocal);

    void onError(int errorCode);
}
