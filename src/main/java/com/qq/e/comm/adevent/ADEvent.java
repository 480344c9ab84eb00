/*
 * Carries an integer event type and untyped positional parameters. getParam reads one parameter
 * back with a runtime type check, logging and returning null rather than throwing. A type below
 * 100 is logged as an error in the constructor but is still kept.
 */
package com.qq.e.comm.adevent;

import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class ADEvent {

	public final int type;
	public final Object[] params;

	public ADEvent(int type, Object... params) {
		this.type = type;
		this.params = params;
		if (this.type < 100) {
			logError(StringDecryptKt.decrypt2(new byte[]{}, 191) + this.type);
		}
	}

	public int getType() {
		return this.type;
	}

	/**
	 * Example: with params ("a", 5), getParam(1, Integer.class) returns 5, while getParam(1,
	 * String.class) logs a mismatch and returns null. getParam(2, ...) returns null without
	 * logging.
	 */
	@SuppressWarnings("unchecked")
	public <T>T getParam(int i, Class<T> clazz) {
		if (clazz == null) {
			return null;
		}
		if (this.params == null || this.params.length <= i) {
			return null;
		}
		Object object = this.params[i];
		if (object == null) {
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 237) + this.type);
			return null;
		} else if (!clazz.isInstance(object)) {
			logError(StringDecryptKt.decrypt2(new byte[]{}, 139) + this.type
					+ StringDecryptKt.decrypt2(new byte[]{}, 253)
					+ clazz.getName()
					+ StringDecoder.decode(new byte[]{}, 234) + object.getClass().getName());
			return null;
		}
		return (T) object;
	}

	/**
	 * Reads the first parameter.
	 */
	public <T>T getParam(Class<T> clazz) {
		return getParam(0, clazz);
	}

	public final void logError(String msg) {
		GDTLogger.e(msg);
	}
}
