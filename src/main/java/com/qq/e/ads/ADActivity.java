/*
 * Hosts a screen whose behavior comes from a delegate obtained from a plugin factory. onCreate
 * builds the delegate from two intent extras, and each lifecycle, result, back and configuration
 * callback is then forwarded to it when it is non-null. If no delegate can be built, the activity
 * finishes itself but still runs super.onCreate. Every setContentView variant wraps the content in
 * a generated layout: a tagged top placeholder above a container that receives the caller's views.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qq.e.comm.managers.ManagerHub;
import com.qq.ads.comm.managers.plugin.ExceptionReporter;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class ADActivity extends Activity {
	public static final String NOTCH_CONTAINER_TAG = StringDecryptKt.decrypt2(new byte[]{}, 123);
	/**
	 * Content frame created by setupLayout; it is null until a setContentView variant has run.
	 */
	public FrameLayout container;
	/**
	 * Built in createActivityDelegate and left null when any precondition there fails, which is
	 * why every forwarding method checks it first.
	 */
	public ACTD delegate;

	@Override
	public void setContentView(int layoutResID) {
		// Each call rebuilds the whole root, so earlier content is dropped and only the newly
		// inflated layout ends up in the new container.
		setupLayout();
		LayoutInflater.from(this).inflate(layoutResID, container, true);
	}

	@Override
	public void setContentView(View view) {
		setupLayout();
		container.addView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		setupLayout();
		container.addView(view, params);
	}

	public final void createActivityDelegate() {
		// Declared outside the try block so the catch can log which class name failed.
		String classNameCache = null;
		try {
			POFactory factory = ManagerHub.getInstance().getPluginManager()
					.getPOFactory();
			if (factory == null) {
				return;
			}
			Intent intent = getIntent();
			// The bundle is unmarshalled with the plugin's class loader so that classes defined by
			// the plugin can be read from the extras.
			intent.setExtrasClassLoader(factory.getClass().getClassLoader());
			Bundle extras = intent.getExtras();
			if (extras == null) {
				return;
			}

			classNameCache = extras.getString(StringDecryptKt.decrypt2(new byte[]{}, 21));
			String delegateId = extras.getString(StringDecryptKt.decrypt2(new byte[]{}, 153));
			// Both extras must be non-empty, but only the first is passed to the factory.
			if (TextUtils.isEmpty(classNameCache) || TextUtils.isEmpty(delegateId)) {
				return;
			}

			// With an uninitialized hub the delegate stays null, and onCreate then finishes the
			// activity.
			if (ManagerHub.getInstance().isInitialized()) {
				delegate = factory.getActivityDelegate(classNameCache, this);
				if (delegate == null) {
					GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 38) + classNameCache
							+ StringDecoder.decode(new byte[]{}, 113));
				}
			}
		} catch (Throwable e) {
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 75) + classNameCache
					+ StringDecryptKt.decrypt2(new byte[]{}, 46), e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (delegate != null) {
			delegate.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back presses go only to the delegate; super.onBackPressed is not called here.
		if (delegate != null) {
			delegate.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (delegate != null) {
			delegate.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The delegate must exist before super.onCreate so that its onBeforeCreate hook runs
		// first.
		createActivityDelegate();
		if (delegate != null) {
			delegate.onBeforeCreate(savedInstanceState);
		} else {
			// Without a delegate the activity finishes, yet super.onCreate below still runs,
			// because Android requires it to be called during onCreate.
			try {
				ADActivity.this.finish();
			} catch (Throwable e) {
				GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 82), e);
			}
		}

		// Failures in super.onCreate are reported and logged instead of propagating, so
		// onAfterCreate still runs.
		try {
			super.onCreate(savedInstanceState);
		} catch (Throwable t) {
			ExceptionReporter.report(t, StringDecoder.decode(new byte[]{}, 40));
			GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 43), t);
		}
		if (delegate != null) {
			delegate.onAfterCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (delegate != null) {
			delegate.onDestroy();
		}
	}

	@Override
	public void onPause() {
		// Pause and stop notify the delegate before super, while resume and destroy notify it
		// after super.
		if (delegate != null) {
			delegate.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (delegate != null) {
			delegate.onResume();
		}
	}

	@Override
	public void onStop() {
		if (delegate != null) {
			delegate.onStop();
		}
		super.onStop();
	}

	// Vertical root holding a tagged top placeholder followed by the content container.
	public final void setupLayout() {
		LinearLayout rootView = new LinearLayout(this);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		// super.setContentView is called because the overrides in this class would call
		// setupLayout again.
		super.setContentView(rootView);

		FrameLayout notchContainer = new FrameLayout(this);
		notchContainer.setTag(StringDecryptKt.decrypt2(new byte[]{}, 109));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		notchContainer.setLayoutParams(params);
		// The placeholder wraps its content, and the container added after it fills the remaining
		// height.
		rootView.addView(notchContainer);

		FrameLayout contentContainer = new FrameLayout(this);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		contentContainer.setLayoutParams(contentParams);
		rootView.addView(contentContainer);

		container = contentContainer;
	}
}
