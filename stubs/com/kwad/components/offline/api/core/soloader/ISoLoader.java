// Stand-in for the ad SDK's native-library loader handed to an offline component.
package com.kwad.components.offline.api.core.soloader;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ISoLoader {
    void loadSo(Context context, @NonNull SoLoadListener soLoadListener);
}
