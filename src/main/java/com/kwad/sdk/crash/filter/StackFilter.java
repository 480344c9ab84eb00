/*
 * Decides whether a crash belongs to the configured SDK packages, and whether a class name should
 * be skipped during filtering. isSdkThrowable gathers stack traces from a throwable and its
 * causes. isSdkCrash then tests each trace with isSdkStack, which matches frame class names
 * against CrashConfig2's SDK packages and then lets its excluded packages cancel the match.
 * isSdkPackage applies the same include-then-exclude rule to a single name. shouldIgnoreClass
 * combines name tokens, prefixes, the plugin matcher and the fixed blockedNames set.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginClassMatcher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.CrashConfig2;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import protect.strings.codec.runtime.tables.StringCipher;

/**
 * Stack过滤管理。
 */
public final class StackFilter {
    /**
     * Exact class names, filled once in the static block; shouldIgnoreClass consults this set
     * last, after the substring and plugin checks.
     */
    private static Set<String> blockedNames = new HashSet<>();

    static {
        blockedNames.add(StringDecoder.decode(new byte[]{}, 186));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 158));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 98));
        blockedNames.add(StringCipher.decode(new byte[]{}, 249));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 64));
        blockedNames.add(StringCipher.decode(new byte[]{}, 166));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 244));
        blockedNames.add(StringCipher.decode(new byte[]{}, 79));
    }

    /**
     * Returns true at the first trace that passes isSdkStack, so one matching cause is enough; an
     * empty list yields false.
     */
    private static boolean isSdkCrash(@NonNull List<StackTraceElement[]> traces) {
        for (StackTraceElement[] trace : traces) {
            if (isSdkStack(trace)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: any frame whose class name contains an SDK package marks the stack,
     * then any frame containing an excluded package clears that mark. A null or empty stack is
     * never an SDK stack.
     */
    private static boolean isSdkStack(StackTraceElement[] stack) {
        if (stack == null || stack.length == 0) {
            return false;
        }

        String[] sdkPackages = CrashConfig2.getInstance().getSdkPackages();
        // With no SDK packages configured there is no filter, so every non-empty stack counts as
        // the SDK's.
        if (sdkPackages == null || sdkPackages.length == 0) {
            return true;
        }

        boolean isSdkCrash = false;
        for (String pkg : sdkPackages) {
            isSdkCrash = containsClassName(stack, pkg);
            if (isSdkCrash) {
                break;
            }
        }

        if (isSdkCrash) {
            String[] excludedPackages = CrashConfig2.getInstance().getExcludedPackages();
            // The veto scans the whole stack, not just the frame that matched. An excluded class
            // in any frame cancels the result even when a different frame carried the SDK package.
            for (String pkg : excludedPackages) {
                if (containsExcludedClass(stack, pkg)) {
                    isSdkCrash = false;
                    break;
                }
            }
        }

        return isSdkCrash;
    }

    private static boolean containsExcludedClass(StackTraceElement[] stack, String pkg) {
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(pkg)) {
                Logger2.d(StringCipher.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 111) + className + StringCipher.decode(new byte[]{}, 157) + pkg);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same rules as isSdkStack on one name. With SDK package "a.b" and excluded "a.b.x",
     * "a.b.c" gives true, "a.b.x.y" gives false and "z.q" gives false. An empty name is always
     * false, while an empty SDK list makes every non-empty name true.
     */
    public static boolean isSdkPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        String[] sdkPackages = CrashConfig2.getInstance().getSdkPackages();
        if (sdkPackages == null || sdkPackages.length == 0) {
            return true;
        }

        boolean isSdkPackage = false;
        for (String pkg : sdkPackages) {
            isSdkPackage = packageName.contains(pkg);
            if (isSdkPackage) {
                break;
            }
        }

        if (isSdkPackage) {

            String[] excludedPackages = CrashConfig2.getInstance().getExcludedPackages();
            for (String excludedPackage : excludedPackages) {
                if (packageName.contains(excludedPackage)) {
                    isSdkPackage = false;
                    break;
                }
            }
        }
        return isSdkPackage;

    }

    /**
     * True if the name contains the excluded token anywhere, or starts with either of two fixed
     * prefixes.
     */
    private static boolean isIgnoredName(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        if (containsExcludedToken(className)) {
            return true;
        }
        if (className.startsWith(StringDecoder.decode(new byte[]{}, 54))) {
            return true;
        }
        if (className.startsWith(StringCipher.decode(new byte[]{}, 116))) {
            return true;
        }
        return false;
    }

    private static boolean containsExcludedToken(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        if (className.contains(StringDecoder.decode(new byte[]{}, 226))) {
            Logger2.d(StringCipher.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 22) + className);
            return true;
        }
        return false;
    }

    /**
     * Checks run from cheap string tests to the plugin matcher to exact set membership, and the
     * first hit returns true.
     */
    public static boolean shouldIgnoreClass(String className) {
        if (isIgnoredName(className)) {
            return true;
        }
        if (PluginClassMatcher.isPluginClass(className)) {
            return true;
        }
        if (blockedNames != null && blockedNames.contains(className)) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 26), StringCipher.decode(new byte[]{}, 47) + className);
            return true;
        }
        return false;
    }

    /**
     * Collects at most five traces: the throwable itself and up to four causes. A chain of two
     * throwables gives two arrays, and longer chains are cut at five, which also bounds a cause
     * chain that loops.
     */
    public static boolean isSdkThrowable(@NonNull Throwable e) {
        List traces = new ArrayList(5);
        for (int i = 0; i < 5; i++) {
            traces.add(e.getStackTrace());
            e = e.getCause();
            if (e == null) {
                break;
            }
        }
        return isSdkCrash(traces);
    }

    /**
     * Uses a substring test rather than a prefix test, so the package may match anywhere in the
     * class name. Empty class names are skipped, and only the first matching frame is logged.
     */
    private static boolean containsClassName(@NonNull StackTraceElement[] stack, String packageName) {
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(packageName)) {
                Logger2.d(StringCipher.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 27) + className + StringDecoder.decode(new byte[]{}, 104) + packageName);
                return true;
            }
        }
        return false;
    }
}
