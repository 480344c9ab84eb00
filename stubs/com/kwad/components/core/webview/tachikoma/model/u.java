// Stand-in for the ad SDK's template info update under its obfuscated name (see TachikomaUpdate).
package com.kwad.components.core.webview.tachikoma.model;

public class u extends TachikomaUpdate {
    /** The play position the template skips to, in s. */
    public int Zq;
}
