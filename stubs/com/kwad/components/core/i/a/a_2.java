// Stand-in for the ad SDK's listener of a next-ad load under its obfuscated name (see AdSceneLoader.Callback2).
package com.kwad.components.core.i.a;

import androidx.annotation.Nullable;

import com.kwad.components.core.i.c;

import java.util.List;

public interface a_2 {
    void d(@Nullable List<c> items);

    void onError(int code, String msg);

    void onRequestResult(int adNum);
}
