// Stand-in for the action-report library's tracker, handed in by the host through RuleManager.init.
package com.kwad.sdk.report;

public interface Tracker {
}
