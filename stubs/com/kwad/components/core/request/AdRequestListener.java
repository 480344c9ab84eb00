// Stand-in for the ad SDK's listener of an ad request's answer.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdRequestListener {
    void onError(int code, String msg);

    void onSuccess(@NonNull AdResultData data);
}
