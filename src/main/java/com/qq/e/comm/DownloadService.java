/*
 * Runs as an Android service that hands its lifecycle callbacks to an SVSD delegate built by the
 * plugin manager's factory, but only once ManagerHub is initialized. Binding builds the delegate
 * synchronously. Starting it builds the delegate on ManagerHub.EXECUTOR, while start commands wait
 * in pendingCommands until the main thread calls the delegate's onCreate, replays the queue in
 * arrival order and then stores the delegate. Until a delegate exists, most callbacks are dropped,
 * and onUnbind falls back to the superclass.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.ManagerHub;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import java.util.LinkedList;

import app.util.crypto.StringDecryptKt;

/**
 * 包名 com.qq.e.comm.DownloadService 必须在AndroidManifest中声明。
 *
 */
public class DownloadService extends Service {

	public SVSD delegate; // DownloadService的生命周期回调都转发给该对象
	public boolean delegateInitPending = false; // 异步加载SVSD的flag
	/**
	 * Touched only by onStartCommand and the main-looper runnable, so every access runs on the
	 * main thread even though LinkedList is not synchronized.
	 */
	public LinkedList<PendingCommand> pendingCommands = new LinkedList<DownloadService.PendingCommand>();

	/**
	 * Returns true only when delegate can be used right now; false covers an uninitialized hub, a
	 * failed synchronous load and a pending or just-started async load, so the caller must buffer
	 * or give up.
	 */
	public final boolean initDelegate(boolean serviceAlreadyStarted) {
		if (delegate != null) {
			return true;
		}
		final ManagerHub manager = ManagerHub.getInstance();
		if (!manager.isInitialized()) { // 未就绪时无需创建Delegate
			return false;
		}

		if (serviceAlreadyStarted) { // 说明是通过bindService启动的服务，由于bindService是同步调用，所以只能同步加载Delegate
			try {
				delegate = manager.getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(this);
				delegate.onCreate();
				return true;
			} catch (Throwable e) {
				GDTLogger.w(StringDecryptKt.decrypt2(new byte[]{}, 237), e);
			}
			// delegate stays null on failure, so a later bind tries the synchronous load again.
			return false;
		} else {
			// 异步加载SVSD
			if (delegateInitPending) {
				// Example: two start commands arrive before loading ends; the first sets the flag
				// and submits the task, the second returns false here, and both commands are
				// queued and later replayed.
				return false; // 如果已经异步加载flag已经打开，直接返回
			} else {
				delegateInitPending = true; // 打开pendingInit flag
			}
		}

		/**
		 * 到此处就是异步创建SVSD的逻辑了
		 */
		ManagerHub.EXECUTOR.submit(new Runnable() {
			public void run() {
				try {
					final SVSD s = manager.getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
					if (s == null) {
						GDTLogger.w(StringDecryptKt.decrypt2(new byte[]{}, 178));
						return;
					}
					// 在主线程回调onCreate并派发缓存的命令
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							s.onCreate();

							PendingCommand command;
							while ((command = pendingCommands.poll()) != null) {
								s.onStartCommand(command.intent, command.flags, command.startId);
							}
							// Assigned only after the replay, so queued commands reach the
							// delegate before any later command goes to it directly.
							delegate = s;
						}
					});
				} catch (Throwable e) { // 避免委托对象的异常导致宿主崩溃
					GDTLogger.w(StringDecryptKt.decrypt2(new byte[]{}, 207), e);
				}
			}
		});
		// The async path always reports false, so onStartCommand queues its command.
		return false;
	}

	/**
	 * 进入下载列表页面
	 */
	public static void enterAPPDownloadListPage(Context context) {
		if (context == null) {
			GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 38));
			return;
		}
		Intent intent = new Intent(context, DownloadService.class);
		String cookieString = ManagerHub.getInstance().getAppId();
		intent.putExtra(StringDecryptKt.decrypt2(new byte[]{}, 114), cookieString);
		intent.setAction(StringDecoder.decode(new byte[]{}, 200));
		context.startService(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		if (delegate != null) {
			return delegate.onBind(intent);
		} else {
			String cookie = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 211));
			// 结果未使用
			new StringBuilder().append(StringDecryptKt.decrypt2(new byte[]{}, 254)).append(cookie);
			// A bind without a non-empty string extra gets a null binder and creates no delegate.
			if (!TextUtils.isEmpty(cookie)) {
				if (initDelegate(true)) {
					return delegate.onBind(intent);
				}
			}
		}
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (delegate != null) {
			delegate.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (delegate != null) {
			delegate.onDestroy();
		}
	}

	@Override
	public void onLowMemory() {
		if (delegate != null) {
			delegate.onLowMemory();
		}
	}

	@Override
	public void onRebind(Intent intent) {
		if (delegate != null) {
			delegate.onRebind(intent);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int result;
		if (intent == null) {
			// A null intent, as on a system restart, stops just this start id.
			stopSelf(startId);
			return START_NOT_STICKY;
		} else if (TextUtils.isEmpty(intent.getStringExtra(StringDecoder.decode(new byte[]{}, 237))))  {
			GDTLogger.w(StringDecryptKt.decrypt2(new byte[]{}, 77));
			return START_NOT_STICKY;
		}
		if (initDelegate(false)) {
			result = delegate.onStartCommand(intent, flags, startId);
		} else {
			// A queued command answers START_NOT_STICKY now; the delegate's own return values
			// during replay are discarded.
			pendingCommands.add(new PendingCommand(intent, flags, startId));
			result = START_NOT_STICKY;
		}
		return result;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		if (delegate != null) {
			delegate.onTaskRemoved(rootIntent);
		}
	}

	@Override
	public void onTrimMemory(int level) {
		if (delegate != null) {
			delegate.onTrimMemory(level);
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		if (delegate != null) {
			return delegate.onUnbind(intent);
		} else {
			return super.onUnbind(intent);
		}
	}

	/**
	 * Holds the onStartCommand arguments so they can be replayed unchanged once the delegate
	 * exists.
	 */
	public static class PendingCommand {
		public final Intent intent;
		public final int flags;
		public final int startId;

		public PendingCommand(Intent intent, int flags, int startId) {
			this.intent = intent;
			this.flags = flags;
			this.startId = startId;
		}
	}
}
