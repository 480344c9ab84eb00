// Stand-in for the GDT SDK's error-code converter.
package com.qq.e.comm.util;

public final class AdErrorConvertor {
    public static AdError formatErrorCode(int code) {
        return new AdError(code, "error " + code);
    }
}
