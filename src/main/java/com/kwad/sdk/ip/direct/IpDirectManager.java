/*
 * Picks a server IP to reach the API host directly, using the recommended, backup and other IP
 * lists from an HttpDnsInfo. setHttpDnsInfo stores those lists, starts a single worker thread
 * once, and posts message 1 to it; the worker then probes the lists (refresh) and picks a current
 * candidate (reselect). When the caller reports a problem through notifyWorkerIfReady, the worker
 * runs onIpFailed. onIpFailed drops the current IP everywhere, picks again from what is left, and
 * re-probes. getAvailableIp hands the current IP out only while the feature is enabled, the host
 * matches and the failure budget holds. All state is static and shared between the caller's
 * threads and the worker thread.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.xfm.og.GfKj;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.crypto.oooO000;

public final class IpDirectManager {

    /**
     * Set only by setHttpDnsInfo from the commercial config; while false, getAvailableIp returns
     * "" and notifyWorkerIfReady does nothing.
     */
    private static volatile boolean enabled = false;
    private static HandlerThread workerThread;
    private static Handler workerHandler;
    /**
     * Raw IP lists as delivered by HttpDnsInfo; setHttpDnsInfo replaces these references, and
     * onIpFailed removes a failed IP from each.
     */
    private static List<HttpDnsInfo.IpInfo> recommendList = new CopyOnWriteArrayList<>();
    private static List<HttpDnsInfo.IpInfo> backUpList = new CopyOnWriteArrayList<>();
    private static List<HttpDnsInfo.IpInfo> otherList = new CopyOnWriteArrayList<>();
    /**
     * Probe results that passed the latency threshold: from the recommended list here, and from
     * the backup list in weightedCandidates.
     */
    private static List<ProbeResult> successCandidates = new CopyOnWriteArrayList<>();
    private static List<ProbeResult> weightedCandidates = new CopyOnWriteArrayList<>();
    /**
     * Filled only when both lists above come back empty; holds every successful probe of the other
     * list, with the head picked by ProbeResult's own ordering.
     */
    private static PriorityBlockingQueue<ProbeResult> priorityCandidates = new PriorityBlockingQueue<>();
    private static ProbeResult currentCandidate;
    /**
     * -1 means not loaded yet; initLatencyThreshold fills it once, before the first probe uses it.
     */
    private static int latencyThreshold = -1;
    private static AtomicInteger failCount = new AtomicInteger(0);
    private static volatile boolean updating = false;
    private static float successAvgLatency = -1;
    private static float weightedAvgLatency = -1;
    private static float otherAvgLatency = -1;
    /**
     * 0 = nothing picked since the last failure, 1 = uniform pick from successCandidates, 2 =
     * weighted pick from weightedCandidates, 3 = head of priorityCandidates.
     */
    private static int selectionType = 0;
    private static volatile boolean networkChangedFlag = false;
    private static volatile boolean networkReconnectedFlag = false;

    // The first callback only marks the listener as active; later callbacks mark a real network change.
    private static NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public final void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
            Logger2.d(
                    GfKj.oooO000(new byte[]{}, 14),
                    oooO000.oooO000(new byte[]{}, 197)
            );
            if (networkReconnectedFlag) {
                networkChangedFlag = true;
                Logger2.d(oooO000.oooO000(new byte[]{}, 67),
                        GfKj.oooO000(new byte[]{}, 236)
                );
            } else {
                networkReconnectedFlag = true;
            }
        }
    };

    private static Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            refresh();
        }
    };

    /**
     * Probes the recommended IPs into successCandidates and stores their plain mean latency, e.g.
     * 20 and 40 give 30. With no passing IP the previous value, or -1, is kept.
     */
    private static void updateSuccessAvgLatency(List<HttpDnsInfo.IpInfo> ipInfoList) {
        collectCandidates(ipInfoList, successCandidates);
        if (!successCandidates.isEmpty()) {
            float totalLatency = 0f;
            for (ProbeResult result : successCandidates) {
                totalLatency += result.getLatency();
            }
            successAvgLatency = totalLatency / successCandidates.size();
        }
    }

    /**
     * Probes the backup IPs into weightedCandidates and stores a weight-averaged latency: weights
     * 2 and 1 with latencies 30 and 60 give (60 + 60) / 3 = 40. The value is left as is when the
     * list is empty or all weights sum to 0, which also avoids dividing by zero.
     */
    private static void updateWeightedAvgLatency(List<HttpDnsInfo.IpInfo> ipInfoList) {
        collectCandidates(ipInfoList, weightedCandidates);
        if (weightedCandidates.isEmpty()) {
            return;
        }
        int totalWeight = 0;
        float weightedSum = 0f;
        for (ProbeResult result : weightedCandidates) {
            if (result != null) {
                totalWeight += result.getWeight();
                weightedSum += result.getWeight() * result.getLatency();
            }
        }
        if (totalWeight != 0) {
            weightedAvgLatency = weightedSum / totalWeight;
        }
    }

    /**
     * Last-resort pick: the queue head is used only while its latency is still below the
     * threshold. Otherwise currentCandidate is left unchanged, and after onIpFailed that means
     * null. peek leaves the head in the queue.
     */
    private static void selectBestFallback() {
        if (priorityCandidates.isEmpty()) {
            return;
        }
        ProbeResult best = priorityCandidates.peek();
        if (best.getLatency() < latencyThreshold) {
            currentCandidate = best;
            Logger2.d(
                    GfKj.oooO000(new byte[]{}, 195),
                    GfKj.oooO000(new byte[]{}, 247) + currentCandidate
            );
            selectionType = 3;
        }
    }

    /**
     * Runs once per process; without a config service the threshold falls back to 200.
     */
    private static void initLatencyThreshold() {
        if (latencyThreshold != -1) {
            return;
        }
        CommercialConfigService configService = ServiceProvider.get(CommercialConfigService.class);
        if (configService != null) {
            latencyThreshold = configService.getIpDirectLatencyThreshold();
        } else {
            latencyThreshold = 200;
        }
    }

    /**
     * A recorded network change ends all direct-IP use. Otherwise up to 3 failures still pass and
     * the fourth stops it, since failCount is never reset here.
     */
    private static boolean hasRetryBudget() {
        if (networkChangedFlag) {
            Logger2.d(
                    oooO000.oooO000(new byte[]{}, 11),
                    oooO000.oooO000(new byte[]{}, 35)
            );
            return false;
        }
        int count = failCount.get();
        Logger2.d(
                GfKj.oooO000(new byte[]{}, 169),
                GfKj.oooO000(new byte[]{}, 154) + count
        );
        return count <= 3;
    }

    private static void incrementFailCount() {
        failCount.getAndIncrement();
        Logger2.d(
                GfKj.oooO000(new byte[]{}, 199),
                oooO000.oooO000(new byte[]{}, 6) + failCount.intValue()
        );
    }

    /**
     * Posts message 2, which makes the worker run onIpFailed; it is skipped when disabled, when no
     * worker exists yet, or when there is no current IP to discard.
     */
    public static void notifyWorkerIfReady() {
        if (!enabled) {
            return;
        }
        ProbeResult ipInfo = currentCandidate;
        if (ipInfo != null && !TextUtils.isEmpty(ipInfo.getIp())) {
            Handler handler = workerHandler;
            if (handler != null) {
                handler.obtainMessage(2).sendToTarget();
            }
        }
    }

    /**
     * The order matters: the IP is counted and removed from the raw lists and candidates first, so
     * the immediate reselection cannot pick it again. The re-probe then works only on the raw
     * lists that remain.
     */
    public static void onIpFailed() {
        incrementFailCount();
        removeCurrentFromLists();
        removeCurrentCandidate();
        selectionType = 0;
        selectIp();
        refreshCandidates();
    }

    /**
     * Removes at most the first entry with the failed IP from each raw list. Each removal happens
     * after its loop ends, so no list is changed while it is being iterated.
     */
    private static void removeCurrentFromLists() {
        String ip = (currentCandidate == null) ? "" : currentCandidate.getIp();
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        HttpDnsInfo.IpInfo toRemove = null;
        for (HttpDnsInfo.IpInfo info : recommendList) {
            if (info != null && TextUtils.equals(ip, info.ip)) {
                toRemove = info;
                break;
            }
        }
        if (toRemove != null) {
            recommendList.remove(toRemove);
            toRemove = null;
        }
        for (HttpDnsInfo.IpInfo info : backUpList) {
            if (info != null && TextUtils.equals(ip, info.ip)) {
                toRemove = info;
                break;
            }
        }
        if (toRemove != null) {
            backUpList.remove(toRemove);
            toRemove = null;
        }
        for (HttpDnsInfo.IpInfo info : otherList) {
            if (info != null && TextUtils.equals(ip, info.ip)) {
                toRemove = info;
                break;
            }
        }
        if (toRemove != null) {
            otherList.remove(toRemove);
        }
    }

    private static void removeCurrentCandidate() {
        if (currentCandidate == null) {
            return;
        }
        // Removal by equals for the uniformly picked list.
        if (successCandidates != null && !successCandidates.isEmpty()
                && successCandidates.contains(currentCandidate)) {
            successCandidates.remove(currentCandidate);
            Logger2.d(
                    oooO000.oooO000(new byte[]{}, 15),
                    oooO000.oooO000(new byte[]{}, 75) + currentCandidate
            );
        }
        if (weightedCandidates != null && !weightedCandidates.isEmpty()) {
            if (weightedCandidates.contains(currentCandidate)) {
                weightedCandidates.remove(currentCandidate);
                Logger2.d(
                        GfKj.oooO000(new byte[]{}, 224),
                        oooO000.oooO000(new byte[]{}, 8) + currentCandidate
                );
            }
            // A second pass by IP string also catches an entry with the same IP that is not equal
            // to the current candidate.
            ProbeResult toRemove = null;
            for (ProbeResult result : weightedCandidates) {
                if (result != null && TextUtils.equals(result.getIp(), currentCandidate.getIp())) {
                    toRemove = result;
                    Logger2.d(
                            GfKj.oooO000(new byte[]{}, 27),
                            oooO000.oooO000(new byte[]{}, 147) + toRemove.getIp()
                    );
                    break;
                }
            }
            if (toRemove != null) {
                weightedCandidates.remove(toRemove);
                Logger2.d(
                        oooO000.oooO000(new byte[]{}, 38),
                        GfKj.oooO000(new byte[]{}, 1) + toRemove
                );
            }
        }
        // The queue is only polled when its head is the same object as the current candidate, i.e.
        // when it was chosen through selectBestFallback.
        ProbeResult head = priorityCandidates.peek();
        if (head != null && head == currentCandidate) {
            priorityCandidates.poll();
        }
        currentCandidate = null;
    }

    /**
     * Skipped while a refresh is in progress, so message 1 is not queued a second time.
     */
    private static void scheduleRefresh() {
        if (updating) {
            return;
        }
        Handler handler = workerHandler;
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    public static String getCurrentIp() {
        ProbeResult ipInfo = currentCandidate;
        if (ipInfo != null) {
            return ipInfo.getIp();
        }
        return "";
    }

    public static float getSuccessAvgLatency() {
        return successAvgLatency;
    }

    public static float getWeightedAvgLatency() {
        return weightedAvgLatency;
    }

    public static float getOtherAvgLatency() {
        return otherAvgLatency;
    }

    private static void refreshCandidates() {
        initLatencyThreshold();
        List<HttpDnsInfo.IpInfo> recommends = recommendList;
        List<HttpDnsInfo.IpInfo> weightedList = backUpList;
        // Only the probe results are cleared; the raw lists were captured above, so a concurrent
        // setHttpDnsInfo cannot swap them in the middle of this pass.
        clear();
        if (updating) {
            Logger2.d(
                    GfKj.oooO000(new byte[]{}, 179),
                    oooO000.oooO000(new byte[]{}, 221)
            );
            return;
        }
        Logger2.d(
                oooO000.oooO000(new byte[]{}, 160),
                oooO000.oooO000(new byte[]{}, 54)
        );
        // Guards against re-entry; every exit path below resets it to false.
        updating = true;
        updateSuccessAvgLatency(recommends);
        updateWeightedAvgLatency(weightedList);
        // The other list is probed only when neither recommended nor backup IPs passed, and only
        // if the config allows it.
        if (successCandidates.isEmpty() && weightedCandidates.isEmpty()) {
            CommercialConfigService configService = ServiceProvider.get(CommercialConfigService.class);
            if (configService == null) {
                updating = false;
                return;
            }
            if (!configService.isOtherIpProbeEnabled()) {
                Logger2.d(
                        oooO000.oooO000(new byte[]{}, 48),
                        GfKj.oooO000(new byte[]{}, 254)
                );
                updating = false;
                return;
            }
            loadOtherCandidates();
        }
        updating = false;
        Logger2.d(
                GfKj.oooO000(new byte[]{}, 27),
                GfKj.oooO000(new byte[]{}, 55)
        );
    }

    private static void selectIp() {
        if (selectFromLists()) {
            return;
        }
        selectBestFallback();
    }

    /**
     * A non-empty success list always wins with a uniform random pick. Only when it is empty are
     * backup candidates drawn by weight, and false is returned when neither list can supply one.
     */
    private static boolean selectFromLists() {
        List<ProbeResult> reliable = successCandidates;
        List<ProbeResult> fallback = weightedCandidates;
        if (!reliable.isEmpty()) {
            currentCandidate = reliable.get(new Random().nextInt(reliable.size()));
            Logger2.d(
                    GfKj.oooO000(new byte[]{}, 169),
                    oooO000.oooO000(new byte[]{}, 150) + currentCandidate
            );
            selectionType = 1;
            return true;
        }
        if (fallback.isEmpty()) {
            return false;
        }
        // Weighted random pick among the backup candidates
        Random random = new Random();
        int totalWeight = 0;
        for (ProbeResult result : fallback) {
            if (result != null) {
                totalWeight += result.getWeight();
            }
        }
        if (totalWeight <= 0) {
            return false;
        }
        // Weights 3 and 1 give a total of 4. A draw of 2 goes negative at the first entry (2 - 3),
        // while a draw of 3 reaches 0 there and goes negative at the second, so the entries win
        // 3/4 and 1/4 of the time. Null entries subtract nothing.
        int randomWeight = random.nextInt(totalWeight);
        int idx = 0;
        for (int i = 0; i < fallback.size(); i++) {
            if (fallback.get(i) != null) {
                randomWeight -= fallback.get(i).getWeight();
            }
            if (randomWeight < 0) {
                idx = i;
                break;
            }
        }
        currentCandidate = fallback.get(idx);
        Logger2.d(
                oooO000.oooO000(new byte[]{}, 139),
                oooO000.oooO000(new byte[]{}, 99) + currentCandidate
        );
        selectionType = 2;
        return true;
    }

    /**
     * Unlike collectCandidates, any successful probe is queued regardless of latency; the
     * threshold is checked later in selectBestFallback. otherAvgLatency records the head's
     * latency.
     */
    private static void loadOtherCandidates() {
        List<HttpDnsInfo.IpInfo> other = otherList;
        if (other.isEmpty()) {
            return;
        }
        for (HttpDnsInfo.IpInfo info : other) {
            if (info != null && !TextUtils.isEmpty(info.ip)) {
                ProbeResult result = PingTester.measure(info.ip, latencyThreshold);
                if (result.isSuccess()) {
                    priorityCandidates.offer(result);
                }
            }
        }
        ProbeResult best = priorityCandidates.peek();
        if (best != null) {
            otherAvgLatency = best.getLatency();
        }
    }

    /**
     * A null info, a missing config service or a disabled flag stops here before any list is
     * replaced. A disabled flag still writes enabled, so later calls are refused.
     */
    public static void setHttpDnsInfo(HttpDnsInfo httpDnsInfo) {
        if (httpDnsInfo == null) {
            return;
        }
        CommercialConfigService configService = ServiceProvider.get(CommercialConfigService.class);
        if (configService == null) {
            Logger2.w(
                    GfKj.oooO000(new byte[]{}, 124),
                    GfKj.oooO000(new byte[]{}, 38)
            );
            return;
        }
        enabled = configService.isIpDirectEnabled();
        Logger2.d(
                oooO000.oooO000(new byte[]{}, 206),
                oooO000.oooO000(new byte[]{}, 104) + enabled
        );
        if (!enabled) {
            return;
        }
        Logger2.d(
                GfKj.oooO000(new byte[]{}, 208),
                httpDnsInfo.toString()
        );
        recommendList = httpDnsInfo.recommendList;
        backUpList = httpDnsInfo.backUpList;
        otherList = httpDnsInfo.otherList;
        // With all three lists empty, the worker is neither started nor asked to refresh.
        if (recommendList.isEmpty() && backUpList.isEmpty() && otherList.isEmpty()) {
            Logger2.w(
                    GfKj.oooO000(new byte[]{}, 82),
                    GfKj.oooO000(new byte[]{}, 142)
            );
            return;
        }
        init();
        scheduleRefresh();
    }

    /**
     * Each IP is probed using the current threshold, and the source entry's weight is copied onto
     * the result. Only successful probes below the threshold are appended to out, so an out list
     * is emptied only by clear().
     */
    private static void collectCandidates(List<HttpDnsInfo.IpInfo> ipList, List<ProbeResult> out) {
        if (ipList == null) {
            return;
        }
        for (HttpDnsInfo.IpInfo info : ipList) {
            if (info == null || TextUtils.isEmpty(info.ip)) {
                continue;
            }
            Logger2.d(GfKj.oooO000(new byte[]{}, 198), info.toString());
            ProbeResult result = PingTester.measure(info.ip, latencyThreshold);
            result.setWeight(info.weight);
            if (result.isSuccess() && result.getLatency() < latencyThreshold) {
                out.add(result);
            }
        }
    }

    private static void clear() {
        successCandidates.clear();
        weightedCandidates.clear();
        priorityCandidates.clear();
    }

    /**
     * Returns "" whenever direct IP must not be used. Otherwise it returns the current IP, which
     * is also "" if no candidate has been picked.
     */
    public static @Nullable String getAvailableIp(String host) {
        if (!enabled) {
            Logger2.d(
                    oooO000.oooO000(new byte[]{}, 221),
                    GfKj.oooO000(new byte[]{}, 52)
            );
            return "";
        }
        if (isHostMismatch(host)) {
            Logger2.d(
                    oooO000.oooO000(new byte[]{}, 146),
                    GfKj.oooO000(new byte[]{}, 35) + host
            );
            return "";
        }
        if (!hasRetryBudget()) {
            Logger2.d(
                    GfKj.oooO000(new byte[]{}, 81),
                    GfKj.oooO000(new byte[]{}, 125)
            );
            return "";
        }
        String ip = getCurrentIp();
        Logger2.d(
                oooO000.oooO000(new byte[]{}, 23),
                GfKj.oooO000(new byte[]{}, 139) + ip
        );
        return ip;
    }

    /**
     * The host is accepted only if a fixed prefix followed by it equals ApiUrls.getHostUrl()
     * exactly.
     */
    private static boolean isHostMismatch(String host) {
        boolean mismatch = !TextUtils.equals(
                oooO000.oooO000(new byte[]{}, 77) + host,
                ApiUrls.getHostUrl()
        );
        if (mismatch) {
            Logger2.d(
                    oooO000.oooO000(new byte[]{}, 235),
                    oooO000.oooO000(new byte[]{}, 183)
                            + ApiUrls.getHostUrl()
                            + oooO000.oooO000(new byte[]{}, 187)
                            + host
            );
        }
        return mismatch;
    }

    public static int getType() {
        return selectionType;
    }

    /**
     * The thread, handler and network listener are created only on the first call; later calls
     * return at once.
     */
    private static void init() {
        if (workerThread != null) {
            return;
        }
        workerThread = new HandlerThread(oooO000.oooO000(new byte[]{}, 122));
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public final void handleMessage(@NonNull Message msg) {
                int what = msg.what;
                // 1: refresh candidates and pick an ip, 2: current ip failed
                if (what == 1) {
                    refresh();
                    reselect();
                } else if (what == 2) {
                    onIpFailed();
                }
            }
        };
        // Without an app context service no listener is registered, so networkChangedFlag then
        // never becomes true.
        AppContextService contextService = ServiceProvider.get(AppContextService.class);
        if (contextService != null) {
            NetworkMonitor.getInstance().registerListener(contextService.getContext(), networkListener);
        }
    }

    /**
     * Public entry point to the same probe pass the worker runs for message 1.
     */
    public static void refresh() {
        refreshCandidates();
    }

    public static void reselect() {
        selectIp();
    }
}
