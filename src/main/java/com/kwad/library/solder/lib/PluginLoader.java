/*
 * Takes a plugin task from start to a loaded plugin. execute checks cancellation, reuses a plugin
 * already loaded under the same id, picks a matching local version or runs the environment's
 * updater, then calls loadPlugin to install and load the file. Each outcome goes through a small
 * static helper that sets the task's numeric state and forwards the event to the environment's
 * listener. Loaded plugins are kept in a concurrent map keyed by plugin id, shared by every task
 * run on this loader.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.PluginEnvironment;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginManager2;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.update.PluginSource;
import com.kwad.library.solder.lib.update.PluginVersion;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.xfm.og.GfKj;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.util.crypto.oooO000;

public final class PluginLoader implements PluginManager2 {
	private final ConcurrentHashMap<String, PluginInfo> loadedPlugins = new ConcurrentHashMap<>();
	private final Context mContext;
	
	public PluginLoader(Context context) {
		mContext = context.getApplicationContext();
	}
	
	/**
	 * Null or not-yet-loaded plugins are skipped, so the cache only holds entries that passed
	 * isLoaded when they were added.
	 */
	private synchronized void cachePlugin(String pluginId, PluginInfo pluginInfo) {
		if (pluginInfo != null && pluginInfo.isLoaded()) {
			loadedPlugins.put(pluginId, pluginInfo);
		}
	}
	
	@Override
	public final synchronized PluginInfo getLoadedPlugin(String pluginId) {
		PluginInfo plugin = loadedPlugins.get(pluginId);
		if (plugin != null && !plugin.isLoaded()){
			plugin = null;
		}
		return plugin;
	}

	/**
	 * Sets state 7 and notifies the listener's onDeleted; loadPlugin calls this first, before it
	 * looks at any file.
	 */
	private static void onDeleted(PluginTask task) {
		new StringBuilder(oooO000.oooO000(new byte[]{}, 147)).append(task.getState());
		task.setState(7);
		task.getEnvironment().getListener().onDeleted(task);
	}

	private static void onStarted(PluginTask task) {
		new StringBuilder(oooO000.oooO000(new byte[]{}, 165)).append(task.getState());
		task.getEnvironment().getListener().onStarted(task);
	}
	
	private static void onCanceled(PluginTask task) {
		new StringBuilder(GfKj.oooO000(new byte[]{}, 231)).append(task.getState());
		task.setState(0);
		task.getEnvironment().getListener().onCanceled(task);
	}
	
	private static void onInstalled(PluginTask task) {
		new StringBuilder(GfKj.oooO000(new byte[]{}, 245)).append(task.getState());
		// State 8 lasts only briefly, since execute then calls onSuccess, which sets state 5.
		task.setState(8);
		task.getEnvironment().getListener().onInstalled(task);
	}
	
	private static void onError(PluginTask task, PluginError error) {
		new StringBuilder(GfKj.oooO000(new byte[]{}, 82)).append(task.getState());
		task.setState(6);
		task.setError(error);
		task.getEnvironment().getListener().onError(task, error);
	}
	
	private static void onSuccess(PluginTask task, PluginInfo plugin) {
		new StringBuilder(GfKj.oooO000(new byte[]{}, 21)).append(task.getState());
		task.setState(5);
		task.getEnvironment().getListener().onSuccess(task, plugin);
	}
	
	/**
	 * Returns a loaded plugin by one of three routes: the cached instance for this id, an
	 * installed copy in the store that still verifies, or a fresh install from the task's URL. The
	 * check that the URL's file exists comes first, so LoadError 3001 is thrown even when a cached
	 * copy exists. Every route that returns calls onInstalled.
	 */
	private PluginInfo loadPlugin(PluginTask task) throws PluginError.InstallError, PluginError.LoadError {
		//准备阶段
		onDeleted(task);
		
		PluginInfo plugin = task.createPlugin(task.getPluginUrl()).withSource(task.getPluginSource());
		String pluginUrl = plugin.getFilePath();
		File originFile = new File(pluginUrl);
		
		//pluginUrl 原始文件目录
		new StringBuilder(GfKj.oooO000(new byte[]{}, 216)).append(task.getPluginId()).append(GfKj.oooO000(new byte[]{}, 66)).append(pluginUrl);
		PluginEnvironment env = task.getEnvironment();
		if (!originFile.exists()) {
			throw new PluginError.LoadError(GfKj.oooO000(new byte[]{}, 72), 3001);
		}
		
		final String pluginId = task.getPluginId();
		final String version = task.getVersion();
		// 检查该插件是否已经加载
		PluginInfo plugin2 = getLoadedPlugin(pluginId);
		
		if (plugin2 != null) {
			new StringBuilder(oooO000.oooO000(new byte[]{}, 82)).append(version);
			onInstalled(task);
			return plugin2;
		}
		
		// from install
		plugin.setId(pluginId);
		plugin.setVersion(version);
		// isVerified is false under force update, when the stored file is missing, or when a given
		// MD5 differs, in which case the file is also removed; only a matching copy is reused
		// here.
		if (env.getPluginStore().isVerified(pluginId, version, task.getMd5())) {
			// 如果已经存在，并且不存在插件强制更新的话。。
			String path = env.getPluginStore().getPluginFilePath(pluginId, version);
			if (FileUtils.pathExists(path)) {
				//如果存在该插件，取出该插件
				new StringBuilder(GfKj.oooO000(new byte[]{}, 236)).append(pluginId);
				//设置插件的安装路径
				plugin.setInstallPath(path);
				plugin.load(mContext, path);
				
				cachePlugin(pluginId,plugin);
				
				onInstalled(task);
				return plugin;
			}
		}
		
		// not installed before
		new StringBuilder(GfKj.oooO000(new byte[]{}, 148)).append(pluginId);
		
		//安装插件
		String installPath = env.getPluginStore().install(plugin);
		//保存插件的安装路径
		plugin.setInstallPath(installPath);
		plugin.load(mContext, installPath);

		cachePlugin(pluginId, plugin);
		
		// Only source files ending with the configured suffix are deleted, which is the suffix
		// PluginStorage.createCacheFile gives its cache files. If install renamed the file,
		// nothing is left at this path.
		if (pluginUrl.endsWith((env.getStorageConfig().getFileSuffix()))) {
			//path 为下载更新的包的路径,临时文件删除
			FileUtils.delete(pluginUrl);
		}
		onInstalled(task);
		return plugin;
	}
	
	@Override
	public final void execute(@NonNull PluginTask task) {
		new StringBuilder(oooO000.oooO000(new byte[]{}, 89)).append(task.getPluginId());
		String msg = oooO000.oooO000(new byte[]{}, 171);
		task.setMessage(msg);
		onStarted(task);
		
		if (task.isCanceled()) {
			onCanceled(task);
			return;
		}
		
		// 1. check if this plugin is already loaded.
		PluginInfo loaded = loadedPlugins.get(task.getPluginId());
		if (loaded != null && loaded.isLoaded()) {
			task.setPlugin(loaded);
			String path = loaded.getFilePath();
			new StringBuilder(GfKj.oooO000(new byte[]{}, 102)).append(task.getPluginId()).append(GfKj.oooO000(new byte[]{}, 108)).append(path);
			onSuccess(task, loaded);
			return;
		}
		
		// 2. do update check
		PluginSource pluginSource = task.getPluginSource();
		if (pluginSource == null) {
			onError(task, new PluginError.LoadError(GfKj.oooO000(new byte[]{}, 153), 2006));
			return;
		}
		
		// find matching version
		List<PluginVersion> versions = task.getLocalVersions();
		PluginVersion match = null;
		if (versions != null && !versions.isEmpty()) {
			// Keeps the entry whose version equals the task's version and deletes every other
			// local version from the store. If several entries match, the last one wins. Example:
			// with task version "3" and local versions "1", "3", "4", versions "1" and "4" are
			// deleted and "3" is used.
			for (PluginVersion version : versions) {
				// 选择一个当前版本匹配的插件
				if (task.getVersion().equals(version.version)) {
					match = version;
				} else {
					//删除其他版本
					task.getEnvironment().getPluginStore().deleteVersion(task.getPluginId(), version.version);
				}
			}
		}
		
		if (match == null) {
			// Off Wi-Fi, the task fails if the source allows downloads only on Wi-Fi, or allows
			// retries only on Wi-Fi and the retry count is above 0. A first attempt under
			// onlyWifiRetry still goes ahead on mobile data.
			if (!NetworkUtils.isWifiConnected(mContext) && (pluginSource.onlyWifiDownload || (pluginSource.onlyWifiRetry && task.getRetryCount() > 0))) {
				// cancel if not wifi
				onError(task, new PluginError.NotWifiDownloadError(oooO000.oooO000(new byte[]{}, 241), 2007));
				return;
			}
			
			// update check
			try {
				// A false result ends execute without a final callback, and a thrown error becomes
				// UpdateError 2006. On true, the state check below requires the updater to have
				// left the task in state 2, 3 or 4.
				if (!task.getEnvironment().getUpdater().checkUpdate(task)) {
					// no need to load anyway
					return;
				}
			} catch (final Throwable e) {
				onError(task, new PluginError.UpdateError(e, 2006));
				return;
			}
		} else {
			String localFilePath = task.getEnvironment().getPluginStore().getPluginFilePath(match.pluginId, match.version);
			new StringBuilder(GfKj.oooO000(new byte[]{}, 144)).append(localFilePath);
			task.setPluginUrl(localFilePath);
			task.setLocalPath(localFilePath);
			task.setState(2);
			task.setVersion(match.version);
		}
		
		int state = task.getState();
		if (state != 2 && state != 3 &&
				state != 4) {
			onError(task, new PluginError.InstallError(oooO000.oooO000(new byte[]{}, 47), 2002));
		} else {
			// 3. install & load
			String pluginUrl = task.getPluginUrl();
			new StringBuilder(GfKj.oooO000(new byte[]{}, 96)).append(task.getPluginId()).append(oooO000.oooO000(new byte[]{}, 53)).append(pluginUrl);
			
			if (TextUtils.isEmpty(pluginUrl)) {
				onError(task, new PluginError.LoadError(oooO000.oooO000(new byte[]{}, 41), 2009));
				return;
			}
			
			// A cancel requested during the update check is honoured here, before any file is
			// installed.
			if (task.isCanceled()) {
				onCanceled(task);
				return;
			}
			
			PluginInfo loadedPlugin;
			try {
				loadedPlugin = loadPlugin(task);
				task.setPlugin(loadedPlugin);
				new StringBuilder(GfKj.oooO000(new byte[]{}, 186)).append(task.getPluginId()).append(GfKj.oooO000(new byte[]{}, 48)).append(pluginUrl);
				onSuccess(task, loadedPlugin);
			} catch (PluginError.InstallError | PluginError.LoadError e) {
				onError(task, e);
			} catch (Throwable e) {
				// 捕获所有错误，防止崩溃
				SolderLog.e(oooO000.oooO000(new byte[]{}, 78), new StringBuilder(oooO000.oooO000(new byte[]{}, 148)).append(pluginUrl).toString(), e);
				onError(task, new PluginError.InstallError(new StringBuilder(GfKj.oooO000(new byte[]{}, 201)).append(e.getMessage()).toString(), 4004));
			}
		}
	}
	
}
