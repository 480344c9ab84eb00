/*
 * Reports the lifecycle of a queued log request as sampled events, using action codes 1 to 7 for
 * enqueue, add, retry limit, pop, delay, timeout and drop. Each public method creates an
 * AdLogResult with its action code, the queue size and sometimes an elapsed time, and the private
 * sendReport fills the rest from the request (log type, retry count, scene, request id, ad
 * template) and from the queue config (max size, limited flag). Retry-limit, timeout and drop
 * reports are forced to sample rate 1.0; the others use 0.1. Any Throwable raised while building
 * or sending is caught in the public method and passed to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.core.adlog.request.AdLogConfig;
import com.kwad.sdk.core.adlog.request.AdLogRequest;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class AdLogReporter {
    /**
     * Non-forced path with sample rate 0.1, used for enqueue, send success, send failure and
     * delay.
     */
    private static void sendReport(AdLogRequest request, AdLogConfig config, AdLogResult result) {
        sendReport(request, config, false, result);
    }

    /**
     * 上报日志事件（action=2）。
     *
     * @param logRequest 当前日志请求对象
     * @param config     日志队列配置信息
     * @param queueSize  当前队列大小
     */
    public static void reportSendSuccess(AdLogRequest logRequest, AdLogConfig config, int queueSize) {
        try {
            // AdLogQueue calls this right after appending a request, so the size it passes already
            // includes that request.
            sendReport(logRequest, config,
                    AdLogResult.create()
                            .setAction(2)
                            .setQueueSize(queueSize));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 上报“达成最大重试上限”事件（action=3，全量采样）。
     *
     * @param logRequest 当前日志请求对象
     * @param config     日志队列配置信息
     * @param queueSize  当前队列大小
     */
    public static void reportRetryLimit(AdLogRequest logRequest, AdLogConfig config, int queueSize) {
        try {
            // AdLogQueue calls this when it refuses to queue a request whose retryCount has
            // reached maxRetryCount, so that request is not queued again.
            sendReport(logRequest, config, true,
                    AdLogResult.create()
                            .setAction(3)
                            .setQueueSize(queueSize));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 上报日志事件（action=4）。
     *
     * @param logRequest 当前日志请求对象
     * @param config     日志队列配置信息
     * @param queueSize  当前队列大小
     */
    public static void reportSendFailure(AdLogRequest logRequest, AdLogConfig config, int queueSize) {
        try {
            // AdLogQueue.pollLog emits this for each request it pops, before the timeout check,
            // with the size left after removal.
            sendReport(logRequest, config,
                    AdLogResult.create()
                            .setAction(4)
                            .setQueueSize(queueSize));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 上报“日志丢弃”事件（action=7，全量采样）。
     *
     * @param logRequest 当前日志请求对象
     * @param config     日志队列配置信息
     * @param queueSize  当前队列大小
     */
    public static void reportDropped(AdLogRequest logRequest, AdLogConfig config, int queueSize) {
        try {
            // The request passed in is the evicted oldest entry, not the one being added.
            sendReport(logRequest, config, true,
                    AdLogResult.create()
                            .setAction(7)
                            .setQueueSize(queueSize));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Request and config fields are written onto the result here, so each action method only
     * supplies its action, size and delay. logRequest and its logInfo must be non-null; otherwise
     * the dereference throws and the caller's catch handles it.
     */
    private static void sendReport(AdLogRequest logRequest, AdLogConfig config, boolean forceReport,
                                   AdLogResult result) {
        AdTemplate adTemplate = logRequest.logInfo.adTemplate;
        result.setLogType(logRequest.logInfo.type)
                .setRetryCount(logRequest.retryCount)
                .setScene(logRequest.scene)
                .setRequestId(logRequest.requestId)
                .setMaxQueueSize(config.maxQueueSize)
                .setLimited(config.limited)
                .setAdTemplate(adTemplate);
        // One event name serves all seven actions, and the action code in the data tells them
        // apart. forceReport true gives rate 1.0 and false gives 0.1, ten times less.
        ReportSender.send(ReportBuilder.create()
                .setEvent(StringDecryptKt.decrypt2(new byte[]{}, 19))
                .setSampleRate(forceReport ? 1.0 : 0.1)
                .setParams(ReportParams.fromTemplate(adTemplate))
                .putExtra(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 153))
                .setData(result));
    }

    /**
     * 上报“日志过期”事件（action=6，全量采样）。
     *
     * @param logRequest 当前日志请求对象
     * @param config     日志队列配置信息
     * @param queueSize  当前队列大小
     * @param elapsed    日志从创建到当前的耗时（毫秒）
     */
    public static void reportTimeout(AdLogRequest logRequest, AdLogConfig config, int queueSize, long elapsed) {
        try {
            // elapsed is now minus createTime; for example an age of 61000 ms against a 60-second
            // timeout leads to this forced report.
            sendReport(logRequest, config, true,
                    AdLogResult.create()
                            .setAction(6)
                            .setQueueSize(queueSize)
                            .setDelayMillis(elapsed));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 上报“日志入队”事件（action=1）。
     *
     * @param logRequest 当前日志请求对象
     * @param config     日志队列配置信息
     * @param queueSize  当前队列大小
     */
    public static void reportEnqueued(AdLogRequest logRequest, AdLogConfig config, int queueSize) {
        try {
            // Emitted before the retry-limit and capacity checks, so it fires even for requests
            // that are then refused.
            sendReport(logRequest, config,
                    AdLogResult.create()
                            .setAction(1)
                            .setQueueSize(queueSize));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 上报“日志延迟发送”事件（action=5）。
     *
     * @param logRequest 当前日志请求对象
     * @param config     日志队列配置信息
     * @param queueSize  当前队列大小
     * @param elapsed    日志从创建到当前的耗时（毫秒）
     */
    public static void reportDelay(AdLogRequest logRequest, AdLogConfig config, int queueSize, long elapsed) {
        try {
            // Emitted when a popped request is still within its timeout and is about to be
            // returned for sending, after its retryCount was incremented.
            sendReport(logRequest, config,
                    AdLogResult.create()
                            .setAction(5)
                            .setQueueSize(queueSize)
                            .setDelayMillis(elapsed));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
