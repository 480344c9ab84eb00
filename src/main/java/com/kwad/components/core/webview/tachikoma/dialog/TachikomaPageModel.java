package com.kwad.components.core.webview.tachikoma.dialog;

// Stand-in for the ad SDK's model of a template page: how long its video had played when it opened.
public class TachikomaPageModel {
    public long elapsedTime;
}
