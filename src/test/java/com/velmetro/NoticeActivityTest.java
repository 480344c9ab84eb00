package com.velmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.mxw.sjtdzt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeActivityTest {

    @Test
    public void showsTheMessageAndClosesOnTheCloseButton() {
        // the extra's name is a hidden string, which reads as "" here
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NoticeActivity.class)
                .putExtra("", "Rain expected at noon");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();

        assertEquals("Rain expected at noon", ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
        activity.findViewById(R.id.close_view).performClick();
        assertTrue(activity.isFinishing());
    }
}
