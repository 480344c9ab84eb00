/*
 * Implements the crash SDK's callback interface. Stats and restart events are only logged, a
 * generated log is handed to the uploader by its set id, and log files pass to upload unchanged.
 * The main work is in onGetCallbackInfo, which reads three static fields of a class looked up by
 * name (a list of strings, a UMCrashCallback and a Context) and answers by callback type. One type
 * invokes a static method of that class with the Context, another asks the UMCrashCallback and
 * cuts its text to 256 bytes, and a third builds a JSON object listing the collected strings.
 */
package app.crash;

import android.content.Context;
import android.util.Log;

import com.app.ui.CrashUploader;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;
import com.xfm.og.StringDecoder;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.assetconfig.reflect.LogUtil;

import static app.util.crypto.StringDecryptKt.decrypt2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Crash SDK client callbacks.
 */
public class CrashClientImpl implements ICrashClient {

    /**
     * Logs a crash stats update.
     */
    @Override
    public void onAddCrashStats(String type, int count, int mode) {
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 54), decrypt2(new byte[]{}, 232) + type
            + StringDecoder.decode(new byte[]{}, 142) + count + decrypt2(new byte[]{}, 229) + mode);
    }


    /**
     * Logs the crash restart notice.
     */
    @Override
    public void onCrashRestarting(boolean success) {
        LogUtil.debugTrace(decrypt2(new byte[]{}, 32), decrypt2(new byte[]{}, 158) + success);
    }


    /**
     * Builds the callback info for the requested type.
     */
    @Override
    public String onGetCallbackInfo(String callbackType, boolean islog) {
        // Stays null whenever no branch sets it, for example an unmatched type, an absent
        // UMCrashCallback or an empty list.
        String newCallback = null;
        ArrayList<String> callbackInfo;
        Context context;
        UMCrashCallback umCrashCallback;
        Class clazz;
        try {
            // Reads the crash SDK's private state by reflection.
            clazz = Class.forName(decrypt2(new byte[]{}, 18));
            // All three fields are read with a null target, so they must be static; a missing
            // field or a wrong cast throws, and the catch below returns null.
            Field callbackField0 = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, 126));
            callbackField0.setAccessible(true);
            callbackInfo = (ArrayList) callbackField0.get(null);

            Field callbackField1 = clazz.getDeclaredField(decrypt2(new byte[]{}, 25));
            callbackField1.setAccessible(true);
            umCrashCallback = (UMCrashCallback) callbackField1.get(null);
            Field callbackField3 = clazz.getDeclaredField(decrypt2(new byte[]{}, 72));
            callbackField3.setAccessible(true);
            context = (Context) callbackField3.get(null);
            LogUtil.debugTrace(decrypt2(new byte[]{}, 107), decrypt2(new byte[]{}, 22)
                + callbackInfo.size() + StringDecoder.decode(new byte[]{}, 42)
                + umCrashCallback + decrypt2(new byte[]{}, 74)
                + context);

            // Every type other than this one is answered inside this branch and returns from it;
            // only this type falls through to the JSON block.
            if (!StringDecoder.decode(new byte[]{}, 91).equals(callbackType)) {
                if (decrypt2(new byte[]{}, 66).equals(callbackType)) {
                    Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 132), Context.class);
                    method.setAccessible(true);
                    // The method is invoked statically, with the Context read from the field above
                    // as its only argument.
                    newCallback = (String) method.invoke(null, context);
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 96) + newCallback);
                    return newCallback;
                }
                // Needs a non-null UMCrashCallback; otherwise this type also returns null.
                if (decrypt2(new byte[]{}, 32).equals(callbackType)
                    && umCrashCallback != null) {
                    newCallback = umCrashCallback.onCallback();
                    if (newCallback != null) {
                        // The size is counted in bytes of the trimmed text in the default charset,
                        // so 100 characters of 3 bytes each (300 bytes) are cut to 256 bytes,
                        // while 200 ASCII characters stay whole; the untrimmed text is what gets
                        // cut.
                        if (newCallback.trim().getBytes().length > 256) {
                            newCallback = UMCrashUtils.splitByByte(newCallback, 256);
                        }
                    }
                }
                return newCallback;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 126) + throwable);
            return null;
        }

        try {
            // The list is certainly assigned here, because the try above either set it or
            // returned; an empty list leaves the result null.
            if (callbackInfo != null && callbackInfo.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(decrypt2(new byte[]{}, 89), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, 179), decrypt2(new byte[]{}, 50));
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < callbackInfo.size(); i++) {
                    String data = callbackInfo.get(i);
                    // Null entries are skipped, so a list of [a, null, b] yields an array of two
                    // objects.
                    if (data != null) {
                        JSONObject obj = new JSONObject();
                        obj.put(decrypt2(new byte[]{}, 65), data);
                        jsonArray.put(obj);
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, 111), jsonArray);
                newCallback = jsonObject.toString();

                // This inner catch keeps a logging failure from discarding the built string; the
                // outer catch swallows JSON errors, leaving whatever was set.
                try {
                    Log.i(decrypt2(new byte[]{}, 59), decrypt2(new byte[]{}, 29) + newCallback);
                } catch (Throwable th) {

                }
            }
        } catch (Throwable th1) {

        }

        return newCallback;
    }


    /**
     * Logs the generated log and hands it to the uploader.
     */
    @Override
    public void onLogGenerated(File process, String setId) {
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 213), decrypt2(new byte[]{}, 193) + setId + StringDecoder.decode(new byte[]{}, 71) + process.toString());
        // Only the set id reaches the uploader; the file itself is just logged.
        CrashUploader.submitLog(setId);
    }


    /**
     * Returns the log file unchanged.
     */
    @Override
    public File onBeforeUploadLog(File path) {
        // Returning the same file makes the SDK upload it as it is.
        return path;
    }

    @Override
    public void onClientProcessLogGenerated(String process, File path, String logString) {

    }

}
