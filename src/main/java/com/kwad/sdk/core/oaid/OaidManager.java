/*
 * Resolves the device OAID from layered sources and keeps it in static state shared by every
 * caller. getOaid returns a custom value when one is set, otherwise the in-memory cachedOaid,
 * otherwise the preference-stored value when fetching is disabled; else it starts a single
 * background task and returns whatever is cached so far, possibly empty. That task reloads the
 * stored value, then picks a vendor-specific reader from the device manufacturer, then asks
 * OADIDSDKHelper or OADIDSDKHelper25 through a callback. Every non-empty result is written back to
 * preferences, so later process starts find it without fetching.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.oaid2.BundleOaidReader;
import com.kwad.sdk.core.oaid2.ClassOaidReader;
import com.kwad.sdk.core.oaid2.OaidIdentityFetcher;
import com.kwad.sdk.core.oaid2.OaidProviderFetcher;
import com.kwad.sdk.core.oaid2.OaidReflectFetcher;
import com.kwad.sdk.core.oaid2.OaidSerialFetcher;
import com.kwad.sdk.core.oaid2.OaidServiceFetcher;
import com.kwad.sdk.core.oaid2.PackageOaidReader;
import com.kwad.sdk.core.oaid2.ProviderOaidReader;
import com.kwad.sdk.core.oaid2.ServiceOaidReader;
import com.kwad.sdk.core.oaid2.SettingsOaidReader;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.PrefUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

/**
 * oaid统一管理类。
 */
public final class OaidManager {

    /**
     * Shared result of every lookup; empty means nothing found yet, and callers poll it through
     * getOaid.
     */
    private static String cachedOaid = "";
    /**
     * Guards initAsync so at most one background task is in flight.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean();
    /**
     * Set by the first readStoredOaid call so preferences are read only once per process.
     */
    private static final AtomicBoolean oaidFetched = new AtomicBoolean();

    /**
     * After the first call this returns cachedOaid as it stands, even if another path has changed
     * it since, instead of reading preferences again; the default "" is used when nothing is
     * stored.
     */
    private static String readStoredOaid() {
        if (oaidFetched.getAndSet(true)) {
            return cachedOaid;
        }
        cachedOaid = PrefUtils.getString(StringDecoder.decode(new byte[]{},
                        192),
                StringDecoder.decode(new byte[]{},
                        229), "");
        return cachedOaid;
    }

    public static String getStoredOaid() {
        return readStoredOaid();
    }

    public static AtomicBoolean getInitStarted() {
        return initStarted;
    }

    /**
     * Non-blocking: the first call with an empty cache usually returns "" and later calls see the
     * value once the background task writes it.
     */
    public static String getOaid(Context context) {
        if (DeviceInfoUtils.useCustomOaid() && !TextUtils.isEmpty(DeviceInfoUtils.getCustomOaid())) {
            return DeviceInfoUtils.getCustomOaid();
        }
        // 已经做过oaid的尝试获取，直接返回
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        // When a custom OAID is enabled but empty, or fetching is not allowed, only the stored
        // value is used and no vendor lookup is started.
        if (DeviceInfoUtils.useCustomOaid() || !SystemUtils.canFetchOaid()) {
            return cachedOaid = readStoredOaid();
        }
        // 首次获取oaid，需进行子线程获取等操作
        initAsync(context);
        return cachedOaid;
    }

    /**
     * Latches after one vendor lookup yields an empty value; since it is static, later calls skip
     * vendor readers for the rest of the process.
     */
    private static boolean sGetOaidFail = false;

