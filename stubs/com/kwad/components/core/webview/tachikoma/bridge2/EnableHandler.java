// Stand-in for the ad SDK's template bridge call that enables or disables a page control.
package com.kwad.components.core.webview.tachikoma.bridge2;

public class EnableHandler {
}
