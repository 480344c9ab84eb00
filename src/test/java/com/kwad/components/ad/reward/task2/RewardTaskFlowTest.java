package com.kwad.components.ad.reward.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.interaction.RewardResult;
import com.kwad.components.ad.reward.interaction.RewardStateManager;
import com.kwad.components.ad.reward.task.composite.CompositeRewardTask;
import com.kwad.components.core.webview.jshandler.RewardStatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.JsCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardTaskFlowTest {
    @After
    public void resetState() {
        RewardStateManager.getInstance().reset();
    }

    @Test
    public void groupCompletesOnlyWhenAllStepsAreDoneAndUndoesOnUninstall() {
        RewardTaskGroup group = new RewardTaskGroup();
        List<Object> changes = new ArrayList<>();
        group.addObserver((observable, completed) -> changes.add(completed));

        assertEquals(2, group.countIncomplete());
        group.completeClickTask();
        group.completeDelay();
        assertFalse(group.isCompleted());
        assertTrue(changes.isEmpty());

        group.completePlay();
        assertTrue(group.isCompleted());
        assertEquals(0, group.countIncomplete());
        assertEquals(1, changes.size());
        assertEquals(Boolean.TRUE, changes.get(0));

        Context context = ApplicationProvider.getApplicationContext();
        RewardTaskGroup.routeInstallCheck(group, context, new AdTemplate());
        assertFalse(group.isPlayCompleted());
        assertFalse(group.isCompleted());
        assertEquals(Boolean.FALSE, changes.get(1));
    }

    @Test
    public void compositeTaskFollowsItsTimedStep() {
        CompositeRewardTask task = new CompositeRewardTask();
        task.markWatched();
        assertTrue(task.isWatched());
        assertFalse(task.isCompleted());
        assertEquals(1, task.countIncomplete());

        task.markOpenNsCompleted();
        assertTrue(task.isCompleted());
        assertEquals(0, task.countIncomplete());
    }

    @Test
    public void verifiedRewardIsSentToThePageAndToastedOnce() {
        RewardStateManager manager = RewardStateManager.getInstance();
        List<JsonModel> sent = new ArrayList<>();
        RewardStatusJsHandler page = new RewardStatusJsHandler();
        page.handleJsCall("{}", new JsCallback() {
            @Override
            public void onSuccess(JsonModel data) {
                sent.add(data);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        manager.addListener(page);
        AdRewardPresenter rewardPage = new AdRewardPresenter();
        rewardPage.mAdResultData = new AdResultData();
        manager.setCallerContext(rewardPage);
        AdTemplate template = new AdTemplate();

        manager.updateStatus(template, RewardResult.STATUS_VERIFIED);
        assertEquals(RewardResult.STATUS_VERIFIED, manager.getCurrentResult().status);
        assertEquals(1, sent.size());
        assertEquals(RewardResult.STATUS_VERIFIED, ((RewardResult) sent.get(0)).status);

        Context context = ApplicationProvider.getApplicationContext();
        manager.reportShow(context);
        manager.reportShow(context);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rewardIsVerifiedBeforeTheRewardPageIsSet() {
        RewardStateManager manager = RewardStateManager.getInstance();
        manager.updateStatus(new AdTemplate(), RewardResult.STATUS_VERIFIED);
        assertEquals(RewardResult.STATUS_VERIFIED, manager.getCurrentResult().status);
    }
}
