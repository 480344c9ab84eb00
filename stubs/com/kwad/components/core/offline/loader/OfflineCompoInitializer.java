// Stand-in for the ad SDK's marker of the offline components' initializer.
package com.kwad.components.core.offline.loader;

public final class OfflineCompoInitializer {
}
