// Stand-in for the ad SDK's listener of a template page.
package com.kwad.components.core.webview.tachikoma.listener;

public interface TachikomaListener {
}
