/*
 * A Dispatcher2 options object that pairs the router issuing a module dispatch with its result
 * builder.
 */
package app.activityresult;

public final class LaunchCallback implements Dispatcher2.Options {

    public final IntentRouter router;
    public final RequestBuilder target;

    public LaunchCallback(IntentRouter router, RequestBuilder target) {

        this.router = router;
        this.target = target;
    }
}
