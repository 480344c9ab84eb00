/*
 * A handler given a request together with its shared RequestBuilder.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface RouteHandler {

    void onRoute(@NonNull Request2 req, @NonNull RequestBuilder cb);
}
