/*
 * A service with no state: onCreate does nothing, onUnbind logs before the default handling, and
 * onBind logs and returns null, so clients get no binder.
 */
package com.ads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class LoggingService extends Service{
	@Override
	public void onCreate() {}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d(StringDecoder.decode(new byte[]{}, 251),
				StringDecryptKt.decrypt2(new byte[]{},  253));
		return super.onUnbind(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(StringDecryptKt.decrypt2(new byte[]{},  32),
				StringDecryptKt.decrypt2(new byte[]{},  230));
		return null;
	}
}
