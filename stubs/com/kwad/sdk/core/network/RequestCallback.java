// Stand-in for the ad SDK's callback of an SDK network request.
package com.kwad.sdk.core.network;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.BaseResultData;

public interface RequestCallback {
    void onError(@NonNull NetworkRequest request, int code, String msg);

    void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData data);
}
