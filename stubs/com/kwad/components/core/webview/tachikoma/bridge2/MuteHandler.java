// Stand-in for the ad SDK's template bridge call that switches the video's sound.
package com.kwad.components.core.webview.tachikoma.bridge2;

public class MuteHandler {
}
