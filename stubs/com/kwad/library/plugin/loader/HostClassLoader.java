// Stand-in for the ad SDK's the host's class loader as a plug-in's parent.
package com.kwad.library.plugin.loader;

public class HostClassLoader extends ClassLoader {
    public HostClassLoader(ClassLoader host) {
        super(host);
    }
}
