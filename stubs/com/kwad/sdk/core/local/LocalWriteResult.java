// Stand-in for the ad SDK's result of writing a page's file to local storage.
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS, FAIL, NO_SPACE
}
