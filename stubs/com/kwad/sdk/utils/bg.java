// Stand-in for the ad SDK's task under its obfuscated name (see Task).
package com.kwad.sdk.utils;

public abstract class bg extends Task {
}
