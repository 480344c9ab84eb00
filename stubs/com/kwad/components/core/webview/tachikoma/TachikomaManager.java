// Stand-in for the ad SDK's template (Tachikoma) bridge of a page; the template engine is not in this build.
package com.kwad.components.core.webview.tachikoma;

public class TachikomaManager {
}
