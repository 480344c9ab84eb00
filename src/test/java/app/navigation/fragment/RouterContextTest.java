package app.navigation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.config.store2.ConfigStore;
import app.router.api.core.launcher.RouteBuilder;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterContextTest {

    public static class TargetActivity extends Activity {
    }

    public static class TargetFragment extends Fragment {
    }

    @Test
    public void routesKeysToTheirActivityOrFragment() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouteBuilder.getInstance().register("/test/page", TargetActivity.class).register("/test/part", TargetFragment.class);

        Object result = new RouterContext(host).navigate("/test/page", postcard -> {
            postcard.withString("id", "7");
            return Unit.INSTANCE;
        });
        assertNull(result);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("id"));

        Fragment fragment = (Fragment) RouteBuilder.getInstance().build("/test/part").withString("k", "v").navigation();
        assertEquals(TargetFragment.class, fragment.getClass());
        assertEquals("v", fragment.getArguments().getString("k"));

        assertNull(RouteBuilder.getInstance().build("/unknown").navigation(host));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void startsAnActivityForAResultAndResolvesTheLaunchEntryToTheHome() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouteBuilder.getInstance().register("/test/page", TargetActivity.class);
        RouteBuilder.getInstance().build("/test/page").navigation(host, 5);
        ShadowActivity.IntentForResult forResult = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(5, forResult.requestCode);
        assertEquals(TargetActivity.class.getName(), forResult.intent.getComponent().getClassName());

        List<String> routes = new ArrayList<>();
        ConfigStore.getInstance().put("/deep", "/test/page");
        ConfigStore.getInstance().resolve("", "", route -> { routes.add(route); return Unit.INSTANCE; });
        ConfigStore.getInstance().resolve("/deep", "q=1", route -> { routes.add(route); return Unit.INSTANCE; });
        assertEquals(ConfigStore.HOME_ROUTE, routes.get(0));
        assertEquals("/test/page", routes.get(1));
    }
}
