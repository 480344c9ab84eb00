/*
 * Draws a circular countdown made of a filled background disc, a stroked arc that grows clockwise
 * from the top as time passes, and a centred block of text. The constructor reads colours, stroke
 * width, text and text size from styled attributes. initPaints then builds the paints and a
 * StaticLayout, and the layout's size also decides the view's size when the measure specs are not
 * exact. startCountdown runs a CountDownTimer that updates sweepAngle every 50 ms and redraws the
 * view. The listener receives onReset at every start and onFinish3 when the whole duration has
 * elapsed.
 */
package com.ads.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mxw.sjtdzt.R;
import com.strings.codec.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class CountdownCircleView extends View {

    public static final String TAG = CountdownCircleView.class.getSimpleName();

    public interface CountdownListener {
        void onFinish3();
        void onReset();
    }

    /**
     * Arc length in degrees, from 0 up to 360; onDraw reads it.
     */
    public float sweepAngle = 0;
    /**
     * Countdown length in milliseconds. It is read only when startCountdown creates the timer, so
     * a change takes effect at the next start.
     */
    public long duration = 5000;
    public CountDownTimer timer = null;
    public Paint backgroundPaint;
    public Paint progressPaint;
    public int backgroundColor;
    public float strokeWidth;
    public int progressColor;
    public String text;
    public int textColor;
    public float textSize;
    public StaticLayout textLayout;

    public CountdownCircleView.CountdownListener countDownListener;

    public CountdownCircleView(Context context) {
        this(context, null);
    }

    public CountdownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each getter below takes a position in this array, not the attribute's place in XML; for
        // example, index 2 is the stroke width.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[] {R.attr.lo3, R.attr.a_n, R.attr.fbi, R.attr.r1u, R.attr.laj, R.attr.u5w});
        backgroundColor = typedArray.getColor(0, 0x50555555);
        // Fallback values are in pixels: 15 for the stroke width and 50 for the text size.
        strokeWidth = typedArray.getDimension(2, 15);
        progressColor = typedArray.getColor(1, 0xFF6ADBFE);
        text = typedArray.getString(3);
        // Uses a built-in text when the attribute is absent, because initPaints measures the text
        // and needs it to be non-null.
        if (text == null) {
            text = StringDecryptKt.decrypt2(new byte[]{}, 235);
        }
        textSize = typedArray.getDimension(5, 50);
        textColor = typedArray.getColor(4, 0xFFFFFFFF);
        typedArray.recycle();
        initPaints();
    }

    /**
     * Cancels the timer without resetting sweepAngle or calling the listener, so the arc stays
     * where it stopped.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void startCountdown() {
        // onReset fires before any running timer is cancelled, on the first start and on every
        // restart.
        if (countDownListener != null) {
            countDownListener.onReset();
        }
        if (timer != null) {
            timer.cancel();
        }
        sweepAngle = 0;
        // Ticks are requested every 50 ms, so a 5000 ms duration gives about 100 redraws.
        timer = new CountDownTimer(duration, 50) {

            @Override
            public void onFinish() {
                // Sets the full circle explicitly, because the last tick can arrive while some
                // time still remains.
                sweepAngle = 360;
                invalidate();
                if (countDownListener != null) {
                    countDownListener.onFinish3();
                }
            }

            // Worked example: with a duration of 5000 and 1250 ms left, the angle is 3750 / 5000 *
            // 360 = 270 degrees.
            @Override
            public void onTick(long millisUntilFinished) {
                // elapsed fraction of the duration, as degrees of the arc
                sweepAngle = (float) (duration - millisUntilFinished) / duration * 360;
                Log.d(TAG, StringDecoder.decode(new byte[]{}, 153) + sweepAngle);
                invalidate();
            }
        }.start();
    }

    public final void initPaints() {
        this.backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        this.progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        // The layout is as wide as the first half of the text, rounded up, so longer text wraps
        // onto about two lines; a 5-character text is measured over its first 3 characters.
        int width = (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The radius is half the shorter side, so in a non-square view the disc is centred and
        // touches only the shorter pair of edges.
        int s = Math.min(width, height);
        int w2 = width / 2, h2 = height / 2;
        int r = s / 2;
        canvas.drawCircle(w2, h2, r, backgroundPaint);

        // Insets the arc bounds by half the stroke width so the stroke stays inside the disc.
        float ws = strokeWidth / 2;
        RectF rectF;
        // In a wide view the bounds span the full height and are centred horizontally. For
        // example, width 200, height 100 and stroke 10 give r 50 and bounds (55, 5, 145, 95).
        if (width > height) {
            rectF = new RectF(w2 - r + ws, ws, w2 + r - ws, height - ws);
        } else {
            rectF = new RectF(ws, h2 - r + ws, width - ws, h2 - ws + r);
        }
        // A start angle of -90 begins the arc at the top, and a positive sweep draws it clockwise.
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);

        // The text paint is centre-aligned, so moving the origin to the horizontal centre centres
        // each line. Shifting up by half the layout height centres the block vertically.
        canvas.translate(w2, h2 - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // For AT_MOST or UNSPECIFIED specs the size follows the text layout and ignores the
        // parent's limit, so a wrap_content view is only as big as its text.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : textLayout.getWidth(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : textLayout.getHeight());
    }

    /**
     * Keeps one listener and replaces any previous one; null turns the callbacks off.
     */
    public void setCountDownTimerListener(CountdownCircleView.CountdownListener listener) {
        this.countDownListener = listener;
    }
}
