/*
 * Wraps a plugin-provided DFA delegate that loads and installs APKs. Initialization checks the app
 * id, the context and the manifest environment, then fetches the plugin factory on a background
 * executor and creates the delegate on the main thread. Load requests made before the delegate is
 * ready are counted and replayed afterwards. Install requests are dropped while no delegate
 * exists.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.ManagerHub;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.crypto.StringDecryptKt;

public class GDTApkManager {
  public DFA delegate;
  public boolean started = false;
  public boolean delegateReady = false;
  public Context context;
  // Loads requested before the delegate is ready; replayed once it is set.
  public AtomicInteger pendingLoads = new AtomicInteger(0);

  /**
   * Initialization runs only if the manager hub is already initialized; otherwise started stays
   * false and every load is ignored.
   */
  public GDTApkManager(Context context, IGDTApkListener apkListener) {
    if (ManagerHub.getInstance().isInitialized()) {
      initialize(context, ManagerHub.getInstance().getAppId(), apkListener);
    }
  }

  public final void initialize(final Context context, final String aid,
                          final IGDTApkListener listener) {

    if (TextUtils.isEmpty(aid) || context == null) {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 53));
      return;
    }
    if (!ManifestChecker.checkEnvironment(context)) {
      GDTLogger
              .e(StringDecryptKt.decrypt2(new byte[]{}, 33));
      return;
    }
    // Set before the async work, so loads that arrive meanwhile are queued instead of ignored.
    started = true;
    this.context = context;

    ManagerHub.EXECUTOR.execute(new Runnable() {
      @Override
      public void run() {
        try {
          final POFactory poFactory = ManagerHub.getInstance().getPluginManager().getPOFactory();
          Handler handler = new Handler(Looper.getMainLooper());
          handler.post(new Runnable() {
            @Override
            public void run() {
              try {
                if (poFactory != null) {
                  delegate = ManagerHub.getInstance().getPluginManager().getPOFactory()
                          .getGDTApkDelegate(listener);
                  delegateReady = true;
                  // With two pending loads, getAndDecrement returns 2 and then 1, triggering two
                  // loads, then returns 0 and the loop ends.
                  while (pendingLoads.getAndDecrement() > 0) {
                    loadGDTApk();
                  }
                }
              } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decode(new byte[]{}, 4), e);
              } finally {
                // Runs even when the factory is null or creation throws, so later loads stop
                // queuing and reach the null-delegate check.
                delegateReady = true;
              }
            }
          });
        } catch (Throwable e) {
          GDTLogger.e(StringDecoder.decode(new byte[]{}, 143), e);
        }
      }
    });
  }

  public final void loadGDTApk() {
    if (!started) {
      return;
    }
    if (!delegateReady) {
      pendingLoads.incrementAndGet();
      return;
    }

    if (delegate != null) {
      delegate.loadGDTApk();
    } else {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 137));
    }
  }

  /**
   * Uses the context saved by initialize and does nothing while no delegate exists.
   */
  public final void startInstall(GDTApk apk) {
    if (delegate != null) {
      delegate.startInstall(context, apk);
    }
  }
}
