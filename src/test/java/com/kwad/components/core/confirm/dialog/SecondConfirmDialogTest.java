package com.kwad.components.core.confirm.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kwad.components.core.smallapp.jump.ConfirmTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecondConfirmDialogTest {
    @Test
    public void dialogRecreatedWithoutItsModelClosesInsteadOfCrashing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        SecondConfirmDialog.show(activity, new ConfirmTracker.AdConfirmModel(activity));
        activity.getFragmentManager().executePendingTransactions();
        assertEquals(1, activity.getFragmentManager().getFragments().size());

        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(0, controller.get().getFragmentManager().getFragments().size());
    }
}
