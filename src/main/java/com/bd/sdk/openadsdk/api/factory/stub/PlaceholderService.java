/*
 * A placeholder bound service whose binding hands back no binder, leaving unbinding to the default
 * Service behaviour.
 */
package com.bd.sdk.openadsdk.api.factory.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class PlaceholderService extends Service {
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
