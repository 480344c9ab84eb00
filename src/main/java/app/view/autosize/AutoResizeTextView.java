/*
 * Scales its own text size at draw time so the text fits the width it was measured for, kept
 * between a minimum and a maximum size. The size bounds and a side margin start from density-based
 * defaults in init, and XML attributes or the setters can override them. onMeasure stores the
 * usable width. onDraw measures the text with the view's paint, derives a proportional size,
 * clamps it and applies it in pixels before drawing.
 */
package app.view.autosize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import app.ui.toast.DensityUtil;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

/**
 * 自适应宽度的TextView
 *
 */
@SuppressLint("AppCompatCustomView")
public class AutoResizeTextView extends TextView {



    /**
     * init overwrites these starting values with 8dp, 14dp and 6dp converted to pixels, so the
     * fields hold pixel values.
     */
    private float minTextSize = 4; // 最小字体大小
    private float maxTextSize = 10; // 最大字体大小
    private float margin = 6;// 左右间隙
    /**
     * Width in pixels the text may take, set in onMeasure; it is 0 until the first measure pass.
     */
    private int availableWidth;

    public AutoResizeTextView(Context context) {
        this(context, null);
        init(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context mContext, AttributeSet attrs) {

        minTextSize = DensityUtil.dpToPx(mContext, 8);
        maxTextSize = DensityUtil.dpToPx(mContext, 14);
        margin = DensityUtil.dpToPx(mContext, 6);

        if (attrs == null) {
            return;
        }

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, new int[]{R.attr.textMargin, R.attr.maxTextSize, R.attr.minTextSize});
        // The getDimension index follows the order of the requested attribute array: 0 is
        // textMargin, 1 is maxTextSize and 2 is minTextSize. Each one falls back to the pixel
        // default when the attribute is absent.
        minTextSize = typedArray.getDimension(2, minTextSize);
        maxTextSize = typedArray.getDimension(1, maxTextSize);
        margin = typedArray.getDimension(0, margin);
        typedArray.recycle();
    }

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }
    @Override
    public void onDraw(Canvas canvas) {
        final float textSize = getTextSize();
        Paint mPaint = getPaint();

        int textWidth = measureTextWidth(mPaint, getText().toString());
        float newTextSize = textSize;

        if (textWidth > availableWidth) {
            // Size scales in proportion to width: a 40px size with 500px of text and 400px
            // available gives 12.5px of width per pixel of size, so 400 / 12.5 = 32px.
            final float xTextSize = availableWidth / (textWidth / newTextSize);
            newTextSize = xTextSize;
        }

        if (newTextSize < minTextSize) {
            newTextSize = minTextSize;
        }
        // The maximum is applied last, so if minTextSize exceeds maxTextSize the result is
        // maxTextSize; a zero availableWidth yields size 0, which then rises to the minimum.
        if (newTextSize > maxTextSize) {
            newTextSize = maxTextSize;
        }

        String mMsg = StringDecryptKt.decrypt2(new byte[]{}, 67) + newTextSize;
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 165), mMsg);
        mMsg = StringDecryptKt.decrypt2(new byte[]{}, 255) + maxTextSize;
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 17), mMsg);

        // 重新设置text文字大小,使字体自适应textview
        setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Uses the size from the width spec rather than the measured width, minus the margin and
        // truncated: a 300px spec with an 18px margin gives 282.
        availableWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
    }

    /**
     * 计算 text 占用的width
     */

    public int measureTextWidth(Paint paint, String mText) {
        // Null or empty text measures 0. Otherwise each character width is rounded up before
        // summing, so widths 10.2 and 7.5 give 11 + 8 = 19.
        if (null == mText || mText.length() <= 0) {
            return 0;
        }
        int iRet = 0;
        int length = mText.length();
        float[] widths = new float[length];
        paint.getTextWidths(mText, widths);
        for (int j = 0; j < length; j++) {
            iRet += (int) Math.ceil(widths[j]);
        }
        return iRet;
    }

    /**
     * The setters only store values; a new margin counts from the next onMeasure and new bounds
     * from the next onDraw.
     */
    public void setmMargin(float margin) {
        this.margin = margin;
    }

    public void setmMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setmMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }
}
