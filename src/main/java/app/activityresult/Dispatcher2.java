/*
 * Declares a library-internal contract for dispatching a request to a module with caller-supplied
 * options.
 */
package app.activityresult;

import androidx.annotation.RestrictTo;

import app.entry.ModuleToken;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface Dispatcher2 {

    interface Options {
    }

    void dispatch(Request2 request2, ModuleToken module2, Options options2);
}
