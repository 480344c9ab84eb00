/*
 * Maps an int to a long timeout. A shared no-op implementation, reached through getNoOp, returns 0
 * for every input. Defaults holds that single NoOpProvider instance, and its reset does nothing.
 */
package app.provider.bridge.delegate;

import kotlin.jvm.JvmStatic;

public interface TimeoutProvider {

	Defaults DEFAULTS = Defaults.INSTANCE;

	static TimeoutProvider getNoOp() {
		return DEFAULTS.getNoOp();
	}

	long getTimeout(int timeout);

	/**
	 * 默认实现
	 */
	final class Defaults {

		/**
		 * Created once, so every getNoOp call returns the same object.
		 */
		private static final TimeoutProvider NO_OP = new NoOpProvider();
		public static final Defaults INSTANCE = new Defaults();

		private Defaults() {
		}

		public final TimeoutProvider getNoOp() {
			return NO_OP;
		}

		public static final class NoOpProvider implements TimeoutProvider {

			@Override
			public long getTimeout(int timeout) {
				return 0L;
			}
		}

		@JvmStatic
		public static void reset() {
		}
	}
}
