/*
 * Collects timing and outcome data for one network request into a ReportData and passes it to the
 * ReportService obtained from ServiceProvider. Callers drive it through the ReportBuilder methods,
 * and most of them delegate to a private helper that writes one field, logs it and returns this
 * for chaining. Timestamps come from SystemClock.elapsedRealtime, and -1 marks a value not yet
 * recorded, so each cost is computed only when the earlier timestamp it depends on is set. The
 * costs assume this call order: request start, request cost, response cost, connect start, connect
 * cost, send cost, parse cost, and report() last.
 */
package com.kwad.sdk.core.network.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.model.ReportEvent;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ReportData;
import com.kwad.sdk.core.network.ReportInfo;
import com.kwad.sdk.core.network.ReportService;
import com.kwad.sdk.ip.direct.IpDirectManager;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import java.util.Random;

import app.databinding.mapper.extra.HashUtil;
import app.log.AppLog2;

public final class NetworkReporter implements ReportBuilder {

    private static boolean logEnabled = true;

    private static String reportTag = "";

    /**
     * Static and public, and reassigned by every constructor to a value in [0, 1), so all
     * instances share whatever the most recently created reporter drew.
     */
    public static double randomFactor = 1.0d;

    /**
     * -1 is the unset sentinel tested by isSet; responseTime, connectTime and sendTime are each
     * written by one record method and read by the next step.
     */
    private long responseTime = -1;

    private long connectTime = -1;

    private long sendTime = -1;

    /**
     * Each reporter accumulates one request here, and report() hands this same object to the
     * service.
     */
    private ReportData reportData = new ReportData();

    private static volatile boolean initialized = false;

    public NetworkReporter() {
        randomFactor = new Random().nextDouble();
    }

    private NetworkReporter markRequestStart() {
        this.reportData.requestStartTime = SystemClock.elapsedRealtime();
        return this;
    }

    private NetworkReporter markConnectStart() {
        this.connectTime = SystemClock.elapsedRealtime();
        log(HashUtil.decode(new byte[0], 217) + this.connectTime);
        return this;
    }

    private NetworkReporter calcConnectCost() {
        // connectCost is connectTime minus responseTime, so startConnect must follow
        // recordResponseCost. For example, a response at 1100 ms and a connect mark at 1130 ms
        // give 30.
        if (isSet(this.responseTime) && isSet(this.connectTime)) {
            this.reportData.connectCost = this.connectTime - this.responseTime;
            log(StringDecoder.decode(new byte[0], 59) + this.reportData.connectCost);
        }
        return this;
    }

    private NetworkReporter calcResponseCost() {
        // With requestStartTime 1000 and the response recorded at 1100, responseCost is 100;
        // responseTime is kept for calcConnectCost.
        if (isSet(this.reportData.requestStartTime)) {
            this.responseTime = SystemClock.elapsedRealtime();
            ReportData reportData = this.reportData;
            reportData.responseCost = this.responseTime - reportData.requestStartTime;
            // waitCost needs requestCost as well: a requestCost of 40 against a responseCost of
            // 100 gives a waitCost of 60.
            if (isSet(this.reportData.requestCost)) {
                ReportData reportData2 = this.reportData;
                reportData2.waitCost = reportData2.responseCost - reportData2.requestCost;
            }
            log(HashUtil.decode(new byte[0], 241) + this.reportData.responseCost);
            log(StringDecoder.decode(new byte[0], 111) + this.reportData.waitCost);
        }
        return this;
    }

    private NetworkReporter calcSendCost() {
        if (isSet(this.connectTime)) {
            // sendTime is kept as the start point for calcParseCost.
            this.sendTime = SystemClock.elapsedRealtime();
            this.reportData.sendCost = this.sendTime - this.connectTime;
            log(StringDecoder.decode(new byte[0], 176) + this.reportData.sendCost);
        }
        return this;
    }

    private NetworkReporter calcParseCost() {
        if (!isSet(this.sendTime)) {
            return this;
        }
        // Measured from sendTime, so nothing is recorded unless recordSendCost ran first;
        // checkParseCost may then replace the value with -1.
        this.reportData.parseCost = SystemClock.elapsedRealtime() - this.sendTime;
        checkParseCost();
        log(HashUtil.decode(new byte[0], 31) + this.reportData.parseCost);
        return this;
    }

