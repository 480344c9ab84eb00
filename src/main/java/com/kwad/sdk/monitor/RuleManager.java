/*
 * Holds one shared rule list, taken from a config, and keeps per-rule state in preferences. start
 * persists a record time, then flags each rule whose required classes all load, and stores a
 * reflected value for rules that carry a valueSpec. triggerByString and onStackTrace match
 * keywords on a background executor and raise per-rule hit or stack counters. reportAll turns the
 * stored state of the flagged rules into MatrixStyleInfo reports, and clearAll resets the stored
 * values. setRules must supply a list before the other instance methods can use it.
 */
package com.kwad.sdk.monitor;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.m.reflect.AdMaterialEntry;
import com.kwad.sdk.m.report.model.MatrixStyleInfo;
import com.kwad.sdk.utils.MonitorUtils;
import com.kwad.sdk.utils.PrefUtils;
import com.xfm.og.StringDecoder;

import java.util.Iterator;
import java.util.List;

import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

public class RuleManager {
    public static final String TAG = StringDecryptKt.decrypt2(new byte[]{}, 223) + RuleManager.class.getSimpleName();
    /**
     * Set only through setRules, and only with a non-empty list. reportAll and clearAll read it
     * without a null check, so setRules must have run first.
     */
    private List<AdMaterialEntry> rules;

    /**
     * Every entry must be satisfied, and an entry holding several alternatives is satisfied when
     * any one of them loads. A null or empty list returns false. For example, entries [X-or-Y, Z]
     * pass when Y and Z load, even if X does not.
     */
    private boolean checkClassNames(List<String> classNames) {
        if (classNames == null || classNames.isEmpty()) {
            return false;
        }

        boolean allMatched = true;
        for (String className : classNames) {
            String[] possibleClasses = splitClassNames(className);
            boolean classFound = false;
            for (String fullClassName : possibleClasses) {
                classFound = classExists(fullClassName);
                if (classFound) {
                    break;
                }
            }
            // There is no early exit, so later entries are still probed, and therefore loaded,
            // after a miss.
            allMatched = allMatched && classFound;
        }
        return allMatched;
    }

    public static RuleManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Only a positive record time is stored; zero or a negative value leaves the stored time
     * untouched.
     */
    private void persistTimeIfSet() {
        long time = MonitorUtils.getRecordTime();
        if (time <= 0) {
            return;
        }
        storeTime(time);
    }

    private static void resetLastTime() {
        PrefUtils.putLong(StringDecoder.decode(new byte[]{}, 17), StringDecryptKt.decrypt2(new byte[]{}, 243), 0);
    }

    /**
     * Static accessor that the background runnables use to read the current list through the outer
     * instance.
     */
    public static List getRules(RuleManager ruleManager) {
        return ruleManager.rules;
    }

    private static void storeTime(long time) {
        PrefUtils.putLong(StringDecryptKt.decrypt2(new byte[]{}, 122), StringDecryptKt.decrypt2(new byte[]{}, 50), time);
    }

    public static boolean stackMatches(StackTraceElement[] stackTraceElements, List materialEntry) {
        return allStackMatch(stackTraceElements, materialEntry);
    }

    public static boolean nameMatches(String str, List materialEntry) {
        return allNamesContained(str, materialEntry);
    }

    /**
     * Writes 1 as the flag that wasFlagged tests; nothing else in this class writes this flag.
     */
    private static void recordHit(int ruleId) {
        String ruleKey = StringDecoder.decode(new byte[]{}, 204) + ruleId;
        PrefUtils.putInt(StringDecryptKt.decrypt2(new byte[]{}, 237), StringDecryptKt.decrypt2(new byte[]{}, 248) + ruleKey, 1);
    }

