/*
 * Runnable that LinkSpan schedules to open its URL later, fetching the activity again when it
 * runs.
 */
package app.config.xml;

import ads.bridge.core.AdSdkManager;

public class RetryRunnable implements Runnable {
    public final LinkSpan span;

    public RetryRunnable(LinkSpan linkSpan) {
        this.span = linkSpan;
    }

    @Override
    public void run() {
        // The activity may still be null here, and no further retry is scheduled.
        PromoBanner.openUrl(AdSdkManager.getInstance().getActivity(), this.span.url);
    }
}
