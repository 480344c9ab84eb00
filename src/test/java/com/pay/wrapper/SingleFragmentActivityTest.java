package com.pay.wrapper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.routing.CandidateQuery;
import app.activityresult.ResolveCandidate;
import app.assetconfig.reflect.ShadowMMKV;

/** The single-fragment page shows the fragment its route names (through the router), and finishes without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class SingleFragmentActivityTest {

    public static class PayFragment extends Fragment {
    }

    /** The extras key that the page reads the route under (a hidden string: it decodes to ""). */
    private static final String ROUTE_KEY = "";

    @Test
    public void showsTheRoutedFragmentOrFinishes() {
        Application app = ApplicationProvider.getApplicationContext();
        CandidateQuery.register(ResolveCandidate.route("app://pay/page", ResolveCandidate.TYPE_FRAGMENT, PayFragment.class));

        SingleFragmentActivity shown = Robolectric.buildActivity(SingleFragmentActivity.class,
                new Intent(app, SingleFragmentActivity.class).putExtra(ROUTE_KEY, "app://pay/page")).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment fragment = shown.getSupportFragmentManager().findFragmentById(shown.getContainerId());
        assertTrue(fragment instanceof PayFragment);
        assertFalse(shown.isFinishing());

        SingleFragmentActivity empty = Robolectric.buildActivity(SingleFragmentActivity.class,
                new Intent(app, SingleFragmentActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }
}
