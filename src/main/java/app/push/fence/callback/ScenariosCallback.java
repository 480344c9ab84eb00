/*
 * Receives geofence and scenario callbacks from the JPush scenarios API, logs them, and forwards
 * scenario results to the fence manager. The base callback always runs first.
 */
package app.push.fence.callback;

import android.content.Context;

import cn.jpush.android.scenarios.api.JScenarios;

import com.xfm.og.StringDecoder;

import app.push.core.FenceManager;
import app.push.core.Logger2;
import app.util.crypto.StringDecryptKt;

/**
 * 地理围栏场景回调
 */
public final class ScenariosCallback extends JScenarios.JCallBack {
    @Override
    public void onFenceIdInfo(Context context, int errorCode, String s, String s1, FenceIdInfo fenceIdInfo) {
        // The superclass handler runs before logging so its default behaviour is kept.
        super.onFenceIdInfo(context, errorCode, s, s1, fenceIdInfo);
        Logger2.INSTANCE.logError(JPushModule.INSTANCE.getLogTag(), StringDecoder.decode(new byte[]{}, 171), null);
    }

    @Override
    public void onScenarios(Context context, Scenarios scenarios, int code, String s) {
        super.onScenarios(context, scenarios, code, s);
        // The log message joins decoded text pieces with the scenario, result code and message
        // string, in that order.
        Logger2.INSTANCE.logError(JPushModule.INSTANCE.getLogTag(), StringDecoder.decode(new byte[]{}, 119) + scenarios + StringDecryptKt.decrypt2(new byte[]{}, 131) + code + StringDecryptKt.decrypt2(new byte[]{}, 237) + s, null);
        // The event is dispatched after logging, whatever code was reported, using the module tag
        // and a decoded fence name.
        FenceManager.getInstance().dispatchEvent(JPushModule.getTag(), StringDecoder.decode(new byte[]{}, 123));
    }
}
