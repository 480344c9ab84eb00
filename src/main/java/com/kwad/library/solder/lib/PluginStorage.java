/*
 * Keeps installed plugin files in a private app directory laid out as
 * root/pluginId/version/fileName, and creates download cache files in the app cache directory.
 * install moves or copies a source file into that layout after MD5 checks, while isVerified and
 * deleteVersion let the loader reuse or drop a version. Every MD5 check goes through verifyFile,
 * which removes a file whose digest differs from the expected one.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginStore;
import com.kwad.library.solder.lib.utils.Md5Util;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.StorageConfig;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.FileDigestUtils;
import com.xfm.og.GfKj;

import java.io.File;
import java.io.IOException;

import app.util.crypto.oooO000;

public final class PluginStorage implements PluginStore {
	private final File pluginDir;
	private final StorageConfig config;
	private final Context mContext;
	private final File cacheDir;
	
	public PluginStorage(Context context, StorageConfig config) {
		mContext = context.getApplicationContext();
		this.config = config;
		// Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it does not exist
		// yet.
		pluginDir = mContext.getDir(config.getDirName(), 0);
		cacheDir = mContext.getCacheDir();
	}
	
	private String getPluginRoot() {
		return pluginDir.getAbsolutePath();
	}
	
	private String buildPath(String pluginId, String pluginVersion) {
		// Gives the version directory, one level above the file from getPluginFilePath, so
		// deleteVersion removes that whole directory.
		return getPluginRoot() + File.separator + pluginId + File.separator + pluginVersion;
	}
	
	@Nullable
	private String getInstallPath(PluginInfo info) {
		return getPluginFilePath(info.getId(), info.getVersion());
	}
	
	private static void delete(String path) {
		FileUtils.delete(path);
	}
	
	// 校验失败时总是删除文件
	private boolean verifyFile(String filePath, String expectMD5, boolean delete) {
		if (!FileUtils.fileExists(filePath)) {
			return false;
		}
		
		// With an empty expected MD5 the digest check is skipped, so any existing file counts as
		// valid.
		if (TextUtils.isEmpty(expectMD5)) {
			return true;
		}
		
		String realMD5 = FileDigestUtils.getFileMd5(filePath);
		
		if (!TextUtils.equals(expectMD5, realMD5)) {
			new StringBuilder(GfKj.oooO000(new byte[]{}, 51)).append(expectMD5).append(oooO000.oooO000(new byte[]{}, 204)).append(filePath);
			delete(filePath);
			return false;
		}
		return true;
	}
	
	@Override
	public final void deleteVersion(String pluginId, String version) {
		File filePath = new File(buildPath(pluginId, version));
		if (!filePath.exists()) {
			return;
		}
		FileUtils.deleteRecursively(filePath);
	}
	
	@Override
	public final String getPluginFilePath(String id, String version) {
		return getPluginRoot() + File.separator + id + File.separator + version + File.separator + config.getFileName();
	}
	
	/**
	 * Returns the destination path from getPluginFilePath. An existing destination is reused when
	 * force update is off and it verifies. Otherwise the source at the plugin's file path must
	 * exist (3001) and match its MD5 (3003). It is then renamed into place, or, if the rename
	 * fails, copied after a free-space check (3005) and deleted afterwards (3004 on failure).
	 */
	@Override
	public final String install(PluginInfo pluginInfo) throws PluginError.InstallError {
		//安装的目标路径
		String dest = getInstallPath(pluginInfo);
		
		File toFile;
		
		if (TextUtils.isEmpty(dest)) {
			throw new PluginError.InstallError(oooO000.oooO000(new byte[]{}, 223), 3006);
		} else {
			new StringBuilder(oooO000.oooO000(new byte[]{}, 228)).append(pluginInfo.getId()).append(oooO000.oooO000(new byte[]{}, 78)).append(dest);
			toFile = new File(dest);
		}
		
		// A destination that fails its MD5 check is deleted by verifyFile here, and install
		// carries on with the source.
		if (toFile.exists() && !config.isForceUpdate() && verifyFile(toFile.getAbsolutePath(), pluginInfo.getMd5(), true)) {
			// 如果插件已经校验过了，安装路径是有效路径，并且不进行强制更新的话 直接使用.
			return dest;
		}
		
		String installPath = pluginInfo.getFilePath();
		new StringBuilder(oooO000.oooO000(new byte[]{}, 231)).append(pluginInfo.getId()).append(oooO000.oooO000(new byte[]{}, 29)).append(installPath);
		
		//原文件
		File fromFile = new File(installPath);
		if (!fromFile.exists()) {
			throw new PluginError.InstallError(oooO000.oooO000(new byte[]{}, 216), 3001);
		}
		
		new StringBuilder(GfKj.oooO000(new byte[]{}, 159)).append(pluginInfo.getId());
		if (!verifyFile(installPath, pluginInfo.getMd5(), true)) {
			new StringBuilder(oooO000.oooO000(new byte[]{}, 224)).append(pluginInfo.getMd5()).append(GfKj.oooO000(new byte[]{}, 106)).append(installPath);
			throw new PluginError.InstallError(new StringBuilder(oooO000.oooO000(new byte[]{}, 61)).append(pluginInfo.getMd5()).append(GfKj.oooO000(new byte[]{}, 5)).append(installPath).toString(), 3003);
		}
		
		// A rename moves the file without copying. It can fail, for example across file systems,
		// and then the copy path below is used.
		if (fromFile.renameTo(toFile)) {
			new StringBuilder(GfKj.oooO000(new byte[]{}, 149)).append(pluginInfo.getId());
			return dest;
		}
		
		try {
			//检查磁盘空间
			checkFreeSpace();
		} catch (Throwable e) {
			SolderLog.e(GfKj.oooO000(new byte[]{}, 238), e);
			throw new PluginError.InstallError(e, 3005);
		}
		
		try {
			FileUtils.copyFile(fromFile, toFile);
			// delete temp file
			FileUtils.deleteRecursively(fromFile);
		} catch (Throwable e) {
			SolderLog.e(oooO000.oooO000(new byte[]{}, 189), e);
			throw new PluginError.InstallError(e, 3004);
		}
		
		return dest;
	}
	
	@Override
	public final void deletePlugin(String pluginId) {
		File filePath = new File(getPluginDir(pluginId));
		if (!filePath.exists()) {
			return;
		}
		FileUtils.deleteRecursively(filePath);
	}
	
	@Override
	public final String getPluginDir(@NonNull String pluginId) {
		return getPluginRoot() + File.separator + pluginId;
	}
	
	@Override
	public final File createCacheFile(String url, boolean permanent) throws IOException {
		// Returns null when the URL or its MD5 is null. A permanent file is named from the URL's
		// MD5 plus the configured suffix, so the same URL always maps to the same cache file,
		// which is reused if present. A non-permanent file gets a unique temp name built from the
		// MD5 and the current time.
		if (url == null) {
			return null;
		}
		
		String md5 = Md5Util.getMD5(url);
		
		if (md5 == null) {
			return null;
		}
		
		if (permanent) {
			StringBuilder sb = new StringBuilder();
			sb.append(md5);
			// 对于固有文件，给个后缀
			String suffix = config.getFileSuffix();
			if (suffix != null) {
				sb.append(suffix);
			}
			File f = new File(cacheDir, sb.toString());
			// Returns null when the file is absent and createNewFile reports that it could not
			// create it.
			return (f.exists() || f.createNewFile()) ? f : null;
		} else {
			// When the configured suffix is null, createTempFile uses ".tmp".
			return File.createTempFile(md5 + System.currentTimeMillis(), config.getFileSuffix(), cacheDir);
		}
	}
	
	@Override
	public final void checkFreeSpace() throws IOException {
		// The threshold is 10,000,000 bytes on the file system that holds the plugin directory, so
		// 9,999,999 free bytes already fails.
		long minSize = 10000000L;
		long freeSpace = pluginDir.getFreeSpace();
		if (freeSpace < minSize) {
			throw new IOException(GfKj.oooO000(new byte[]{}, 6));
		}
	}
	
	@Override
	public final boolean isVerified(String pluginId, String version, String md5) {
		// Under force update nothing counts as verified, so the loader always installs again from
		// the task's file.
		if (config.isForceUpdate()) {
			return false;
		}
		String filePath = getPluginFilePath(pluginId, version);
		return verifyFile(filePath,md5,true);
	}
}
