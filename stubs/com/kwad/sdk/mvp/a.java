// Stand-in for the ad SDK's presenter caller context under its obfuscated name (see BaseCallerContext).
package com.kwad.sdk.mvp;

public class a extends BaseCallerContext {
}
