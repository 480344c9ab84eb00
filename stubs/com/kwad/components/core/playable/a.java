// Stand-in for the ad SDK's playable page proxy under its obfuscated name: keeps the listeners of its page status (the playable page is the SDK's and not in this build).
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.as;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a {
    private final List<as.b> statusListeners = new CopyOnWriteArrayList<>();

    public void a(as.b listener) {
        statusListeners.add(listener);
    }

    public void b(as.b listener) {
        statusListeners.remove(listener);
    }
}
