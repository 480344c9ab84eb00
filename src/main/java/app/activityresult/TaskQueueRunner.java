/*
 * Runs a request through a queue of Handler2 steps one at a time: dispatchFirst uses every cached
 * handler, and dispatchWith uses the handlers for one candidate. dispatchNext takes the head of
 * the queue, stores in request.handlerCallback a continuation that dispatches the rest, and then
 * calls handle. The chain moves on only when that continuation's onComplete runs. When the queue
 * is exhausted, the caller's callback.onComplete fires.
 */
package app.activityresult;

import androidx.annotation.NonNull;

import com.xfm.og.StringDecoder;

import java.util.Queue;

import app.util.crypto.StringDecryptKt;
import app.framework.core.registry.AdCallbackBridge;
import app.activityresult.ResolveCandidate;
import app.framework.core.support.Logger2;

public class TaskQueueRunner {

    public static void dispatchFirst(Request2 request, Handler2.Callback2 callback) {
        Logger2.getInstance().log(StringDecryptKt.decrypt2(new byte[]{}, 55), request.getRequestId());
        dispatchNext(HandlerCache.getAllHandlers(), request, callback);
    }
    public static void dispatchWith(Request2 request, ResolveCandidate candidate, Handler2.Callback2 callback) {
        Logger2.getInstance().log(StringDecoder.decode(new byte[]{}, 124), request.getRequestId());
        Queue<Handler2> queue = HandlerCache.getHandlersFor(candidate);
        dispatchNext(queue, request, callback);
    }


    public static void dispatchNext(@NonNull Queue<Handler2> queue, Request2 request, Handler2.Callback2 callback) {
        // poll removes the head, so the queue is consumed as the chain advances and each handler
        // is taken out only once.
        Handler2 next = queue.poll();

        if (next == null) {
            // Queue is empty, all handlers have been processed
            Logger2.getInstance().log(StringDecryptKt.decrypt2(new byte[]{}, 52), request.getRequestId());
            callback.onComplete();
            return;
        }

        // Retrieve the candidate for the current handler for logging purposes
        ResolveCandidate candidate = (ResolveCandidate) AdCallbackBridge.getRegistry().get(next.getClass());

        //  Log the details of the handler being processed
        Logger2.getInstance().log(StringDecryptKt.decrypt2(new byte[]{}, 125), next.getClass().getSimpleName(), request.getRequestId(), candidate.getHostName(), candidate.getPath());

        // Set the next callback within the request
        request.handlerCallback = new Handler2.Callback2() {
            @Override
            public void onComplete() {
                dispatchQueue(queue, request, callback);
            }
        };

        // Handle the current handler
        next.handle(request);
    }

    /**
     * Forwards to dispatchNext; the stored continuation calls back through here with the same
     * queue object.
     */
    public static void dispatchQueue(Queue queue, Request2 request, Handler2.Callback2 callback) {
        dispatchNext(queue, request, callback);
    }

}
