// Stand-in for the ad SDK's ReportManager: only the members that this project's kwad code calls.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.Logger2;

public class ReportManager {
    /** Logs a report event (the report server is not rebuilt). */
    public static void report(ReportEvent event) {
        if (event != null) {
            Logger2.d("ReportManager", "actionType " + event.actionType + " " + event.toJson());
        }
    }

    /** A report that goes at once when the flag is set; both are logged the same way here. */
    public static void reportWithFlag(ReportEvent event, boolean realtime) {
        report(event);
    }
}
