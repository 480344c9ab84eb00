package app.ads.select;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightedAdPickerTest {

    // The config's field names are hidden strings, which read as "" here.
    @Test
    public void picksTheOnlyAdAndFallsBackOnBadConfig() {
        Pair<Integer, Integer> single = WeightedAdPicker.pickAd("{\"\": [{\"\": 7}]}");
        assertEquals(7, (int) single.first);
        assertEquals(7, (int) single.second);

        Pair<Integer, Integer> none = WeightedAdPicker.pickAd("{\"\": []}");
        assertEquals(-1, (int) none.first);

        Pair<Integer, Integer> broken = WeightedAdPicker.pickAd("not json");
        assertEquals(-1, (int) broken.first);
        assertEquals(-1, (int) broken.second);
    }
}