    // In mode 1 a parse cost below the threshold is discarded.
    private void checkParseCost() {
        // With mode 1, a parseCost of 30 fails the 50 ms check and becomes -1, while 80 is kept.
        // Other modes keep any value.
        if (this.reportData != null && this.reportData.mode == 1 && !isValidLatency(this.reportData.parseCost)) {
            this.reportData.parseCost = -1;
        }
    }

    private NetworkReporter fillIpDirectLatency() {
        // Each average is narrowed to int by a cast before it is stored.
        this.reportData.successAvgLatency = (int) IpDirectManager.getSuccessAvgLatency();
        this.reportData.weightedAvgLatency = (int) IpDirectManager.getWeightedAvgLatency();
        this.reportData.otherAvgLatency = (int) IpDirectManager.getOtherAvgLatency();
        return this;
    }

    private void reportError() {
        // The error path sends only the fields copied in toReportInfo, so no timing data goes with
        // it.
        ReportInfo info = toReportInfo(this.reportData);
        ReportService service = ServiceProvider.get(ReportService.class);
        // With no registered service nothing is sent, but the debug line below is still written.
        if (service != null) {
            service.report(info);
        }
        Logger2.d(StringDecoder.decode(new byte[0], 59), StringDecoder.decode(new byte[0], 196) + info.toJson().toString());
    }

    private NetworkReporter applyTotalCost(long totalCost) {
        this.reportData.totalCost = totalCost;
        log(StringDecoder.decode(new byte[0], 5) + totalCost);
        return this;
    }

    private NetworkReporter applyResponseSize(long responseSize) {
        this.reportData.responseSize = responseSize;
        log(StringDecoder.decode(new byte[0], 35) + responseSize);
        return this;
    }

    // A report without a url, or with a url matching one of the excluded patterns, is skipped.
    private static boolean isInvalid(@NonNull ReportInfo info) {
        if (TextUtils.isEmpty(info.url)) {
            return true;
        }
        // The url is lowercased first, so the pattern match ignores case.
        String lowerCase = info.url.toLowerCase();
        return lowerCase.contains(HashUtil.decode(new byte[0], 152)) || lowerCase.contains(StringDecoder.decode(new byte[0], 42)) || lowerCase.contains(StringDecoder.decode(new byte[0], 63));
    }

    private NetworkReporter applyHttpCode(int httpCode) {
        this.reportData.httpCode = httpCode;
        log(HashUtil.decode(new byte[0], 155) + httpCode);
        return this;
    }

    private NetworkReporter applyMode(int mode) {
        this.reportData.mode = mode;
        log(StringDecoder.decode(new byte[0], 36) + mode);
        return this;
    }

    private NetworkReporter applyResult(int result) {
        this.reportData.result = result;
        log(StringDecoder.decode(new byte[0], 54) + result);
        return this;
    }

    private NetworkReporter applyErrorMsg(String str) {
        ((ReportEvent) this.reportData).errorMsg = str;
        log(str);
        return this;
    }

    private static void log(String str) {
        if (logEnabled) {
            Logger2.d(HashUtil.decode(new byte[0], 134), str);
        }
    }

