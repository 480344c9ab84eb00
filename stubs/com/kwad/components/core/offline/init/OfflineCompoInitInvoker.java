// Stand-in for the ad SDK's marker of the offline components' init invoker.
package com.kwad.components.core.offline.init;

public final class OfflineCompoInitInvoker {
}
