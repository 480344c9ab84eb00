package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

/**
 * Marks whether the app runs in multiple processes. The flag can only be
 * configured once; later calls only log a warning.
 */
public class MultiProcessFlag {

	public static boolean multiProcess = false;
	public static boolean configured = false;

	public static boolean isMultiProcess() {
		return multiProcess;
	}

	public static void setMultiProcess(boolean isMultiProcess) {
		if (!configured) {
			configured = true;
			multiProcess = isMultiProcess;
		} else {
			GDTLogger
					.w(StringDecoder.decode(new byte[]{}, 135));
		}
	}

}
