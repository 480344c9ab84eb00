/*
 * Shows a centered, full-width panel that closes only when one of two views in its layout is
 * clicked; back presses are ignored. onCreate sets orientation and full-screen mode through the
 * shared PromoBanner instance before super.onCreate, and then sizes the window.
 */
package com.ads;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mxw.sjtdzt.R;

import app.config.xml.PromoBanner;

public class PopupActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(PromoBanner.getInstance().getDimenSize());
        }
        PromoBanner.getInstance().applyFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uhh);
        View viewById = findViewById(R.id.o1z);
        viewById.setOnClickListener(this);

        findViewById(R.id.emt).setOnClickListener(this);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the width and wraps its
        // height; 17 is Gravity.CENTER.
        this.getWindow().setLayout(-1, -2);
        this.getWindow().setGravity(17);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.o1z||view.getId()==R.id.emt){
            finish();
        }
    }

}
