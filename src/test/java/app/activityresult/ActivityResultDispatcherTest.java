package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityResultDispatcherTest {

    public static class PickActivity extends Activity {
    }

    @Test
    public void startsForAResultAndHandsTheResultToItsListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        List<String> values = new ArrayList<>();
        Intent pick = new Intent(host, PickActivity.class);

        ActivityResultDispatcher.startActivityForResult(host, pick, 7, new ResultListener.Adapter() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                codes.add(resultCode);
                values.add(data.getStringExtra("picked"));
            }
        });
        ShadowLooper.idleMainLooper();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PickActivity.class.getName(), started.intent.getComponent().getClassName());

        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("picked", "blue"));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(Activity.RESULT_OK), codes);
        assertEquals(List.of("blue"), values);
        // the hidden fragment that carried the request is gone
        assertNull(ActivityResultDispatcher.pendingResults.get(ActivityResultDispatcher.requestCounter.get()));
    }
}
