package com.kwad.components.ad.reward.presenter.tk;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.listener.RewardAdListener;
import com.kwad.components.ad.reward.presenter.overlay.BaseTkPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TkRewardPresenterTest {
    @Test
    public void taskResultWithoutAResponseIsStillTold() throws Exception {
        int[] told = new int[1];
        AdRewardPresenter holder = new AdRewardPresenter();
        holder.mAdRewardListener = new RewardAdListener() {
            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onTaskResponse() {
                told[0]++;
            }
        };
        TkRewardPresenter presenter = new TkRewardPresenter();
        Field field = BaseTkPresenter.class.getDeclaredField("mCallHolder");
        field.setAccessible(true);
        field.set(presenter, holder);

        presenter.onTaskResult(null);
        assertEquals(1, told[0]);
    }
}
