/*
 * Routes tracker log records to Android Logcat by severity. Level 2 goes to info, level 3 to
 * warning with its throwable, levels 4 and 5 to error with their throwable, and any other level to
 * debug.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class l1 implements ILogProcessor {
    public l1(d tracker) {
        // The record takes the tracker's m field as its app id and the calling thread's name. Its
        // level of 1 matches no branch in onLog, so it is written with Log.d.
        onLog(LogInfo.builder().appId(tracker.m).level(1).thread(Thread.currentThread().getName()).message(a.a(StringDecoder.decode(new byte[]{}, 200)).append(tracker.G).toString()).build());
    }

    @Override // com.bytedance.applog.log.ILogProcessor
    public void onLog(LogInfo logInfo) {
        // Only levels 3, 4 and 5 pass the record's throwable to Logcat. Level 2 and the debug
        // fallback log the lite string alone.
        int level = logInfo.getLevel();
        if (level != 2) {
            if (level != 3) {
                if (level == 4 || level == 5) {
                    String str = logInfo.toLiteString();
                    Throwable throwable = logInfo.getThrowable();
                    Log.e(StringDecryptKt.decrypt2(new byte[]{}, 126), str, throwable);
                    return;
                }
                Log.d(StringDecoder.decode(new byte[]{}, 246), logInfo.toLiteString());
                return;
            }
            String str2 = logInfo.toLiteString();
            Throwable throwable2 = logInfo.getThrowable();
            Log.w(StringDecryptKt.decrypt2(new byte[]{}, 136), str2, throwable2);
            return;
        }
        Log.i(StringDecryptKt.decrypt2(new byte[]{}, 231), logInfo.toLiteString());
    }
}
