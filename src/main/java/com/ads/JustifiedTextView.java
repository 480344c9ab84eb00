/*
 * Draws the view's text itself, one character at a time, so that wrapped lines fill the view
 * width. onDraw clears the per-draw fields with reset and reads the line breaks from the layout
 * TextView has already built. For each line it then picks one of three drawers: drawJustified
 * spreads the leftover width between characters, drawSpaced reuses the gap set by the last
 * justified line, and drawHeadAndRest keeps a leading "1." tight before handling the rest. The
 * fields carry the baseline, the line width and the gap between calls, so the drawers must run in
 * line order within one onDraw.
 */
package com.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class JustifiedTextView extends TextView {

    /**
     * Extra gap added after each character. drawJustified's return value is stored here and
     * drawSpaced reads it, so a hard-ended or final line keeps the gap of the justified line above
     * it.
     */
    private float spacing = 0f;
    private int lineHeight;
    /**
     * Baseline of the line being drawn; it starts at the text size and grows by lineHeight for
     * each line.
     */
    private int baseY;
    private float lineWidth;
    private int viewWidth;
    /**
     * Kept as a field rather than a loop local because drawHeadAndRest compares it with lineCount.
     */
    private int lineIndex = 0;
    private int lineCount;
    private int lineStart;
    private int lineEnd;
    private int nextIndex = 0;
    private int nextLineStart;
    private int nextLineEnd;
    private String currentLine;
    private String nextLine;

    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Must run at the start of every onDraw because all layout state lives in fields; without it
     * baseY would keep growing across redraws and the text would drift downward.
     */
    private void reset() {
        baseY = 0;
        spacing = 0;
        lineStart = 0;
        lineEnd = 0;
        nextLineStart = 0;
        nextLineEnd = 0;
        lineWidth = 0;
        currentLine = "";
        nextLine = "";
        lineHeight = 0;
        lineIndex = 0;
        nextIndex = 0;
    }

    /**
     * True only for text longer than three characters that begins with two ASCII spaces;
     * drawJustified then draws a fixed prefix and drops the first three characters.
     */
    private boolean hasIndent(String text) {
        return text.length() > 3 && text.charAt(0) == ' ' && text.charAt(1) == ' ';
    }

    // Shrinks the spacing by a third if the spaced text would run past the view width
    private float adjustSpacing(String text, float width, float currentSpacing) {
        // Starts at width, the x where drawing begins, and adds each character's width plus the
        // gap, then the last character's width once more as margin. For example, start 0, five
        // 10px characters and gap 4 give 70, plus 10 is 80. With viewWidth 80 the gap becomes 4 -
        // 4/3 ≈ 2.67. The gap is cut only once per call.
        if (text != null && !TextUtils.isEmpty(text)) {
            String lastText = text.substring(text.length() - 1);
            float lastWidth = StaticLayout.getDesiredWidth(lastText, getPaint());
            for (int i = 0; i < text.length(); i++) {
                String charAtIndex = String.valueOf(text.charAt(i));
                float cw = StaticLayout.getDesiredWidth(charAtIndex, getPaint());
                width += currentSpacing + cw;
            }
            if (width + lastWidth >= viewWidth) {
                currentSpacing -= currentSpacing / 3;
            }
        }
        return currentSpacing;
    }

    /**
     * True for a line that was wrapped rather than ended by a hard newline; only such lines are
     * stretched to full width.
     */
    private boolean isContinued(String t) {
        return t != null && t.length() != 0 && t.charAt(t.length() - 1) != '\n';
    }

    private void drawSpaced(Canvas canvas, String text, float currentX) {
        // A negative gap, which drawJustified returns when the line is wider than the view, is
        // clamped to 0 before the width check.
        if (spacing < 0) spacing = 0;
        spacing = adjustSpacing(text, currentX, spacing);
        for (int i = 0; i < text.length(); i++) {
            String charAtIndex = String.valueOf(text.charAt(i));
            float cw = StaticLayout.getDesiredWidth(charAtIndex, getPaint());
            canvas.drawText(charAtIndex, currentX, baseY, getPaint());
            currentX += cw + spacing;
        }
    }

    /**
     * Matches a single digit, a period and at least one more character, for example "1.abc"; "10."
     * does not match.
     */
    private boolean startsWithListNumber(String text) {
        if (text == null) return false;
        return !text.isEmpty() && text.length() > 2 && Character.isDigit(text.charAt(0)) && text.charAt(1) == '.';
    }

    // Spreads the remaining width evenly between the characters; returns the spacing used
    private float drawJustified(Canvas canvas, String lineText, float lineWidth, int baseY, float startX) {
        String text = lineText;
        float currentX = startX;
        // For an indented line a fixed prefix string is drawn and x advances by a fixed measured
        // width. The first three characters are then dropped, while lineWidth still measures the
        // whole line.
        if (hasIndent(text)) {
            canvas.drawText(StringDecryptKt.decrypt2(new byte[]{}, 3), currentX, baseY, getPaint());
            currentX += StaticLayout.getDesiredWidth(StringDecryptKt.decrypt2(new byte[]{}, 233), getPaint());
            text = text.substring(3);
        }
        int spaceCount = text.length() - 1;
        // The gap is (viewWidth - lineWidth) / (characters - 1); for example viewWidth 300,
        // lineWidth 270 and 11 characters give 3px. With one character spaceCount is 0, and the
        // float division yields an infinite or NaN gap, which is returned.
        float tempSpacing = (viewWidth - lineWidth) / spaceCount;
        int startIndex = 0;
        // Two leading ideographic spaces are drawn together without extra spacing
        if (text.length() > 2 && text.charAt(0) == '　' && text.charAt(1) == '　') {
            String prefix = text.substring(0, 2);
            float prefixWidth = StaticLayout.getDesiredWidth(prefix, getPaint());
            canvas.drawText(prefix, currentX, baseY, getPaint());
            currentX += prefixWidth;
            startIndex = 2;
        }
        for (int i = startIndex; i < text.length(); i++) {
            String charAtIndex = String.valueOf(text.charAt(i));
            float cw = StaticLayout.getDesiredWidth(charAtIndex, getPaint());
            canvas.drawText(charAtIndex, currentX, baseY, getPaint());
            currentX += cw + tempSpacing;
        }
        return tempSpacing;
    }

    /**
     * Draws the first two characters at x = 0 with no gap. The rest starts at the sum of their
     * single-character widths and is justified against lineWidth, which includes the prefix, when
     * it wraps on a non-final line. Otherwise the rest is drawn with the current gap.
     */
    private void drawHeadAndRest(Canvas canvas, String text, float baseY) {
        if (text == null || text.isEmpty() || text.length() < 2) return;
        String key = text.substring(0, 2);
        String value = text.substring(2);
        canvas.drawText(key, 0, baseY, getPaint());
        float keyWidth = StaticLayout.getDesiredWidth(key.substring(0, 1), getPaint())
                + StaticLayout.getDesiredWidth(key.substring(1, 2), getPaint());
        if (isContinued(value) && lineIndex != lineCount - 1) {
            spacing = drawJustified(canvas, value, lineWidth, this.baseY, keyWidth);
            return;
        }
        drawSpaced(canvas, value, keyWidth);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        reset();

        // The paint is given the current color and drawable state here because this onDraw never
        // calls TextView's own text drawing.
        TextPaint p = getPaint();
        p.setColor(getCurrentTextColor());
        p.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        String paraText = getText().toString();
        // The first baseline sits one text size below the top edge, and padding is not applied.
        baseY += getTextSize();
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 13), StringDecryptKt.decrypt2(new byte[]{}, 40) + (paraText !=null ? paraText.length()+"":StringDecryptKt.decrypt2(new byte[]{},160)));
        Layout layout = getLayout();
        // Without a layout there are no line breaks to follow, so nothing is drawn.
        if (layout == null) return;

        Paint.FontMetrics fm = p.getFontMetrics();
        // Height is ceil(descent - ascent), scaled by the layout's multiplier plus its extra
        // spacing. For example, ascent -28 and descent 7 give 35, and × 1.2 + 0 gives 42,
        // truncated to int.
        lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        lineCount = layout.getLineCount();
        String lineCountMsg = StringDecoder.decrypt(new byte[]{}, 212) + lineCount;
        LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 75), lineCountMsg);

        // A single line is drawn as is, with no added gap.
        if (lineCount == 1) {
            canvas.drawText(paraText, 0, baseY, getPaint());
            return;
        }
        if (lineCount > 1) {
            boolean isTwoLines = lineCount == 2;
            // Each pass draws one line until nextIndex reaches the final line; that pass draws the
            // second-to-last and last lines together and returns. With lineCount 2 the first pass
            // is already that case.
            for (; lineIndex < lineCount; lineIndex++) {
                nextIndex = lineIndex + 1;
                boolean isLastLine = nextIndex == lineCount - 1;
                if (isLastLine) {
                    LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 67), StringDecoder.decrypt(new byte[]{}, 108));
                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);
                    nextLineStart = layout.getLineStart(nextIndex);
                    nextLineEnd = layout.getLineEnd(nextIndex);
                    LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 115), StringDecryptKt.decrypt2(new byte[]{}, 52) + lineStart + StringDecryptKt.decrypt2(new byte[]{}, 5) + lineEnd);
                    LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 62), StringDecoder.decrypt(new byte[]{}, 174) + nextLineStart + StringDecoder.decrypt(new byte[]{}, 149) + nextLineEnd + StringDecryptKt.decrypt2(new byte[]{}, 219) + (nextLineEnd - nextLineStart));
                    if (nextLineEnd - nextLineStart < 3 && isContinued(paraText.substring(lineStart, lineEnd))) {//最后一行过短：把上一行的最后一个字符移到最后一行
                        LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 213), StringDecoder.decrypt(new byte[]{}, 105));
                        // Short means fewer than three characters. For example, lines "abcdefg"
                        // and "hi" become "abcdef" and "ghi", and lineWidth is remeasured without
                        // the moved character so that the freed width is spread over the line.
                        lineWidth = StaticLayout.getDesiredWidth(paraText, lineStart, lineEnd - 1, getPaint());
                        currentLine = paraText.substring(lineStart, lineEnd - 1);
                        nextLine = paraText.substring(nextLineStart - 1, nextLineEnd);
                        LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 130), StringDecoder.decrypt(new byte[]{}, 90) + nextLine + StringDecryptKt.decrypt2(new byte[]{}, 101) + currentLine + StringDecoder.decrypt(new byte[]{}, 92) + lineWidth);
                    } else {
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 235), StringDecryptKt.decrypt2(new byte[]{}, 113));
                        lineWidth = StaticLayout.getDesiredWidth(paraText, lineStart, lineEnd, getPaint());
                        currentLine = paraText.substring(lineStart, lineEnd);
                        nextLine = paraText.substring(nextLineStart, nextLineEnd);
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 179), StringDecryptKt.decrypt2(new byte[]{}, 127) + nextLine + StringDecoder.decrypt(new byte[]{}, 38) + currentLine + StringDecoder.decrypt(new byte[]{}, 102) + lineWidth);
                    }
                    // Only in a two-line text does this line get the list-number treatment here;
                    // longer texts check it at lineIndex 0 in the general path below.
                    if (isTwoLines && startsWithListNumber(currentLine)) {
                        LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 103), StringDecryptKt.decrypt2(new byte[]{}, 155));
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 116), StringDecoder.decrypt(new byte[]{}, 15) + currentLine + StringDecoder.decrypt(new byte[]{}, 39) + lineWidth + StringDecoder.decrypt(new byte[]{}, 12) + baseY);
                        drawHeadAndRest(canvas, currentLine, baseY);
                    } else if (isContinued(currentLine)) {
                        spacing = drawJustified(canvas, currentLine, lineWidth, baseY, 0);
                    } else {
                        drawSpaced(canvas, currentLine, 0);
                    }
                    // The last line is drawn with the gap left by the line above, so its letters
                    // match that line instead of being stretched to the full width.
                    baseY += lineHeight;
                    drawSpaced(canvas, nextLine, 0);
                    return;
                }
                lineStart = layout.getLineStart(lineIndex);
                lineEnd = layout.getLineEnd(lineIndex);
                lineWidth = StaticLayout.getDesiredWidth(paraText, lineStart, lineEnd, getPaint());
                LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 209), StringDecryptKt.decrypt2(new byte[]{}, 248) + (lineEnd - lineStart) + StringDecoder.decrypt(new byte[]{}, 48) + lineStart + StringDecoder.decrypt(new byte[]{}, 70) + lineEnd);
                currentLine = paraText.substring(lineStart, lineEnd);
                // Only the first line of the text is tested for a list number.
                if (lineIndex == 0 && startsWithListNumber(currentLine)) {
                    LogUtil.debugTrace(StringDecoder.decrypt(new byte[]{}, 14), StringDecryptKt.decrypt2(new byte[]{}, 170));
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 24), StringDecryptKt.decrypt2(new byte[]{}, 41) + currentLine + StringDecoder.decrypt(new byte[]{}, 233) + lineWidth + StringDecoder.decrypt(new byte[]{}, 14) + baseY);
                    drawHeadAndRest(canvas, currentLine, baseY);
                } else if (isContinued(currentLine) && lineIndex != lineCount - 1) {
                    spacing = drawJustified(canvas, currentLine, lineWidth, baseY, 0);
                } else {
                    drawSpaced(canvas, currentLine, 0);
                }
                baseY += lineHeight;
            }
            return;
        }
    }
}
