/*
 * Collects report events as ActionReport records in a static map keyed by action id and hands a
 * snapshot of them to ActionUploader. Each add builds a record, stores it while the map holds at
 * most 200 entries, then calls flushIfDue. A flush happens only when records exist and more than
 * the RuleManager interval has passed since the last flush. After a successful upload, only the
 * ids in that snapshot are removed, so records added during the upload wait for the next flush.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util.crypto.StringDecryptKt;

public final class ActionCache {
    /**
     * Shared between the adding thread and the upload callback, keyed by the id of the built log
     * so a repeated id replaces the earlier record.
     */
    private static final Map<String, ActionReport> actions = new ConcurrentHashMap<>();
    private static long lastFlushTime;

    public static void flushIfDue() {
        // Elapsed time since the last flush; lastFlushTime starts at 0, so the first call with
        // records present is always due.
        long currentTimeMillis = System.currentTimeMillis() - lastFlushTime;
        if (actions.size() > 0 && currentTimeMillis > RuleManager.getInstance().getIntervalTime()) {
            // Stamped before uploading, so the interval is counted even when the upload fails and
            // the records stay cached.
            lastFlushTime = System.currentTimeMillis();
            final List actionList = getActionList();
            new StringBuilder(StringDecoder.decode(new byte[]{}, 173)).append(actionList.size());
            RuleUtils.logDebug();
            ActionUploader.upload(actionList, new ActionUploader.UploadCallback() {
                @Override
                public final void onSuccess() {
                    RuleUtils.logDebug();
                    ActionCache.onUploaded(actionList);
                }
            });
        }
    }

    public static void onUploaded(List<ActionReport> list) {
        removeActions(list);
    }

    @WorkerThread
    public static synchronized void add(ReportEvent reportEvent, boolean critical) {
        // drop new actions while the cache is full
        if (actions.size() > 200) {
            RuleUtils.sendLog(StringDecryptKt.decrypt(new byte[]{}, 122), StringDecryptKt.decrypt(new byte[]{}, 109));
        } else {
            ActionReport buildRecord = buildRecord(reportEvent, critical);
            actions.put(buildRecord.actionId, buildRecord);
        }
        // Runs on every add, including dropped ones, so a full map can still be drained by the
        // next due flush.
        flushIfDue();
    }

    /**
     * Wraps the event's JSON as the message of a critical or normal log, then keeps that log's id,
     * its string form and the event.
     */
    private static ActionReport buildRecord(ReportEvent eventModel, boolean critical) {
        com.kwai.adclient.kscommerciallogger.model.CommercialLog actionReportModel
                = (critical ? com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder.criticalBuilder() : com.kwai.adclient.kscommerciallogger.model.CommercialLog.Builder.normalBuilder()
                )
                .setBusinessType(BusinessType.OTHER)
                .setSubBusinessType(SubBusinessType.OTHER)
                .setTag(StringDecryptKt.decrypt(new byte[]{}, 132))
                .setSubTag(eventModel.subTag)
                .setMessage(eventModel.toJson())
                .build()
                ;
        return new ActionReport(actionReportModel.getId(), actionReportModel.toString(), eventModel);
    }

    /**
     * Copies the values into a new list so the upload works on a fixed snapshot while the map
     * keeps changing.
     */
    private synchronized static List<ActionReport> getActionList() {
        List<ActionReport> list;
        list = new ArrayList(actions.size());
        for (Map.Entry<String, ActionReport> entry : actions.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Removes by id only, so a record whose id was replaced after the snapshot was taken is
     * removed as well; a null list is ignored.
     */
    private synchronized static void removeActions(List<ActionReport> list) {
        if (list != null) {
            for (ActionReport next : list) {
                actions.remove(next.actionId);
            }
        }
    }
}