    /**
     * The default of -1 makes an absent flag read as not flagged.
     */
    private static boolean wasFlagged(int ruleId) {
        String ruleKey = StringDecryptKt.decrypt2(new byte[]{}, 145) + ruleId;
        return PrefUtils.getInt(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 154) + ruleKey, -1) == 1;
    }

    /**
     * Collects the per-rule tag, hit count, stack count and last time from preferences, with
     * defaults of empty, 0, 0 and -1. The first-time value is read from a key that does not
     * include the rule id.
     */
    private static MatrixStyleInfo buildRecord(int i) {
        MatrixStyleInfo matrixStyleInfo = new MatrixStyleInfo();
        String str = StringDecoder.decode(new byte[]{}, 143) + i;
        matrixStyleInfo.setRuleId(i);
        matrixStyleInfo.setTag(PrefUtils.getString(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 95) + str, ""));
        matrixStyleInfo.setHitCount(PrefUtils.getInt(StringDecryptKt.decrypt2(new byte[]{}, 30), StringDecryptKt.decrypt2(new byte[]{}, 254) + str, 0));
        matrixStyleInfo.setStackCount(PrefUtils.getInt(StringDecoder.decode(new byte[]{}, 250), StringDecryptKt.decrypt2(new byte[]{}, 116) + str, 0));
        matrixStyleInfo.setFirstTime(PrefUtils.getLong(StringDecryptKt.decrypt2(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 254), -1));
        matrixStyleInfo.setLastTime(PrefUtils.getLong(StringDecryptKt.decrypt2(new byte[]{}, 27), StringDecryptKt.decrypt2(new byte[]{}, 120) + str, -1));
        return matrixStyleInfo;
    }

    private static void clearString(int ruleId) {
        String ruleKey = StringDecryptKt.decrypt2(new byte[]{}, 3) + ruleId;
        PrefUtils.putString(StringDecryptKt.decrypt2(new byte[]{}, 236), StringDecryptKt.decrypt2(new byte[]{}, 102) + ruleKey, "");
    }

    /**
     * Read, add one, write: a missing count reads as 0, so the first hit stores 1.
     */
    public static void incrementHitCount(int ruleId) {
        String ruleKey = StringDecoder.decode(new byte[]{}, 143) + ruleId;
        int hitCount = PrefUtils.getInt(StringDecryptKt.decrypt2(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 207) + ruleKey, 0) + 1;
        PrefUtils.putInt(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 197) + ruleKey, hitCount);
    }

    private static void resetHitCount(int ruleId) {
        String ruleKey = StringDecryptKt.decrypt2(new byte[]{}, 213) + ruleId;
        PrefUtils.putInt(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 244) + ruleKey, 0);
    }

    public static void incrementStackCount(int ruleId) {
        String ruleKey = StringDecoder.decode(new byte[]{}, 35) + ruleId;
        int stackCount = PrefUtils.getInt(StringDecryptKt.decrypt2(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 112) + ruleKey, 0) + 1;
        PrefUtils.putInt(StringDecryptKt.decrypt2(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 19) + ruleKey, stackCount);
    }

    private static void resetStackCount(int ruleId) {
        String ruleKey = StringDecoder.decode(new byte[]{}, 75) + ruleId;
        PrefUtils.putInt(StringDecoder.decode(new byte[]{}, 58), StringDecryptKt.decrypt2(new byte[]{}, 103) + ruleKey, 0);
    }

    private static void resetTimeFor(int ruleId) {
        String ruleKey = StringDecoder.decode(new byte[]{}, 87) + ruleId;
        PrefUtils.putLong(StringDecryptKt.decrypt2(new byte[]{}, 68), StringDecryptKt.decrypt2(new byte[]{}, 131) + ruleKey, 0);
    }

    /**
     * Class.forName loads and initializes the class, so its static initializer runs. Any
     * Exception, such as ClassNotFoundException, counts as absent.
     */
    private static boolean classExists(String classPath) {
        boolean isExist = false;
        try {
            Class.forName(classPath);
            isExist = true;
        } catch (Exception e) {
        }
        return isExist;
    }

    /**
     * String.split takes a regular expression. When the separator is absent, the whole string is
     * the only alternative.
     */
    private static String[] splitClassNames(String classNames) {
        if (classNames.contains(StringDecryptKt.decrypt2(new byte[]{}, 149))) {
            return classNames.split(StringDecoder.decode(new byte[]{}, 98));
        }
        return new String[]{classNames};
    }

    private static void storeResult(int ruleId, String value) {
        String key = StringDecryptKt.decrypt2(new byte[]{}, 109) + ruleId;
        PrefUtils.putString(StringDecryptKt.decrypt2(new byte[]{}, 37), StringDecryptKt.decrypt2(new byte[]{}, 129) + key, value);
    }

    /**
     * One report is sent per flagged rule, in list order. If no rule is flagged, a single record
     * built for id -1 is sent instead, so every call sends at least one report.
     */
    public final void reportAll() {
        boolean hasReported = false;
        for (int i = 0; i < rules.size(); i++) {
            AdMaterialEntry rule = rules.get(i);
            boolean wasFlaged = wasFlagged(rule.ruleId);
            if (wasFlaged) {
                hasReported = true;
                ReportSender.report(buildRecord(rule.ruleId));
            }
        }
        if (!hasReported) {
            ReportSender.report(buildRecord(-1));
        }
    }

    /**
     * Resets the stored result, hit count, stack count and time for each rule, and rewrites the
     * shared last-time key once per rule. The flag written by recordHit is left as is, so
     * reportAll still reports those rules afterwards.
     */
    public final void clearAll() {

        for (int i = 0; i < rules.size(); i++) {
            clearString(rules.get(i).ruleId);
            resetHitCount(rules.get(i).ruleId);
            resetStackCount(rules.get(i).ruleId);
            resetLastTime();
            resetTimeFor(rules.get(i).ruleId);
        }
    }

    /**
     * 在后台线程中用字符串匹配规则，所有关键字都包含在字符串中的规则增加命中次数
     *
     * @param name 用于匹配的字符串
     */
    public final void triggerByString(final String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Matching runs on the shared executor so the caller is not blocked. An empty name returns
        // before anything is scheduled, and an exception inside the task is logged and ends that
        // pass.
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (RuleManager.getRules(RuleManager.this) != null && !RuleManager.getRules(RuleManager.this).isEmpty()) {
                        for (AdMaterialEntry adMaterialEntry : (List<AdMaterialEntry>) RuleManager.getRules(RuleManager.this)) {
                            List<String> stringNames = adMaterialEntry.stringNames;
                            // A rule counts only when every one of its keywords is a substring of
                            // name; rules with no keywords never count.
                            if (RuleManager.nameMatches(name, stringNames)) {
                                RuleManager.incrementHitCount(adMaterialEntry.ruleId);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.warn(TAG, AppLog2.stackTraceToString(e));
                }
            }
        });
    }


    public final void start() {
        // The record time is persisted before the null check, so it is stored even when no rules
        // were set.
        persistTimeIfSet();

        if (rules == null) {
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, 33));
            return;
        }

        // The two try blocks are separate, so a failing class probe does not skip the value
        // lookup, and a failure in one rule does not stop the rest.
        for (AdMaterialEntry adMaterialEntry : rules) {
            try {
                if (checkClassNames(adMaterialEntry.classNames)) {
                    recordHit(adMaterialEntry.ruleId);
                }
            } catch (Exception e) {
                Logger2.warn(TAG, AppLog2.stackTraceToString(e));
            }
            try {
                if (adMaterialEntry.valueSpec != null) {
                    applyCallbackResult(adMaterialEntry);
                }
            } catch (Exception e) {
                Logger2.warn(TAG, AppLog2.stackTraceToString(e));
            }
        }
    }

    /**
     * Only a non-empty resolved value is stored, so an earlier stored value survives an empty
     * result.
     */
    private void applyCallbackResult(AdMaterialEntry adMaterialEntry) {
        String value = ReflectValueResolver.getInstance().getValue(adMaterialEntry.valueSpec);
        if (!TextUtils.isEmpty(value)) {
            storeResult(adMaterialEntry.ruleId, value);
        }
    }

    /**
     * A null or empty list leaves the current rules in place, so this method cannot clear the
     * rules.
     */
    public final void setRules(FuncConfig config) {
        List<AdMaterialEntry> rules = config.rules;
        if (rules != null && !rules.isEmpty()) {
            this.rules = rules;
        }
    }

    public final void onStackTrace(final StackTraceElement[] stackTraceElements) {
        if (stackTraceElements == null || stackTraceElements.length == 0) {
            return;
        }
        // Works like triggerByString, but matches each rule's stack keywords against the frames
        // and raises the stack counter.
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (RuleManager.getRules(RuleManager.this) != null && !RuleManager.getRules(RuleManager.this).isEmpty()) {
                        for (AdMaterialEntry adMaterialEntry : (List<AdMaterialEntry>) RuleManager.getRules(RuleManager.this)) {
                            List<String> stackNames = adMaterialEntry.stackNames;
                            if (RuleManager.stackMatches(stackTraceElements, stackNames)) {
                                RuleManager.incrementStackCount(adMaterialEntry.ruleId);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.warn(TAG, AppLog2.stackTraceToString(e));
                }
            }
        });
    }

    @Nullable
    private static boolean allStackMatch(StackTraceElement[] stackTraceElements, List<String> list) {
        boolean anyLineContainsKey = false;
        if (list != null && !list.isEmpty()) {
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                boolean anyLineContainsKey2 = false;
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    if (MonitorUtils.stackElementToString(stackTraceElement).contains(key)) {
                        anyLineContainsKey2 = true;
                        break;
                    }
                }
                if (!anyLineContainsKey2) {
                    return false;
                }
            }
            anyLineContainsKey = true;
        }
        return anyLineContainsKey;
    }

    /**
     * For str abcdef, keys [ab, ef] give true and [ab, x] give false; a null or empty key list
     * gives false.
     */
    private static boolean allNamesContained(String str, List<String> keys) {
        boolean allContained = true;
        if (keys == null || keys.isEmpty()) {
            return false;
        }
        for (String key : keys) {
            allContained = str.contains(key);
            if (!allContained) {
                break;
            }
        }
        return allContained;
    }

    /**
     * INSTANCE is created when Holder is first initialized, which the first getInstance call
     * triggers; JVM class initialization makes that creation happen once.
     */
    public static final class Holder {
        private static final RuleManager INSTANCE = new RuleManager();

        public static RuleManager getInstance() {
            return INSTANCE;
        }
    }


}
