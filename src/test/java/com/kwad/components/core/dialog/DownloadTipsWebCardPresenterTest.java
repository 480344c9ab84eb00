package com.kwad.components.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadTipsWebCardPresenterTest {
    @Test
    public void hidesTheCardAndClosesTheDialogWhenThePageDoesNotAnswerInTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTemplate adTemplate = new AdTemplate();
        assertTrue(AdDialog.showIfPossible(activity, new AdDialog.Builder()
                .setAdTemplate(adTemplate).setUrl("http://localhost/tips").build()));
        AdDialog dialog = (AdDialog) ShadowDialog.getLatestDialog();

        FrameLayout root = new FrameLayout(activity);
        KsAdWebView webView = new KsAdWebView(activity);
        webView.setId(R.id.ksad_download_tips_web_card_webView);
        webView.setBackground(new ColorDrawable(Color.WHITE)); // as the card's layout gives it
        root.addView(webView);
        activity.setContentView(root);
        TipsCallerContext tips = new TipsCallerContext();
        tips.dialog = dialog;
        tips.tipsInfo = new AdDialog.Builder().setAdTemplate(adTemplate).setUrl("http://localhost/tips").build();
        tips.mAdTemplate = adTemplate;
        tips.mRootContainer = root;

        DownloadTipsWebCardPresenter presenter = new DownloadTipsWebCardPresenter();
        presenter.create(root);
        presenter.bind(tips);
        assertEquals(View.VISIBLE, webView.getVisibility());

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertFalse(dialog.isShowing());
        assertFalse(dialog.isDismissedByUser());
        assertEquals(activity.getString(R.string.ksad_web_card_error_tip), ShadowToast.getTextOfLatestToast());
    }
}