    /**
     * Fills cachedOaid from the reader chosen for Build.MANUFACTURER; it returns early when a
     * value is already cached, the context is null, or an earlier lookup failed.
     */
    private static void queryOaidByVendor(Context context) {
        if (!TextUtils.isEmpty(cachedOaid)) {
            return;
        }
        if (context == null) {
            return;
        }
        // oaid获取失败直接返回
        if (sGetOaidFail) {
            return;
        }
        // 统一使用application context进行获取
        Context applicationContext = context.getApplicationContext();
        try {
            // Upper-casing makes the match below case-insensitive against upper-case names.
            String manufacturer = Build.MANUFACTURER.toUpperCase();
            // 先按厂商名的hashCode分派，再比对名称
            switch (manufacturer.hashCode()) {
                // Each case first matches the hashCode and then calls equals, since two different
                // names can share a hash; a hash match with a different name leaves cachedOaid
                // unchanged.
                case 2141820391:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 156))) {
                        cachedOaid = new PackageOaidReader(applicationContext).getOAID();
                    }
                    break;
                case 68924490:
                    if (manufacturer.equals(StringDecryptKt.decrypt2(new byte[]{}, 158))) {
                        cachedOaid = new SettingsOaidReader(applicationContext).getOAID();
                    }
                    break;
                case -1706170181:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 253))) {
                        cachedOaid = new OaidReflectFetcher(applicationContext).getOAID();
                    }
                    break;
                case -1134767290:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 16))) {
                        cachedOaid = new OaidReflectFetcher(applicationContext).getOAID();
                    }
                    break;
                case 2432928:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 54))) {
                        cachedOaid = new OaidSerialFetcher(applicationContext).getOAID();
                    }
                    break;
                case -602397472:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 141))) {
                        cachedOaid = new OaidSerialFetcher(applicationContext).getOAID();
                    }
                    break;
                case 2634924:
                    if (manufacturer.equals(StringDecryptKt.decrypt2(new byte[]{}, 135))) {
                        cachedOaid = new OaidProviderFetcher(applicationContext).getOAID();
                    }
                    break;
                case -2053026509:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 97))) {
                        cachedOaid = new ClassOaidReader(applicationContext).getOAID();
                    }
                    break;
                case 630905871:
                    if (manufacturer.equals(StringDecryptKt.decrypt2(new byte[]{}, 19))) {
                        cachedOaid = new ClassOaidReader(applicationContext).getOAID();
                    }
                    break;
                case 73239724:
                    if (manufacturer.equals(StringDecryptKt.decrypt2(new byte[]{}, 9))) {
                        cachedOaid = new ProviderOaidReader(applicationContext).getOAID();
                    }
                    break;
                case 74632627:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 42))) {
                        cachedOaid = new BundleOaidReader(applicationContext).getOAID();
                    }
                    break;
                case -1712043046:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 27))) {
                        cachedOaid = new OaidServiceFetcher(applicationContext).getOAID();
                    }
                    break;
                case 2018896:
                    if (manufacturer.equals(StringDecryptKt.decrypt2(new byte[]{}, 77))) {
                        cachedOaid = new ServiceOaidReader(applicationContext).getOAID();
                    }
                    break;
                case 89163:
                    if (manufacturer.equals(StringDecryptKt.decrypt2(new byte[]{}, 110))) {
                        cachedOaid = new OaidIdentityFetcher(applicationContext).getOAID();
                    }
                    break;
                case 976565563:
                    if (manufacturer.equals(StringDecryptKt.decrypt2(new byte[]{}, 19))) {
                        cachedOaid = new OaidIdentityFetcher(applicationContext).getOAID();
                    }
                    break;
                case 2555124:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 43))) {
                        cachedOaid = new OaidIdentityFetcher(applicationContext).getOAID();
                    }
                    break;
                // An unlisted manufacturer leaves cachedOaid empty, which sets the failure latch
                // below.
                default:
                    break;
            }
            Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 227),
                    new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 25)).append(manufacturer)
                            .append(StringDecryptKt.decrypt2(new byte[]{}, 176))
                            .append(cachedOaid).toString());
            // A reader that throws skips this line, so the latch stays clear and a later call
            // retries.
            if (TextUtils.isEmpty(cachedOaid)) {
                sGetOaidFail = true;
            }
            // saveOaid ignores empty values, so a failed lookup never overwrites a stored OAID.
            saveOaid(cachedOaid);
        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
        }
    }


    public static void fetchOaid(Context context) {
        queryOaidByVendor(context);
    }

    /**
     * Null or empty values are dropped, so preferences only ever hold a non-empty OAID.
     */
    private static void saveOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            PrefUtils.putString(StringDecryptKt.decrypt2(new byte[]{},
                            123),
                    StringDecoder.decode(new byte[]{},
                            115),
                    oaid);
        }
    }

    /**
     * Overwrites the shared value unconditionally, including with null or empty, and returns the
     * argument.
     */
    public static String setCachedOaid(String cachedOaid) {
        OaidManager.cachedOaid = cachedOaid;
        return cachedOaid;
    }

    public static void persistOaid(String oaid) {
        saveOaid(oaid);
    }

    public static void onOaidFetched() {

    }

    /**
     * 在子线程中获取oaid
     */
    private static void initAsync(Context context) {
        if (context == null) {
            return;
        }
        // getAndSet makes the check and the claim one atomic step, so concurrent first callers
        // queue only one task.
        if (initStarted.getAndSet(true)) {
            return;
        }
        ExecutorUtils.execute(new Task() {
            @Override
            public void doTask() {
                // The stored value is reloaded inside the task, so preference reads stay off the
                // calling thread.
                setCachedOaid(OaidManager.getStoredOaid());
                // Returning here leaves initStarted true, so no later call queues another task.
                if (!TextUtils.isEmpty(cachedOaid)) {
                    return;
                }
                fetchOaid(context);
                // Only one helper is tried, the first that reports support; its callback replaces
                // cachedOaid even when the vendor reader already found a value.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public void onOaidReceived(String oaid) {
                            // The received value is cached and persisted in the same step, so the
                            // next process start can use it directly.
                            OaidManager.setCachedOaid(oaid);
                            OaidManager.persistOaid(oaid);
                            onOaidFetched();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public void onOaidReceived(String oaid) {
                            OaidManager.setCachedOaid(oaid);
                            OaidManager.persistOaid(oaid);
                            onOaidFetched();
                        }
                    });
                }
                // Clearing the flag lets a later getOaid with an empty cache queue another
                // attempt.
                OaidManager.getInitStarted().set(false);
            }
        });

    }
}
