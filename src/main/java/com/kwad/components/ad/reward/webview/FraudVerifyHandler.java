/*
 * JS bridge handler that parses a fraud-verification message and writes its verdict into the
 * presenter. handle reads the weakly held presenter and parses the params into FraudVerifyData. It
 * then sets fraudStatus to 3 for fraud or 2 otherwise, and copies the code into fraudCode. The
 * JsResult is never answered.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.SdkLogger;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyHandler implements JsHandler {


    private WeakReference<AdRewardPresenter> presenterRef;


    public FraudVerifyHandler(final WeakReference<AdRewardPresenter> mPresenterRef) {
        this.presenterRef = mPresenterRef;
    }

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
        AdRewardPresenter presenter = null;
        if (presenterRef != null) {
            presenter = presenterRef.get();
        }
        // Any failure in this block is caught and only logged. That covers malformed JSON, a
        // missing fraudData, and a presenter that was null or already collected.
        try {
            JSONObject jsonObject = new JSONObject(params);
            FraudVerifyData fraudVerifyInfo = new FraudVerifyData();
            fraudVerifyInfo.parseJson(jsonObject);
            // For example, a fraudData whose isFraud() is true gives status 3, and false gives 2.
            presenter.fraudStatus = fraudVerifyInfo.fraudData.isFraud() ? 3 : 2;
            presenter.fraudCode = fraudVerifyInfo.fraudData.getCode();
        } catch (Exception e) {
            SdkLogger.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},39);
    }

    @Override
    public final void onDestroy() {

    }


    @KsJson
    public static class FraudVerifyData extends BaseModel {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudData;
    }
}
