/*
 * Finds the current process name by trying three sources in turn: a static method found by
 * reflection, a file read byte by byte, and the ActivityManager list of running processes matched
 * on this pid. The reflection and file steps catch their errors and return an empty string.
 * getCurrentProcessName moves to the next source only while the result is still empty.
 * isMainProcess compares the final name with the package name. getProcessNameByPid does the same
 * list lookup for any given pid.
 */
package app.assetconfig.reflect;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.xfm.og.StringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

import app.util.crypto.StringDecryptKt;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * 获取当前进程名称。
     * 先通过反射获取，获取不到时读取文件获取，
     * 仍获取不到则从当前运行的应用进程信息中获取。
     */
    public static String getCurrentProcessName(Context context) {
        // 尝试通过反射方式获取当前进程名称
        String processName = getProcessNameByReflection(context);

        // 如果通过反射方式获取失败，则尝试通过读取文件获取进程名称
        if (processName.isEmpty()) {
            // Reached when the class or method was not found, the call threw, or it returned a
            // non-String or empty value.
            processName = readProcessNameFromFile();
        }

        // 如果通过读取文件仍然无法获取进程名称，则尝试从当前运行的应用进程信息中获取
        if (processName.isEmpty()) {
            // The last source; its result is returned even when it is empty.
            processName = getProcessNameFromRunningApps(context);
        }

        // 返回最终获取到的进程名称
        return processName;
    }

    private static String getProcessNameFromRunningApps(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 104));
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case is treated as no match.
        if (procInfos == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo info : procInfos) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return "";
    }

    public static String getProcessNameByPid(Context context, int pid) {
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecryptKt.decrypt2(new byte[]{}, 186));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessList = manager.getRunningAppProcesses();
        if (runningAppProcessList == null) {
            return processName;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();//当前包名
        String processName = getCurrentProcessName(context);//获取当前进程名字
        // Equality alone decides, since the package name is never empty; the length check also
        // rejects an empty name when all three sources fail.
        return packageName.equals(processName) && processName.length() > 0;//判断是否是主进程
    }

    private static String getProcessNameByReflection(Context context) {
        String result = "";
        String middleClassName = StringDecoder.decode(new byte[]{}, 99);
        Class<?> clazz;
        try {
            // Passing false loads the class without running its static initializer. The
            // Application class loader is used so that a framework class can be found.
            clazz = Class.forName(middleClassName, false, Application.class.getClassLoader());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return result;
        }

        String methodName = StringDecryptKt.decrypt2(new byte[]{}, 125);
        try {
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            // Passing null as the receiver works only for a static method; setAccessible above
            // allows a non-public one.
            Object value = method.invoke(null);
            // A null or non-String return leaves the result empty, so the caller falls back to the
            // file.
            if (value instanceof String) {
                result = (String) value;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return result;
    }

    private static String readProcessNameFromFile() {
        String filePath = StringDecryptKt.decrypt2(new byte[]{}, 161);
        FileInputStream in = null;
        String procName = "";
        try {
            in = new FileInputStream(filePath);
            // Keeps at most 256 bytes, so a longer name is cut short.
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // 读取到 0 字节或缓冲区满为止
            while ((b = in.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }

            if (len > 0) {
                String s = new String(buffer, 0, len, StringDecoder.decode(new byte[]{}, 91));
                procName = s;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                // If opening the file failed, in is still null here; the resulting exception is
                // caught below and the empty name is returned.
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return procName;
    }
}
