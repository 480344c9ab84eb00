// Stand-in for the ad SDK's card visibility bridge handler under its obfuscated name (see JsCallback): keeps the last visibility event the card was told (the page's side is not rebuilt).
package com.kwad.components.core.webview.jshandler;

public class az extends JsCallback {
    public String lastEvent = "";

    /** The card starts to show. */
    public void tS() {
        lastEvent = "showStart";
    }

    /** The card shows. */
    public void tT() {
        lastEvent = "showEnd";
    }

    /** The card starts to hide. */
    public void tU() {
        lastEvent = "hideStart";
        onHideStart();
    }

    /** The card is hidden. */
    public void tV() {
        lastEvent = "hideEnd";
        onHideEnd();
    }

    /** The card shows again. */
    public void tW() {
        lastEvent = "resume";
    }

    /** The card pauses. */
    public void tX() {
        lastEvent = "pause";
    }
}
