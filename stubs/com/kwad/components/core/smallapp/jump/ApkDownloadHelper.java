// Stand-in for the ad SDK's ApkDownloadHelper: only the members that this project's kwad code calls.
package com.kwad.components.core.smallapp.jump;

public class ApkDownloadHelper {
}