    private NetworkReporter applyUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return this;
        }
        this.reportData.url = str;
        String lowerCase = str;
        // The full url is stored above. Only the log line is cut to the first piece of the split,
        // and String.split treats the decoded separator as a regular expression.
        if (lowerCase.contains(HashUtil.decode(new byte[0], 248))) {
            String[] split = lowerCase.split(HashUtil.decode(new byte[0], 52));
            if (split.length > 0) {
                lowerCase = split[0];
            }
        }
        if (!TextUtils.isEmpty(lowerCase)) {
            log(StringDecoder.decode(new byte[0], 57) + lowerCase);
        }
        return this;
    }

    private NetworkReporter applyHost(String str) {
        try {
            // A parse failure is caught and logged, leaving any earlier host value unchanged.
            this.reportData.host = Uri.parse(str).getHost();
            log(StringDecoder.decode(new byte[0], 182) + this.reportData.host);
        } catch (Exception e) {
            Logger2.e(HashUtil.decode(new byte[0], 218), AppLog2.stackTraceToString(e));
        }
        return this;
    }

    private NetworkReporter applyIp(String str) {
        this.reportData.ip = str;
        log(HashUtil.decode(new byte[0], 112) + str);
        // Setting the ip also snapshots the direct ip and latency averages from IpDirectManager at
        // the moment of the call.
        applyDirectIp(IpDirectManager.getCurrentIp());
        fillIpDirectLatency();
        return this;
    }

    private NetworkReporter applyRequestInfo(String str) {
        this.reportData.requestInfo = str;
        log(StringDecoder.decode(new byte[0], 31) + str);
        return this;
    }

    private NetworkReporter applyDirectIp(String str) {
        this.reportData.directIp = str;
        return this;
    }

    @Override
    public final ReportBuilder startRequest() {
        return markRequestStart();
    }

    @Override
    public final ReportBuilder startConnect() {
        return markConnectStart();
    }

    @Override
    public final ReportBuilder recordConnectCost() {
        return calcConnectCost();
    }

    @Override
    public final ReportBuilder recordResponseCost() {
        return calcResponseCost();
    }

    @Override
    public final ReportBuilder recordRequestCost() {
        // With a start at 1000 and this call at 1040, requestCost is 40; it is needed for waitCost
        // in calcResponseCost.
        if (isSet(this.reportData.requestStartTime)) {
            this.reportData.requestCost = SystemClock.elapsedRealtime() - this.reportData.requestStartTime;
            log(StringDecoder.decode(new byte[0], 58) + this.reportData.requestCost);
        }
        return this;
    }

    @Override
    public final ReportBuilder recordSendCost() {
        return calcSendCost();
    }

    @Override
    public final ReportBuilder recordParseCost() {
        return calcParseCost();
    }

    @Override
    public final ReportBuilder setResponseSize(long responseSize) {
        return applyResponseSize(responseSize);
    }

    @Override
    public final ReportBuilder setHttpCode(int httpCode) {
        return applyHttpCode(httpCode);
    }

    @Override
    public final ReportBuilder setMode(int mode) {
        return applyMode(mode);
    }

    @Override
    public final ReportBuilder setResult(int result) {
        return applyResult(result);
    }

    @Override
    public final ReportBuilder setRetryCount(int retryCount) {
        ReportData reportData = this.reportData;
        reportData.retryCount = retryCount;
        // retried is only ever set to 1 here, so a later call with 0 resets retryCount but leaves
        // retried at 1.
        if (retryCount != 0) {
            reportData.retried = 1;
        }
        return this;
    }

    @Override
    public final ReportBuilder setUrl(String str) {
        return applyUrl(str);
    }

    @Override
    public final ReportBuilder setHost(String str) {
        return applyHost(str);
    }

    @Override
    public final ReportBuilder setErrorMsg(String str) {
        return applyErrorMsg(str);
    }

    @Override
    public final ReportBuilder setIp(String str) {
        return applyIp(str);
    }

    @Override
    public final ReportBuilder setRequestInfo(String str) {
        return applyRequestInfo(str);
    }

    // Non-200 responses are reported as errors; successful ones only when the total cost is within 30 s.
    @Override
    public final void report() {
        // reportData is checked as a ReportInfo; an empty url ends the report with nothing sent.
        if (isInvalid(this.reportData)) {
            return;
        }
        // Error reports skip the total-cost computation and the 30 s limit entirely.
        if (this.reportData.httpCode != 200) {
            reportError();
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long totalCost = -1;
        // With a start at 1000 and now at 32000, totalCost is 31000, so it is stored but the
        // report is dropped as over 30000. Without a start time totalCost stays -1 and is dropped
        // too.
        if (isSet(this.reportData.requestStartTime)) {
            totalCost = elapsedRealtime - this.reportData.requestStartTime;
        }
        applyTotalCost(totalCost);
        if (totalCost > 30000 || totalCost <= -1) {
            return;
        }
        ReportService service = ServiceProvider.get(ReportService.class);
        if (service != null) {
            service.report(this.reportData);
        }
        log(StringDecoder.decode(new byte[0], 219) + this.reportData.toString());
    }

    private static ReportInfo toReportInfo(ReportData reportData) {
        // Only these six fields carry over; costs, sizes, mode and result are left at the
        // ReportInfo defaults.
        ReportInfo info = new ReportInfo();
        info.errorMsg = reportData.errorMsg;
        info.host = reportData.host;
        info.httpCode = reportData.httpCode;
        info.ip = reportData.ip;
        info.url = reportData.url;
        info.retried = reportData.retried;
        return info;
    }

    private static boolean isValidLatency(long latency) {
        // The bound is inclusive: 50 ms is valid, 49 ms is not.
        return latency >= 50;
    }

    private static boolean isSet(long time) {
        return time != -1;
    }
}
