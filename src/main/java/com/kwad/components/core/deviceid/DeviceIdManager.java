/*
 * Keeps an egid, its time value and a device id, caching each in a field and persisting it through
 * PrefUtils. init stores the context and asks KWEGIDDFP for an egid. On success, all three stored
 * values are cleared if the recorded device info no longer matches the current device, and then
 * the callback's second argument is saved as the device id. Getters reload from preferences when a
 * field is empty or zero, and setters write only when a context exists and the value really
 * changes. getSafeDeviceId picks between the device id and an empty string using a config switch
 * and the egid time.
 */
package com.kwad.components.core.deviceid;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.BaseComponent;
import com.kwad.sdk.components.DeviceIdComponent;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.crypto.RequestCrypto;
import com.kwad.sdk.core.crypto.SecureRequestAdapter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.PrefUtils;
import com.xfm.og.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DeviceIdManager extends BaseComponent implements DeviceIdComponent {
  private Context mContext;

  private String egid;
  private long egidTime;
  private String deviceId;

  private void requestEgid(Context context) {
    Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 64),
            StringDecryptKt.decrypt2(new byte[]{}, 2));
    try {
      JSONObject policy = new JSONObject();
      // The policy value starts at 0 and becomes 1 only when the config switch is on; an error
      // here is logged and the request at the next step still runs.
      policy.put(StringDecryptKt.decrypt2(new byte[]{}, 174), 0);
      if (SdkConfigAccessor.isEnabled(ConfigRegistry.egidPolicySwitch)) {
        policy.put(StringDecryptKt.decrypt2(new byte[]{}, 174), 1);
      }
      KWEGIDDFP.handlePolicy(policy);
    } catch (Throwable t) {
      Logger2.printStackTrace(t);
    }

    KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
      @Override
      public void onSuccess(String egidTime, String egid) {
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 28),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 100)).append(egid).toString());
        // The reset runs first, so on a changed device the old id is cleared to "" and the new
        // value then passes saveDeviceId's inequality check and is written.
        DeviceIdManager.checkDeviceChange(DeviceIdManager.this);
        DeviceIdManager.saveDeviceIdFor(DeviceIdManager.this, egid);
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        Logger2.e(StringDecoder.decode(new byte[]{}, 78),
                new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 120)).append(errorCode)
                        .append(StringDecoder.decode(new byte[]{}, 201)).append(errorMsg).toString());
      }
    });
  }

  public static void checkDeviceChange(DeviceIdManager deviceIdManager) {
    deviceIdManager.resetIfChanged();
  }

  public static void saveDeviceIdFor(DeviceIdManager deviceIdManager, String deviceId) {
    deviceIdManager.saveDeviceId(deviceId);
  }

  private void saveDeviceId(String deviceId) {
    // Skipped before init (no context), for a null string, or when the value equals the current
    // id, which getDeviceId may first load from preferences.
    if (mContext != null && !ObjectUtils.isNullString(deviceId) && !ObjectUtils.isEquals(getDeviceId(), deviceId)) {
      this.deviceId = deviceId;
      PrefUtils.saveDeviceId(mContext, this.deviceId);
    }
  }

  private void resetIfChanged() {
    String devIdFirstConfig = PrefUtils.getSavedDeviceInfo(mContext);
    String devInfo = DeviceInfo.getDeviceInfo();
    // On the first run the saved info is empty, so the current device info is only recorded; on
    // later runs a mismatch clears egid, time and id in both fields and preferences, then records
    // the new info.
    if (!TextUtils.isEmpty(devIdFirstConfig)) {
      if (!TextUtils.equals(devIdFirstConfig, devInfo)) {
        egid = "";
        egidTime = 0L;
        deviceId = "";
        PrefUtils.saveEgid(mContext, egid);
        PrefUtils.saveEgidTime(mContext, egidTime);
        PrefUtils.saveDeviceId(mContext, deviceId);
        PrefUtils.saveDeviceInfo(mContext, devInfo);
      }
    } else {
      PrefUtils.saveDeviceInfo(mContext, devInfo);
    }
  }

  private String getEgid() {
    // Both null and "" trigger a reload, so after a reset the field reads back the "" stored in
    // preferences.
    if (TextUtils.isEmpty(egid)) {
      egid = PrefUtils.getEgid(mContext);
    }
    return egid;
  }

  private long getEgidTime() {
    // A value of 0 means unset, which is also what a reset stores.
    if (egidTime == 0) {
      egidTime = PrefUtils.getEgidTime(mContext);
    }
    return egidTime;
  }

  private String getDeviceId() {
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = PrefUtils.getDeviceId(mContext);
    }
    return deviceId;
  }

  @Override
  public final int priority() {
    return -200;
  }

  @Override
  public final Class getComponentsType() {
    return DeviceIdComponent.class;
  }

  @Override
  public final void init(Context context) {
    try {
      mContext = context;
      requestEgid(mContext);
    } catch (Throwable t) {
      Logger2.e(StringDecryptKt.decrypt2(new byte[]{}, 234),
              new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 12)).append(t).toString());
    }

  }

  @Override
  public final RequestCrypto createDataStore() {
    return new SecureRequestAdapter();
  }

  @Override
  public final void setEgidTime(long egidTime) {
    // Only positive times are stored; for example 0 or -1 is ignored, and so is a value equal to
    // the cached one.
    if (mContext != null && egidTime > 0 && egidTime != getEgidTime()) {
      this.egidTime = egidTime;
      PrefUtils.saveEgidTime(mContext, egidTime);
    }
  }

  @Override
  public final void setEgid2(String egid) {
    if (mContext != null && !ObjectUtils.isNullString(egid) && !ObjectUtils.isEquals(getEgid(), egid)) {
      try {
        this.egid = egid;
        PrefUtils.saveEgid(mContext, this.egid);
        // The egid is also handed to KWEGIDDFP; if this throws, the field and preferences have
        // already been updated and the error is only logged.
        KWEGIDDFP.instance().setEgid(mContext, egid);
      } catch (Throwable t) {
        Logger2.e(StringDecryptKt.decrypt2(new byte[]{}, 128),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 227)).append(t).toString());
      }
    }
  }

  @Override
  public final String getSafeDeviceId() {
    if (SdkConfigAccessor.isEgidExpiryIgnored()) {
      return getDeviceId();
    }
    // When the egid time is still ahead of now and an egid exists, "" is returned; for example
    // time = now + 60000 with egid "abc" gives "", while time 0 always falls through to the device
    // id.
    if (System.currentTimeMillis() < getEgidTime() && !TextUtils.isEmpty(getEgid())) {
      return "";
    }
    return getDeviceId();
  }
}
