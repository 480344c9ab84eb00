/*
 * Decides, for each event reported by tag, subTag and extra, whether it is sampled into
 * ActionCache. Events reported before init are queued and replayed by init. After that, each event
 * goes to the single background executor, where the first rule whose device filter, page filter
 * and ratio all accept it supplies the ratio and type stored with the event. The random draw is
 * made once per process, so each rule accepts all or none of its matching events for the life of
 * the process. init succeeds only once, and pause drops new reports until resume.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.Task;
import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.oooO000;

import org.json.JSONObject;

import static com.kwad.sdk.report.RuleUtils.execute;
import static com.kwad.sdk.report.RuleUtils.isEmptyList;
import static com.kwad.sdk.report.RuleUtils.logDebug;
import static com.kwad.sdk.report.RuleUtils.logError;

public final class RuleManager {
    /**
     * Set only when init itself throws; from then on, reports arriving before a later successful
     * init are dropped instead of queued.
     */
    private static final AtomicBoolean initFailed = new AtomicBoolean(false);
    /**
     * Drawn once in [0, 1). E.g. with 0.42, rules with ratio 0.3 reject every event in this
     * process, while rules with ratio 0.5 accept every matching one.
     */
    private static final float randomValue = new Random().nextFloat();
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);

    private DeviceInfo deviceInfo;
    private Tracker tracker;
    private RuleConfig config;
    /**
     * Events reported before init; null when nothing is queued, created lazily by addPending and
     * discarded by flushPending.
     */
    private List<ReportEvent> pendingReports;


    private RuleManager() {
    }

    public static RuleManager getInstance() {
        return SingletonHolder.get();
    }

    // 解析上报规则配置
    private static RuleConfig parseConfig(String configJson) {
        try {
            RuleConfig ruleConfig = null;
            // An empty or null string yields a null config, as does a parse error caught below;
            // dispatchEvent then drops every event.
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject jsonObject = new JSONObject(configJson);
                ruleConfig = new RuleConfig();
                ruleConfig.parseJson(jsonObject);
            }
            return ruleConfig;
        } catch (Throwable throwable) {
            logError();
            return null;
        }
    }

    public final void init(String configJson, DeviceInfo deviceInfo, Tracker tracker) {
        if (initialized.get()) {
            return;
        }

        try {
            new StringBuilder(oooO000.oooO000(new byte[]{}, 96)).append(randomValue);
            logDebug();
            this.deviceInfo = deviceInfo;
            this.tracker = tracker;
            this.config = parseConfig(configJson);
            // initialized is set before flushPending so that the replayed events reach
            // dispatchEvent; a config that failed to parse still counts as initialized.
            initialized.set(true);
            flushPending();
        } catch (Throwable throwable) {
            initFailed.set(true);
            logError();
        }
    }

    // 刷新缓存中的上报event
    private void flushPending() {
        if (pendingReports == null) {
            return;
        }
        for (ReportEvent reportEvent : pendingReports) {
            dispatchEvent(reportEvent);
        }
        // Dropping the list lets a later addPending start a new one; the copy-on-write list
        // tolerates additions while it is iterated.
        pendingReports.clear();
        pendingReports = null;
    }

    // 触发上报
    private void dispatchEvent(ReportEvent reportEvent) {
        if (config == null
                || isEmptyList(config.rules)
                || deviceInfo == null
                || tracker == null) {
            return;
        }
        // Matching runs on the one-thread executor, so rule evaluation and the status caching in
        // DeviceFilter happen one event at a time, in submission order.
        execute(new Task() {
            @Override
            public void doTask() {
                Rule bestRule = findMatchingRule(config, reportEvent);
                if (bestRule == null) {
                    return;
                }
                reportEvent.setRatio(bestRule.ratio);
                // The event carries the winning rule's ratio into ActionCache, so the reciprocal
                // written by ReportEvent.toJson reflects that rule.
                ActionCache.add(reportEvent, bestRule.type == 2);
            }
        });
    }

    // 查找第一条匹配的上报规则
    private Rule findMatchingRule(RuleConfig ruleConfig, ReportEvent reportEvent) {
        List<Rule> rules = ruleConfig.rules;
        if (isEmptyList(rules)) {
            return null;
        }
        // Rules are tried in config order and the first full match wins, even if a later rule also
        // matches.
        for (Rule rule : rules) {
            if (isDeviceMatched(rule.deviceFilter) && matchesPage(rule.pageFilter, reportEvent)) {
                if (rule.ratio > 0 && randomValue <= rule.ratio) {
                    return rule;
                }
            }
        }

        return null;
    }


    // 判断设备信息是否匹配
    private boolean isDeviceMatched(Rule.DeviceFilter deviceFilter) {
        if (deviceFilter.status != Rule.DeviceFilter.STATUS_UNSET) {
            return deviceFilter.isEnabled();
        }

        // Caches the combined result on the filter. All three lists must pass, and each list
        // passes when it is empty or null.
        deviceFilter.setEnabled(matchesAppId(deviceFilter)
                && matchesSdkVersion(deviceFilter)
                && matchesDeviceId(deviceFilter));

        return deviceFilter.isEnabled();
    }

    // 判断appId是否匹配
    private boolean matchesAppId(Rule.DeviceFilter deviceFilter) {
        List<String> appIds = deviceFilter.appIds;
        if (isEmptyList(appIds)) {
            return true;
        }

        for (String str : appIds) {
            if (TextUtils.equals(deviceInfo.getAppId(), str)) {
                return true;
            }
        }
        return false;
    }

    // 判断sdkVersion是否匹配
    private boolean matchesSdkVersion(Rule.DeviceFilter deviceFilter) {
        List<String> sdkVersions = deviceFilter.sdkVersions;

        if (isEmptyList(sdkVersions)) {
            return true;
        }

        for (String str : sdkVersions) {
            if (TextUtils.equals(deviceInfo.getSdkVersion(), str)) {
                return true;
            }
        }
        return false;

    }

    // 判断deviceId是否匹配, oaid/imei/deviceId/androidId只要有一个命中就可以上报
    private boolean matchesDeviceId(Rule.DeviceFilter deviceFilter) {
        String androidId = deviceInfo.getAndroidId();
        String deviceId = deviceInfo.getDeviceId();
        String imei = deviceInfo.getImei();
        String oaid = deviceInfo.getOaid();
        List<String> deviceIds = deviceFilter.deviceIds;
        if (isEmptyList(deviceIds)) {
            return true;
        }
        // Each configured id is compared with all four device identifiers, e.g. a list holding
        // only the device's oaid still matches.
        for (String str : deviceIds) {
            if (TextUtils.equals(str, androidId)) {
                return true;
            }
            if (TextUtils.equals(str, deviceId)) {
                return true;
            }
            if (TextUtils.equals(str, imei)) {
                return true;
            }
            if (TextUtils.equals(str, oaid)) {
                return true;
            }
        }
        return false;
    }

    // 判断页面信息是否匹配
    private boolean matchesPage(Rule.PageFilter pageFilter, ReportEvent reportEvent) {
        return matchesTag(pageFilter, reportEvent.tag) && matchesSubTag(pageFilter, reportEvent.subTag) && matchesExtra(pageFilter, reportEvent.extra);
    }

    // 判断页面tag是否匹配
    private static boolean matchesTag(Rule.PageFilter pageFilter, String str) {
        List<String> tags = pageFilter.tags;
        if (isEmptyList(tags)) {
            return true;
        }
        for (String tag : tags) {
            if (TextUtils.equals(str, tag)) {
                return true;
            }
        }

        return false;
    }

    // 判断页面subTag是否匹配
    private static boolean matchesSubTag(Rule.PageFilter pageFilter, String str) {
        List<String> subTags = pageFilter.subTags;
        if (isEmptyList(subTags)) {
            return true;
        }
        for (String subTag : subTags) {
            if (TextUtils.equals(str, subTag)) {
                return true;
            }
        }
        return false;
    }

    // 判断页面extra是否匹配
    private static boolean matchesExtra(Rule.PageFilter pageFilter, String str) {
        List<String> extras = pageFilter.extras;
        if (isEmptyList(extras)) {
            return true;
        }

        for (String extra : extras) {
            // Unlike tag and subTag, extra is a substring test: an event extra "home_banner"
            // matches a filter entry "banner". report() rejects an empty extra, so str is never
            // null here.
            if (str.contains(extra)) {
                return true;
            }
        }
        return false;
    }

    private void addPending(ReportEvent reportEvent) {
        // Called only from report(), while the manager is not yet initialized.
        if (pendingReports == null) {
            pendingReports = new CopyOnWriteArrayList<>();
        }
        pendingReports.add(reportEvent);
    }

    public final void report(String tag, String subTag, String extra) {
        try {
            // All three strings are required; an event missing any of them is ignored before it is
            // queued or dispatched.
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(subTag) || TextUtils.isEmpty(extra)) {
                return;
            }

            // While paused, events are dropped rather than queued, so nothing is replayed on
            // resume.
            if (paused.get()) {
                logDebug();
                return;
            }
            ReportEvent reportEvent = ReportEvent.create()
                    .setTag(tag)
                    .setSubTag(subTag)
                    .setExtra(extra);
            if (initialized.get()) {
                dispatchEvent(reportEvent);
                return;
            }

            // Not yet initialized: queue the event for flushPending unless an earlier init threw.
            if (!initFailed.get()) {
                logDebug();
                addPending(reportEvent);
            }
        } catch (Throwable throwable) {
            logError();
        }
    }

    // 刷新上报缓存
    public final void flushReports() {
        // Does nothing before init, or when the config failed to parse.
        if (initialized.get()) {
            if (config == null) {
                return;
            }
            logDebug();
            ActionCache.flushIfDue();
        }
    }

    public final synchronized void pause() {
        paused.set(true);
    }

    public final synchronized void resume() {
        paused.set(false);
    }

    public final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public final Tracker getTracker() {
        return tracker;
    }

    public final long getIntervalTime() {
        // Requires a non-null config from init; before init or after a failed parse, config is
        // null here.
        return config.getIntervalTime();
    }

    public static final class SingletonHolder {
        /**
         * The JVM initializes this holder class, and with it the instance, once, on the first call
         * to get().
         */
        private static final RuleManager instance = new RuleManager();

        public static RuleManager get() {
            return instance;
        }
    }
}
