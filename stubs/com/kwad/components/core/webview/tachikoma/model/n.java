// Stand-in for the ad SDK's template status event under its obfuscated name (see TachikomaEvent): also whether the video is muted.
package com.kwad.components.core.webview.tachikoma.model;

public class n extends TachikomaEvent {
    public boolean aew;
}
