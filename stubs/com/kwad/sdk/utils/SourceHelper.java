// Stand-in for the ad SDK's source helper: only the source-info type that ad logs carry.
package com.kwad.sdk.utils;

public class SourceHelper {
    public static class SourceInfo {
        /** Where the ad's page was touched. */
        public float x;
        public float y;
    }
}
