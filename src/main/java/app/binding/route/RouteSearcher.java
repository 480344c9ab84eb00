/*
 * Suspend-style lookup at a latitude and longitude that delivers ItemKey results through a
 * callback and finishes through the Continuation.
 */
package app.binding.route;

import app.model2.ItemKey;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface RouteSearcher {
    Object search(double lat, double lng, Function1<? super ItemKey, Unit> callback, Continuation<? super Unit> continuation);
}
