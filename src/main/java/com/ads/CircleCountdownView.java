/*
 * A view that draws a filled circle, a ring arc that grows clockwise from the top while a
 * CountDownTimer runs, and centred text wrapped onto about two lines. The constructor reads six
 * styled attributes into fields, then initPaints copies them into the paints and the text layout,
 * so later changes to those fields are not drawn. start2 resets the arc, and each 50 ms tick sets
 * sweepAngle and redraws. The listener hears onReset when a run starts and onFinish2 when it ends.
 */
package com.ads;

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
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class CircleCountdownView extends View {
	public static final String TAG = CircleCountdownView.class.getSimpleName();

	public int fillColor;
	public int textColor;
	public int ringColor;
	public String text;
	public float textSize;
	/**
	 * Degrees of ring drawn, from 0 to 360; duration is in milliseconds and is read only when
	 * start2 builds a timer.
	 */
	public float sweepAngle = 0;
	public long duration = 4000;
	public CountdownListener countDownListener;
	public float strokeWidth;
	public CountDownTimer timer;

	public Paint ringPaint;
	public Paint fillPaint;
	public StaticLayout textLayout;

	public interface CountdownListener{
		void onFinish2();
		void onReset();
	}

	public CircleCountdownView(Context context) {
		this(context, null);
	}

	public CircleCountdownView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Each getter's index is the position in this array, so 0 is fill, 1 ring, 2 stroke width,
		// 3 text, 4 text colour and 5 text size.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				new int[]{R.attr.lo3, R.attr.a_n, R.attr.fbi, R.attr.r1u, R.attr.laj, R.attr.u5w});
		// 填充颜色
		fillColor = typedArray.getColor(0, 0x50555555);
		strokeWidth = typedArray.getDimension(2, 15);
		// 环的颜色
		ringColor = typedArray.getColor(1, 0xFF6ADBFE);
		// 文本内容
		text = typedArray.getString(3);
		// text must not be null, because initPaints measures it and calls substring on it.
		if(text == null) text = StringDecoder.decode(new byte[]{}, 53);
		// 文本大小
		textSize = typedArray.getDimension(5, 50);
		textColor = typedArray.getColor(4, 0xFFFFFFFF);

		typedArray.recycle();

		// Must run after all the fields above are set, because the paints copy their values here.
		initPaints();
	}


	public void start2(){
		Log.d(TAG,StringDecoder.decode(new byte[]{}, 19)+sweepAngle);
		if(countDownListener!=null)countDownListener.onReset();//当重置的时候调用监听器
		// Stops any previous run, so two timers never write sweepAngle at once.
		if(timer!=null)timer.cancel();
		sweepAngle = 0;
		timer = new CountDownTimer(duration,50) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The float cast avoids integer division; with duration 4000 and 3000 ms left,
				// 1000/4000 × 360 gives 90 degrees.
				sweepAngle = (duration - millisUntilFinished)/(float)duration * 360 ;
				Log.d(TAG,StringDecryptKt.decrypt2(new byte[]{},  113) +sweepAngle);
				invalidate();
			}

			@Override
			public void onFinish() {
				// The last tick can land short of a full turn, so the arc is closed here.
				sweepAngle = 360;
				invalidate();
				Log.d(TAG,StringDecoder.decode(new byte[]{}, 43)+sweepAngle);
				if(countDownListener!=null)countDownListener.onFinish2();
			}
		}.start();
	}

	public final void initPaints(){
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);                               //设置画笔抗锯齿
		fillPaint.setDither(true);                                  //设置画笔防抖动
		fillPaint.setColor(fillColor);                                //设置画笔颜色
		fillPaint.setStyle( Paint.Style.FILL );                             //设置画笔样式

		TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);                               //设置画笔抗锯齿
		textPaint.setDither(true);                                  //设置画笔防抖动
		textPaint.setColor(textColor);                                //设置画笔颜色
		textPaint.setTextSize(textSize);                            //设置文本大小
		textPaint.setTextAlign(Paint.Align.CENTER);                 //设置文本对齐方式

		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		ringPaint.setDither(true);
		ringPaint.setColor(ringColor);
		ringPaint.setStrokeWidth(strokeWidth);
		ringPaint.setStyle( Paint.Style.STROKE );

		//以前一半字符的宽度作为行宽，让StaticLayout把文本大致分成两行
		int maxTextLineWidth = (int) textPaint.measureText(text.substring(0,(text.length()+1)/2));
		textLayout = new StaticLayout(text, textPaint,maxTextLineWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
	}

	@Override
	public void onDraw(Canvas canvas) {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int len = Math.min(width,height);
		int centerX = width/2;
		int centerY = height/2;
		// The radius is half the shorter side, so the circle fits and stays centred.
		int radius  = len/2;

		canvas.drawCircle(centerX,centerY,radius,fillPaint);
		RectF rectF;
		// The arc box is a square of side 2 × radius, inset by half the stroke so the stroke stays
		// inside; a 300×200 view with stroke 15 gives (57.5, 7.5, 242.5, 192.5).
		if(width>height)
		rectF = new RectF(centerX-radius+strokeWidth/2,0+strokeWidth/2,centerX+radius-strokeWidth/2,height-strokeWidth/2);
		else
		rectF = new RectF(strokeWidth/2,centerY-radius+strokeWidth/2,width-strokeWidth/2,centerY-strokeWidth/2+radius);
		// -90 starts at the top, and a positive sweep runs clockwise.
		canvas.drawArc(rectF,-90,sweepAngle,false,ringPaint);

		// Lines are centred on x = 0 by the CENTER text align, so moving to centerX centres them,
		// and the shift up by half the layout height centres them vertically.
		canvas.translate(centerX,centerY-textLayout.getHeight()/2);		//文字居中
		textLayout.draw( canvas );
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMeasureValue  = MeasureSpec.getSize(widthMeasureSpec);
		int widthMeasureMode   = MeasureSpec.getMode(widthMeasureSpec);

		int heightMeasureValue = MeasureSpec.getSize(heightMeasureSpec);
		int heightMeasureMode  = MeasureSpec.getMode(heightMeasureSpec);

		// In any mode but EXACTLY, the text layout's size is used and the given limit is ignored.
		int resultWidth  = widthMeasureMode  == MeasureSpec.EXACTLY ? widthMeasureValue : textLayout.getWidth();
		int resultHeight = heightMeasureMode == MeasureSpec.EXACTLY ? heightMeasureValue : textLayout.getHeight();

		setMeasuredDimension(resultWidth,resultHeight);
	}

	public void setCountDownTimerListener(CountdownListener listener){
		this.countDownListener = listener;
	}

}
