/*
 * Base for ad loaders that validates the input, checks the hub and the manifest environment,
 * fetches a plugin factory on a background executor, and then asks the subclass to build the ad on
 * the main thread. Results reach the subclass through onAdLoaded or onAdError, and notifyError
 * delivers errors on the main thread. Volatile flags record progress: requested and started feed
 * isInitialized, and ready is set once any load attempt ends. A process-wide first-call flag lets
 * isReady start a timer that reportElapsedTime stores after a successful load.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.ManagerHub;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

public abstract class AbstractAD<T> {
	public T ad;
	/**
	 * Set true when an attempt ends, whether it succeeded or failed, and before the callback runs.
	 */
	public volatile boolean ready = false;
	public volatile boolean started = false;
	/**
	 * Set by requestAd even when the hub is not initialized.
	 */
	public volatile boolean requested;
	/**
	 * -1 means no timer is running; only isReady sets it, and at most once.
	 */
	public volatile long startTime = -1;
	public final Handler mainHandler;
	/**
	 * Because this is static, only the first isReady call across all instances that finds the ad
	 * not ready records startTime.
	 */
	public static final AtomicBoolean sFirstCall = new AtomicBoolean(true);

	public AbstractAD() {
		mainHandler = new Handler(Looper.getMainLooper());
	}

	public final void loadAd(Context context, String posId) {
		if (context == null || TextUtils.isEmpty(posId)) {
			GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 84));
			// An invalid context or empty posId yields code 2001 without touching the hub.
			notifyError(2001);
			return;
		}
		// The two-argument form passes an empty session id, which the three-argument form would
		// reject.
		requestAd(context, posId, "");
	}

	public final void loadAd(Context context, String posId, String sessionId) {
		if (context == null || TextUtils.isEmpty(posId) || TextUtils.isEmpty(sessionId)) {
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 40));
			notifyError(2001);
			return;
		}
		requestAd(context, posId, sessionId);
	}

	public final void notifyError(final int errorCode) {
		// Runs the callback inline on the main thread and posts it otherwise, so onAdError is only
		// invoked on the main thread.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			onAdError(errorCode);
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					onAdError(errorCode);
				}
			});
		}
	}

	public abstract T createAd(Context context, POFactory factory, String appId, String posId,
							   String sessionId);

	public abstract void onAdError(int errCode);

	public abstract void onAdLoaded(T ad);

	public final boolean isInitialized() {
		// True only after requestAd has run and fetchAd has passed the environment check.
		return requested && started;
	}

	public final boolean isReady() {
		// Example: a first call at elapsed time 1000 ms during loading sets startTime to 1000, and
		// a success at 1350 ms stores 350.
		if (!ready && sFirstCall.compareAndSet(true, false)) {
			startTime = SystemClock.elapsedRealtime();
		}
		return ready;
	}

	public final void logError(String api) {
		GDTLogger.e(getClass().getSimpleName() + StringDecryptKt.decrypt2(new byte[]{}, 250) + api
				+ StringDecryptKt.decrypt2(new byte[]{}, 159));
	}

	public final void reportElapsedTime() {
		// Skipped while startTime is still -1; errors while storing are ignored.
		if (startTime > 0) {
			try {
				GlobalSetting.getSettings().putOpt(StringDecoder.decode(new byte[]{}, 61),
						SystemClock.elapsedRealtime() - startTime);
			} catch (Throwable e) {
			}
		}
	}

	public final void requestAd(final Context context, final String posId, final String sessionId) {
		requested = true;
		if (ManagerHub.getInstance().isInitialized()) {
			fetchAd(context, ManagerHub.getInstance().getAppId(), posId, sessionId);
		} else {
			// Code 2003 means the hub is not initialized; started stays false.
			notifyError(2003);
		}
	}

	public final void fetchAd(final Context context, final String appId, final String posId,
							  final String sessionId) {
		if (!ManifestChecker.checkEnvironment(context)) {
			GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 165));
			// Code 4002 means the manifest environment check failed.
			notifyError(4002);
			return;
		}
		started = true;
		// The factory is fetched off the main thread; the ad is created back on the main thread.
		ManagerHub.EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final POFactory poFactory = ManagerHub.getInstance().getPluginManager()
							.getPOFactory();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							try {
								if (poFactory != null) {
									// Possible results: code 200103 for a null ad, 200102 for a
									// null factory, and 2001 if createAd throws.
									ad = createAd(context, poFactory, appId, posId, sessionId);
									// ready is set before either callback, so subclasses see it as
									// true inside them.
									ready = true;
									if (ad == null) {
										notifyError(200103);
									} else {
										// Elapsed time is recorded only for a successful load.
										reportElapsedTime();
										onAdLoaded(ad);
									}
								} else {
									ready = true;
									notifyError(200102);
								}
							} catch (Throwable e) {
								GDTLogger.e(StringDecoder.decode(new byte[]{}, 130), e);
								ready = true;
								notifyError(2001);
							}
						}
					});
				} catch (Throwable e) {
					GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 111), e);
					ready = true;
					// Runs on the executor thread when fetching the factory fails; notifyError
					// moves the callback to the main thread.
					notifyError(200102);
				}
			}

		});
	}

}
