// Stand-in for the ad SDK's init config handed to the log (obiwan) offline component.
package com.kwad.components.offline.init;

public class ObiwanInitConfig {
}
