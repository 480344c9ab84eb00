/*
 * Keeps pending ad log requests in one shared queue governed by an AdLogConfig read once from the
 * commercial config service. recordLog admits a request, building one from url, params and log
 * info if none is given, refuses it once its retry count reaches the maximum, evicts the oldest
 * entry when full and appends at the tail. pollLog takes from the head, discards requests older
 * than the timeout and otherwise increments the retry count, so each poll followed by recording
 * again counts one attempt. flush hands sending to AdLogFlusher on the UI thread, and each step
 * emits an AdLogReporter event.
 */
package com.kwad.sdk.core.adlog.request;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.adlog.AdLogFlusher;
import com.kwad.sdk.core.adlog.AdLogReport;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogQueue {
    /**
     * isDisabled and isLimited treat a null config as disabled and as unlimited respectively.
     */
    private final AdLogConfig config;
    /**
     * Oldest request sits at index 0 and newest at the end; adding and head removal go through the
     * synchronized helpers, while size checks read the list directly.
     */
    private final List<AdLogRequest> pendingLogs;

    private AdLogQueue() {
        this.pendingLogs = new CopyOnWriteArrayList<>();
        // The config is read and parsed only here and the field is final, so this instance keeps
        // the values it started with.
        this.config = JsonUtils.parseModel(ServiceProvider.get(CommercialConfigService.class).getAdLogConfig(),
                new ModelCreator() {
                    private static AdLogConfig createConfig() {
                        return new AdLogConfig();
                    }

                    // Supplies a new AdLogConfig as the model instance for parseModel.
                    @Override
                    public final JsonModel createModel() {
                        return createConfig();
                    }
                });
    }

    /**
     * 获取单例实例。
     *
     * @return AdLogQueue 对象实例
     */
    public static AdLogQueue getInstance() {
        return AdLogQueue.SingletonHolder.getInstance();
    }

    /**
     * Synchronized so the empty check and the head removal happen as one step with respect to
     * addPendingLog; returns null on an empty queue.
     */
    @Nullable
    private synchronized AdLogRequest popPendingLog() {
        if (ListUtils.isEmpty(this.pendingLogs)) {
            return null;
        }
        return this.pendingLogs.remove(0);
    }

    private boolean isDisabled() {
        return this.config == null || !this.config.enabled;
    }

    private boolean isLimited() {
        return this.config != null && this.config.limited;
    }

    /**
     * In limited mode only log types 1 and 2 are admitted, and a null logInfo is refused.
     */
    private static boolean isReportable(AdLogInfo logInfo) {
        if (logInfo == null) {
            return false;
        }
        return logInfo.type == 1 || logInfo.type == 2;
    }

    /** 在主线程刷新队列（配置启用且队列非空时）。 */
    public final void flush() {
        try {
            // No UI-thread task is posted when the queue is disabled or nothing is pending.
            if (this.isDisabled() || ListUtils.isEmpty(this.pendingLogs)) {
                return;
            }
            IoUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    AdLogFlusher.flush();
                }
            });
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 从队列中取出一条日志用于发送；若过期则上报并丢弃。
     *
     * @return 需要发送的日志，或 null（无日志或已过期）
     */
    @Nullable
    public final AdLogRequest pollLog() {
        AdLogRequest logRequest = this.popPendingLog();
        if (logRequest == null) {
            return null;
        }
        // Reported for every popped request, with the size after removal, before the age test.
        AdLogReporter.reportSendFailure(logRequest, this.config, this.pendingLogs.size());
        // Age is in milliseconds and the timeout in seconds; with timeoutSeconds 60 the limit is
        // 60000 ms, so an age of 60001 ms is discarded.
        long launchElapsed = System.currentTimeMillis() - logRequest.createTime;
        if (launchElapsed > this.config.timeoutSeconds * 1000L) {
            AdLogReporter.reportTimeout(logRequest, this.config, this.pendingLogs.size(), launchElapsed);
            Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 114),
                    StringDecryptKt.decrypt2(new byte[]{}, 161) + launchElapsed
                            + StringDecoder.decode(new byte[]{}, 84) + logRequest);
            // The expired request was already removed, so returning null drops it for good; the
            // caller sees the same null as for an empty queue.
            return null;
        } else {
            // Each successful poll counts as one attempt; recordLog compares this count with
            // maxRetryCount when the request is offered again.
            logRequest.retryCount++;
            AdLogReporter.reportDelay(logRequest, this.config, this.pendingLogs.size(), launchElapsed);
            Logger2.i(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 195) + logRequest);
            return logRequest;
        }
    }

    /**
     * 记录一条日志到队列中，必要时触发采样上报与容量控制。
     *
     * @param logRequest        外部提供的日志请求对象，可为空
     * @param url               上报 URL
     * @param params            上报参数
     * @param logInfo           日志元信息（含类型、对象等信息）
     * @param scene             请求场景
     * @param requestId        请求 ID
     */
    public final void recordLog(@Nullable AdLogRequest logRequest, String url, JSONObject params,
                                AdLogInfo logInfo, int scene, String requestId) {
        try {
            if (this.isDisabled()) {
                return;
            }
            // Limited mode filters before any request is built, so refused logs produce no
            // reporter events.
            if (this.isLimited() && !isReportable(logInfo)) {
                return;
            }
            AdLogRequest request = logRequest;
            // A new log arrives with a null request; a retried one is passed back in and keeps its
            // url, params, createTime and retryCount, with only scene and requestId overwritten
            // below.
            if (request == null) {
                if (logInfo != null) {
                    // 标记日志模板类型后，把日志内容写入上报参数
                    AdLogReport.AdLogTemplate logTemplate = logInfo.getAdLogTemplate() == null ?
                            new AdLogReport.AdLogTemplate() : logInfo.getAdLogTemplate();
                    // The template type is set before serializing so the JSON put into params
                    // carries it.
                    logTemplate.type = 1;
                    logInfo.setAdLogTemplate(logTemplate);
                    JsonUtils.putValue(params, StringDecryptKt.decrypt2(new byte[]{}, 15),
                            logInfo.jsonModel.toJson().toString());
                }
                request = AdLogRequest.create().setUrl(url).setParams(params).setLogInfo(logInfo)
                        .setCreateTime(System.currentTimeMillis());
            }
            request.setScene(scene).setRequestId(requestId);
            AdLogReporter.reportEnqueued(request, this.config, this.pendingLogs.size());
            // For example, with maxRetryCount 3 a request polled three times has retryCount 3 and
            // is refused here instead of being queued again.
            if (request.retryCount >= this.config.maxRetryCount) {
                AdLogReporter.reportRetryLimit(request, this.config, this.pendingLogs.size());
                Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 63),
                        StringDecoder.decode(new byte[]{}, 206) + request.retryCount
                                + StringDecoder.decode(new byte[]{}, 113) + request);
                return;
            }
            // With maxQueueSize 3 and three pending, the head is evicted, leaving 2, and appending
            // the new request brings the size back to 3.
            if (this.pendingLogs.size() >= this.config.maxQueueSize) {
                AdLogRequest dropLog = this.popPendingLog();
                Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 189),
                        StringDecryptKt.decrypt2(new byte[]{}, 95) + this.pendingLogs.size()
                                + StringDecryptKt.decrypt2(new byte[]{}, 27) + dropLog);
                AdLogReporter.reportDropped(dropLog, this.config, this.pendingLogs.size());
            }
            this.addPendingLog(request);
            Logger2.i(StringDecoder.decode(new byte[]{}, 91),
                    StringDecoder.decode(new byte[]{}, 57) + this.pendingLogs.size()
                            + StringDecryptKt.decrypt2(new byte[]{}, 208) + request);
            // Reported after appending, so the size includes the new request.
            AdLogReporter.reportSendSuccess(request, this.config, this.pendingLogs.size());
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    private synchronized void addPendingLog(AdLogRequest log) {
        this.pendingLogs.add(log);
    }

    /**
     * The instance is built when this holder class is first initialized, which happens once on the
     * first getInstance call, so every caller gets the same queue.
     */
    public static final class SingletonHolder {
        private static final AdLogQueue instance = new AdLogQueue();

        public static AdLogQueue getInstance() {
            return instance;
        }
    }
}
