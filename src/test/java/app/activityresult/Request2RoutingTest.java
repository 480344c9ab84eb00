package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.routing.CandidateQuery;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Request2RoutingTest {

    public static class DetailActivity extends Activity {
    }

    public static class DetailFragment extends Fragment {
    }

    public static class PreferredActivity extends Activity {
    }

    @Test
    public void routesAUriToItsActivityOrFragmentAndTellsTheListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CandidateQuery.register(ResolveCandidate.route("app://almanac/detail", ResolveCandidate.TYPE_ACTIVITY, DetailActivity.class));
        CandidateQuery.register(ResolveCandidate.route("app://almanac/part", ResolveCandidate.TYPE_FRAGMENT, DetailFragment.class));
        List<RequestBuilder> results = new ArrayList<>();

        Request2.parse("app://almanac/detail?id=3").start(host, results::add);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());

        Request2.parse("app://almanac/part").start(host, results::add);
        ShadowLooper.idleMainLooper();
        assertEquals(2, results.size());
        assertTrue(results.get(0).attached);
        assertTrue(results.get(1).getFragment() instanceof DetailFragment);

        // an unknown uri opens nothing and still answers
        Request2.parse("app://almanac/none").start(host, results::add);
        ShadowLooper.idleMainLooper();
        assertEquals(3, results.size());
        assertNull(results.get(2).getFragment());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void ofTwoRoutesOfOnePriorityThePreferredOneOpens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CandidateQuery.register(ResolveCandidate.route("app://almanac/pick", ResolveCandidate.TYPE_ACTIVITY, DetailActivity.class));
        CandidateQuery.register(ResolveCandidate.route("app://almanac/pick", ResolveCandidate.TYPE_ACTIVITY, PreferredActivity.class).setPreferred(true));

        Request2.parse("app://almanac/pick").start(host, result -> { });
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PreferredActivity.class.getName(), started.getComponent().getClassName());
    }
}
