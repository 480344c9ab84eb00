package com.hzx.detail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.xfm.og.StringDecoder;

/** The ad's detail page that the ad bridge opens: shows the detail it is handed; back closes it. */
public class AdDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView detail = new TextView(this);
        detail.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 55)));
        setContentView(detail);
    }
}
