package com.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbevia.widget.RoundedImageView;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.ui.toast.DensityUtil;
import app.util.crypto.StringDecryptKt;

public class RippleButtonLayout extends RelativeLayout {
	
	private int viewWidth, viewHeight;
	private RoundedImageView rippleFirst, rippleSecond;
	private TextView buttonText;
	private RoundedImageView buttonBackground;
	private ImageView ringOne ,ringTwo, ringThree;
	private boolean initialized;

	private List<AnimatorSet> animators = new ArrayList<AnimatorSet>();

	public RippleButtonLayout(Context context) {
		this(context, null);
	}

	public RippleButtonLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RippleButtonLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		//Init the views
		initViews();

	}

	/*
	 * Centers a RoundedImageView with the given size and rounds it by half its height
	 */
	private void resizeCircle(RoundedImageView view, int old, int newLength) {
		LayoutParams params = (LayoutParams) view.getLayoutParams();
		params.width = old;
		params.height = newLength;
		params.addRule(CENTER_IN_PARENT);
		view.setLayoutParams(params);
		view.setRadius(newLength/2);
	}

	/*
	 * Sizes and places a ring image to the right of the button and queues its animation
	 */
	private void addRing(ImageView ring, long startDelay, int old, int actual) {
		//Extra distance the ring stops short of its full travel
		int fromInnerToOuter = DensityUtil.dpToPx(getContext(), 10);
		int targetWidth = actual/5;
		int targetHeight = actual/5;
		LayoutParams ringView = new LayoutParams(targetWidth, targetHeight);
		//Decides how far away from the right edge the ring is
		ringView.rightMargin = (viewWidth - old/2)/2 - actual/4;
		ringView.addRule(CENTER_VERTICAL);
		ringView.addRule(ALIGN_PARENT_RIGHT);
		ring.setLayoutParams(ringView);
		animators.add(createRingAnimator(ring, startDelay, ringView.rightMargin - (viewWidth - old)/2 - fromInnerToOuter));
	}



	private AnimatorSet createPulseAnimator(RoundedImageView target, long delay, int old, int y) {
		AnimatorSet set = new AnimatorSet();
		int minSideLengthToExpand = (viewHeight - y) * 2/3;
		//Calculate the scaleX and Y by working out the max amount they can expand and dividing by the old length
		float scaleX = (old + minSideLengthToExpand) * 1f/old;
		float scaleY = (y + minSideLengthToExpand) * 1f/y;
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, 
				StringDecoder.decode(new byte[]{}, 147) , 1f,
				(scaleX - 1f)*2/3 + 1f,
				scaleX);
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, StringDecryptKt.decrypt2(new byte[]{},  104), 1f,
				(scaleY - 1f)*2/3 + 1f,
				scaleY);

		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, StringDecryptKt.decrypt2(new byte[]{},  36), 1f, .7f, 0f);
		scaleXAnim.setRepeatCount(ObjectAnimator.INFINITE);
		scaleYAnim.setRepeatCount(ObjectAnimator.INFINITE);
		alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);

		set.setDuration(2000);
		set.setStartDelay(delay);
		set.play(scaleXAnim).with(scaleYAnim).with(alphaAnim);

		return set;
	}

	/*
	 * Adds layout params to the views (should only be called after view has been measured)
	 * and starts all the animations
	 */
	private void layoutViews(int old, int actual) {
		//Layout the views and the text
		//Background
		resizeCircle(buttonBackground, old, actual);
		//First ripple
		resizeCircle(rippleFirst, old, actual);
		animators.add(createPulseAnimator(rippleFirst, 0, old, actual));
		//Second ripple
		resizeCircle(rippleSecond, old, actual);
		animators.add(createPulseAnimator(rippleSecond, 1000, old, actual));
		//The button's text
		LayoutParams textParams = (LayoutParams) buttonText.getLayoutParams();
		textParams.height = actual;
		textParams.width = old;
		textParams.addRule(CENTER_IN_PARENT);
		buttonText.setLayoutParams(textParams);
		//Add the rings
		ringOne.setImageResource(R.drawable.abd);
		ringTwo.setImageResource(R.drawable.abd);
		ringThree.setImageResource(R.drawable.abd);
		addRing(ringOne, 0, old, actual);
		addRing(ringTwo, 400, old, actual);
		addRing(ringThree, 800, old, actual);
		//Start animations
		for (AnimatorSet anim : animators) {
			anim.start();
		}
	}

	/*
	 * Creates the ripple, background, text and ring views
	 */
	private void initViews() {
		rippleFirst = new RoundedImageView(getContext());
		rippleSecond = new RoundedImageView(getContext());
		buttonBackground = new RoundedImageView(getContext());
		buttonText = new TextView(getContext());
		ringOne = new ImageView(getContext());
		ringTwo = new ImageView(getContext());
		ringThree = new ImageView(getContext());
		addView(rippleFirst);
		addView(rippleSecond);
		addView(buttonBackground);
		addView(buttonText);
		addView(ringOne);
		addView(ringTwo);
		addView(ringThree);
		buttonText.setBackgroundColor(Color.TRANSPARENT);
		buttonText.setId(R.id.vpt);
		buttonText.setGravity(Gravity.CENTER);
		buttonText.setTypeface(Typeface.DEFAULT_BOLD);
		buttonText.setTextColor(Color.WHITE);
		buttonText.setTextSize(DensityUtil.dpToPx(getContext(), 9));
	}

	/*
	 * The ring's slide and fade animation
	 */
	private AnimatorSet createRingAnimator(View ring, long delay, int target) {
		AnimatorSet output = new AnimatorSet();
		float leftSideOfRing = target;

		//Split the travel distance into 30 steps
		int steps = 30;
		float translateAmt = leftSideOfRing/steps;

		//The first 35 frames cover 29 steps
		float frameTranslateAmt = 29 * translateAmt / 35f;

		float[] translationVals = new float[40];

		for (int i = 0; i < 35; i++) {
			translationVals[i] = i * frameTranslateAmt;
		}

		//The last 5 frames cover the final step
		int frame = 1;
		float decreaseAmt = translateAmt/5f;
		for (int i = 35; i < 40; i++) {
			translationVals[i] = leftSideOfRing - translateAmt + frame * decreaseAmt;
			frame++;
		}

		float[] alphas = new float[] {0.0F, 0.15F, 0.2F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.8F, 0.9F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
				1.0F, 0.9583334F, 0.9166667F, 0.875F, 0.8333334F, 0.7916667F, 0.75F, 0.7083334F, 0.6666667F, 0.625F,
				0.5833334F, 0.5416667F, 0.5F, 0.45833334F, 0.4166667F, 0.375F, 0.33333334F, 0.2916667F, 0.25F,
				0.20833334F, 0.16666667F, 0.125F, 0.083333336F, 0.041666668F, 0.0F};

		ObjectAnimator translation = ObjectAnimator.ofFloat(ring, 
				StringDecoder.decode(new byte[]{}, 87) ,
				translationVals);

		ObjectAnimator alpha = ObjectAnimator.ofFloat(ring, StringDecryptKt.decrypt2(new byte[]{},  243),
				alphas);

		translation.setRepeatCount(ObjectAnimator.INFINITE);
		alpha.setRepeatCount(ObjectAnimator.INFINITE);

		output.setDuration(2000);
		output.setStartDelay(delay);
		output.play(translation).with(alpha);


		return output;
	}

	/*
	 * Returns the actual TextView so you can change the background,
	 * or use the other helper methods
	 */
	public TextView getButtonView() {
		return buttonText;
	}

	/*
	 * Stops the animations when this is detached from the window
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		try {
			for (AnimatorSet set : animators) {
				set.cancel();
			}
			animators.clear();
		} catch (Exception e) {
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		/*
		 * Cache exact sizes and lay out the children once
		 * both are known
		 */
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int withSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY) viewWidth = withSize;
		if (heightMode == MeasureSpec.EXACTLY) viewHeight = heightSize;

		if (!initialized && viewWidth > 0 && viewHeight > 0) {
			initialized = true;

			int y = viewHeight * 2/3;
			int x = Math.min(5*y, 4 * viewWidth/5);
			layoutViews(x, y);
		}
	}

	/*
	 * Sets the color of the button background
	 */
	public void setButtonColor(int color) {
		ColorDrawable d = new ColorDrawable(color);
		buttonBackground.setImageDrawable(d);
	}

	/*
	 * Sets the ripples color for only the two ripple views
	 */
	public void setRipplesColor(int color) {
		ColorDrawable  background = new ColorDrawable(color);
		rippleFirst.setImageDrawable(background);
		rippleSecond.setImageDrawable(background);
	}

}
