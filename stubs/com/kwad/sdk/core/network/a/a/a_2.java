// Stand-in for the ad SDK's result of a file download under its obfuscated name: the error message of a failed one.
package com.kwad.sdk.core.network.a.a;

public class a_2 {
    public String msg = "";
}
