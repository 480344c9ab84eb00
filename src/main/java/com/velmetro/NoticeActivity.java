/*
 * Shows a small non-modal notice window pinned to the top of the screen, with text taken from an
 * intent extra. The orientation value from PromoBanner drives both the requested orientation and
 * the layout: landscape uses full width and smaller, margined text, while other values push the
 * window down by getTopOffset. Window attributes are set before super.onCreate and setContentView.
 * The page closes on the close button or a touch outside the window, and records a boolean
 * preference each time it is created.
 */
package com.velmetro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mxw.app.R;
import com.xfm.og.StringDecoder;

import app.config.xml.PromoBanner;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PreferenceHelper;
import app.ui.toast.DensityUtil;
import app.util.crypto.StringDecryptKt;

public class NoticeActivity extends Activity {

    public String message;

    public TextView messageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int version = getApplicationInfo().targetSdkVersion;
        // The same value sets the requested orientation and selects the landscape layout branch
        // further down.
        int orientation = PromoBanner.getInstance().getDimenSize();
        // 目标 SDK 28 及以上且系统为 8.x 时不设置方向
        if (version >= Build.VERSION_CODES.P &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
            // In this case only a log call is made, and the requested orientation is left unset.
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 202));
        } else {
            setRequestedOrientation(orientation);
        }
        // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it.
        // WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE, which onTouchEvent uses
        // to close the page.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        Window window = getWindow();
        View view2 = window.getDecorView();
        view2.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl2 = window.getAttributes();
        // With TOP gravity, y is measured downward from the top edge of the screen.
        wl2.gravity = Gravity.TOP;
        int y = 0;
        wl2.horizontalMargin = 0;
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // -1 is MATCH_PARENT, so the landscape window spans the full width with no vertical
            // offset.
            wl2.width = -1;
            wl2.verticalMargin = 0;
        } else {
            y = getTopOffset();
        }
        wl2.y = y;
        window.setAttributes(wl2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeActivity.this.finish();
            }
        });

        Intent intent = getIntent();
        // If the extra is absent, message is null and the TextView simply shows no text.
        message = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 242));
        messageView = findViewById(R.id.message_text);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 22));
            // Landscape uses 10sp left-aligned text. New layout params give it 10dp side margins
            // and a 2dp top margin.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            messageView.setGravity(Gravity.LEFT);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = DensityUtil.dpToPx(this, 10);
            lp.rightMargin = DensityUtil.dpToPx(this, 10);
            lp.topMargin = DensityUtil.dpToPx(this, 2);

            messageView.setLayoutParams(lp);
        }
        // 展示文案
        messageView.setText(message);

        // Sets the flag to true on every creation; nothing in this class clears it.
        PreferenceHelper.putBooleanValue(StringDecoder.decode(new byte[]{}, 186),
                StringDecryptKt.decrypt(new byte[]{}, 215), true);
    }

    // 点击窗口外部时关闭页面
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE arrives only because of the WATCH_OUTSIDE_TOUCH flag; the event is
        // consumed and the page finishes.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Returns the pixel size of a dimension resource looked up by name. If the identifier is not
     * found the result stays 0, and the 30dp fallback applies only when the lookup throws.
     */
    public int getTopOffset() {
        int offset = 0;
        try {
            int resourceId = getResources().getIdentifier(StringDecryptKt.decrypt(new byte[]{}, 125),
                    StringDecryptKt.decrypt(new byte[]{}, 245),
                    StringDecryptKt.decrypt(new byte[]{}, 113));
            if (resourceId > 0) {
                offset = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception ex) {
            //获取失败，则使用手机通用设置方案
            offset = DensityUtil.dpToPx(this, 30);
        }
        return offset;
    }

}
