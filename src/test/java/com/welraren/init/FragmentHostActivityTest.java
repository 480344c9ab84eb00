package com.welraren.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ads.adapters.WindowSetupActivity;
import com.extras.main.ExtraMainActivity;
import com.lanravex.ads.ToolbarActivity;
import com.welraren.app.DeviceStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.config.store2.ConfigStore;
import app.router.api.core.launcher.RouteBuilder;

/** The fragment hosts show the fragment that their route names, open the activity that it names, and finish when there is none. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest extends DeviceStandIns {

    public static class RoutedFragment extends Fragment {
    }

    /** The extras key that the hosts read the route under (a hidden string: it decodes to ""). */
    private static final String ROUTE_KEY = "";

    @Test
    public void hostsShowTheRoutedFragment() {
        Application app = ApplicationProvider.getApplicationContext();
        RouteBuilder.getInstance().register("test/routed", RoutedFragment.class);
        for (Class<? extends FragmentHostActivity> host : new Class[]{FragmentHostActivity.class, WindowSetupActivity.class, ToolbarActivity.class}) {
            Intent intent = new Intent(app, host).putExtra(ROUTE_KEY, "test/routed");
            FragmentHostActivity activity = Robolectric.buildActivity(host, intent).setup().get();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(activity.getContainerId());
            assertTrue(shown instanceof RoutedFragment);
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void hostOpensTheTabbedHomeOnTheHomeRoute() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, FragmentHostActivity.class).putExtra(ROUTE_KEY, ConfigStore.HOME_ROUTE);
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        // the router opens the home from the application's context; a route to an activity leaves no fragment to host
        assertEquals(ExtraMainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hostFinishesWithoutARoute() {
        Application app = ApplicationProvider.getApplicationContext();
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent(app, FragmentHostActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
