// Stand-in for the ad SDK's a loaded native-library plug-in.
package com.kwad.library.solder.lib.plugin;

public class Plugin {
    public final String id;
    public final String version;

    public Plugin(String id, String version) {
        this.id = id;
        this.version = version;
    }
}
