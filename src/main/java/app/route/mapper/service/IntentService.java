/*
 * ARouter provider contract that decides whether an Intent can be handled in a Context and opens a
 * URL.
 */
package app.route.mapper.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IntentService extends IProvider {
    boolean canHandleIntent(Context mContext, Intent mIntent);
    void openUrl(Context mContext, String mUrl);
}
