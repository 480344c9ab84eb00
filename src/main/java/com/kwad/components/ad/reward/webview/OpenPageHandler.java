/*
 * JS bridge handler that, on request, either ends the reward play through the presenter or opens
 * the ad's web page activity. The constructor copies the presenter's ad template up front. handle
 * parses the params into OpenPageData, and openPage branches on its usePresenter flag. onDestroy
 * nulls all three references.
 */
package com.kwad.components.ad.reward.webview;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.SdkLogger;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;

import org.json.JSONObject;

public final class OpenPageHandler implements JsHandler {

    private Context mContext;
    private AdRewardPresenter presenter;
    private AdTemplate mAdTemplate;

    public OpenPageHandler(final Context context,
                           final AdRewardPresenter mPresenter) {
        this.mContext = context;
        // Dereferences mPresenter, so the constructor needs a non-null presenter.
        this.mAdTemplate = mPresenter.mAdTemplate;
        this.presenter = mPresenter;
    }

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
        // Parse errors and exceptions thrown while opening are caught and logged, so a bad message
        // never propagates to the bridge caller.
        try {
            JSONObject jsonObject = new JSONObject(params);
            OpenPageData openPageData = new OpenPageData();
            openPageData.parseJson(jsonObject);
            openPage(openPageData);
        } catch (Exception e) {
            SdkLogger.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},4);
    }

    @Override
    public final void onDestroy() {
        presenter = null;
        mContext = null;
        mAdTemplate = null;
    }

    private void openPage(final OpenPageData openPageData) {
        // A false flag, including the field's initial value, takes the web page branch.
        if (openPageData.usePresenter) {
            RewardPresenterHelper.endPlayWithDelay(this.presenter);
        } else {
            AdWebViewActivityProxy.launch(this.mContext, this.mAdTemplate);
        }
    }

    @KsJson
    public static class OpenPageData extends BaseModel {
        public boolean usePresenter;
    }
}
