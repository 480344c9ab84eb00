// Stand-in for the ad SDK's callable handed to the TK engine under its obfuscated name.
package com.kwad.sdk.components;

import androidx.annotation.Nullable;

public interface m {
    Object call(@Nullable Object... args);
}
