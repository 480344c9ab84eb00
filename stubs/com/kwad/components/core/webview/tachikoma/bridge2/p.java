// Stand-in for the ad SDK's template enable bridge call under its obfuscated name (see EnableHandler).
package com.kwad.components.core.webview.tachikoma.bridge2;

public class p extends EnableHandler {
}
