package com.ads;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The text view spreads the lines of a paragraph to the full width, but not the line that ends the paragraph. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JustifiedTextViewTest {

    /** Where the view draws the characters of its first line, for a view 1000 px wide. */
    private static List<Float> firstLineXs(String text) {
        JustifiedTextView view = new JustifiedTextView(ApplicationProvider.getApplicationContext());
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
        List<Float> xs = new ArrayList<>();
        float firstY = (int) view.getTextSize();
        view.onDraw(new Canvas() {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                if (y == firstY) xs.add(x);
            }
        });
        return xs;
    }

    @Test
    public void aLineThatEndsItsParagraphIsNotSpreadToTheFullWidth() {
        // a last paragraph that keeps its characters, and one short enough (under three) to take one from above
        for (String text : new String[]{"ab cd\nefgh", "ab cd\nef"}) {
            List<Float> xs = firstLineXs(text);
            assertTrue(text + ": " + xs, !xs.isEmpty() && xs.get(xs.size() - 1) < 500);
        }
    }
}
