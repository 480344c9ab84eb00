/*
 * Wraps a hybrid-page ad: the constructor starts loading through the base class, createAd builds
 * the underlying HADI from the factory with the stored setting and listener, and both load
 * callbacks release a one-shot latch. loadUrl forwards the URL at once when the ad is ready, or
 * otherwise waits on a background thread for that latch before forwarding or reporting error 2001.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.crypto.StringDecryptKt;

/**
 * 此类用于加载一个hybrid页面。
 */
public class HybridAD extends AbstractAD<HADI> implements HADI {
  /**
   * Count of one, released once by either load callback.
   */
  public CountDownLatch loadLatch;
  public HybridADSetting setting;
  public HybridADListener listener;

  public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
    // Latch, setting and listener are set before loadAd, so createAd and the callbacks can use
    // them if they run during that call.
    loadLatch = new CountDownLatch(1);
    this.setting = setting;
    this.listener = listener;
    loadAd(context, StringDecoder.decode(new byte[]{}, 174));
  }

  @Override
  public HADI createAd(Context context, POFactory factory, String appId, String placementId,
      String tag) {
    return factory.getHybridAD(setting, listener);
  }

  @Override
  public void onAdError(int code) {
    if (listener != null) {
      listener.onError(AdErrorConvertor.formatErrorCode(code));
    }
    // Released on failure too, so a waiting loadUrl thread wakes at once instead of waiting out
    // the timeout.
    loadLatch.countDown();
  }

  @Override
  public void onAdLoaded(HADI ad) {
    loadLatch.countDown();
  }

  @Override
  public void loadUrl(final String url) {
    if (!isInitialized()) {
      return;
    }
    if (isReady() && ad != null) {
      ((HADI) ad).loadUrl(url);
    } else if (!isReady()) {
      // Blocking is kept off the calling thread.
      Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // Wait up to 30 seconds for the ad to finish loading
            loadLatch.await(30L, TimeUnit.SECONDS);
            // Also reached when the wait times out; await's result is not checked, so readiness is
            // checked again here.
            if (isReady() && ad != null) {
              ((HADI) ad).loadUrl(url);
            } else {
              GDTLogger.e(StringDecryptKt.decrypt(new byte[]{}, 78));
              notifyError(2001);
            }
          } catch (InterruptedException e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 87));
            notifyError(2001);
          }
        }
      });
      thread.start();
    } else {
      // Ready but no underlying ad exists.
      logError(StringDecryptKt.decrypt(new byte[]{}, 144));
    }
  }
}
