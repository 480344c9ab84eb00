/*
 * Checks that the host app declares what this SDK needs by asking the PackageManager to resolve
 * explicit intents for known classes. checkEnvironment runs the permission check first, then the
 * three ad activities, then the download service, and stops at the first failure. Each method logs
 * its own failure and returns false instead of throwing, so callers only ever get a boolean. The
 * activity and service class names come from CustomPkgConstants and are loaded by reflection.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class ManifestChecker {
	// Verifies the required permissions, ad activities and download service are declared.
	public static boolean checkEnvironment(Context context) {
		try {
			if (!checkPermissions(context)) {
				return false;
			}
			// Class.forName throws if a named class is absent from the app, and the catch below
			// turns that into a false result. The || chain stops at the first activity that fails
			// to resolve.
			if (!checkActivities(context, Class.forName(CustomPkgConstants.getADActivityName()))
					|| !checkActivities(context, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
					|| !checkActivities(context, Class.forName(CustomPkgConstants.getLandscapeADActivityName()))) {
				return false;
			}

			Class<?> s = Class.forName(CustomPkgConstants.getDownLoadServiceName());
			if (!checkServices(context, s)) {
				return false;
			}

 		} catch (Throwable t) {
			// Any failure here, whether a missing class or a PackageManager error, is logged with
			// its cause.
			GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 151), t);
			return false;
		}
		return true;
	}

	/**
	 * Each class gets its own explicit Intent, and a null ResolveInfo is taken to mean the service
	 * is not declared. The loop returns false at the first such class, and an empty argument list
	 * returns true.
	 */
	public static boolean checkServices(Context context, Class<?>... services) {
		try {
			for (Class<?> s : services) {
				Intent intent = new Intent();
				intent.setClass(context, s);
				ResolveInfo info = context.getPackageManager()
				.resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY);
				if (info == null) {
					GDTLogger.e(String.format(StringDecryptKt.decrypt2(new byte[]{}, 223), s.getName()));
					return false;
				}
			}
		} catch (Throwable t) {
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 0), t);
			return false;
		}
		return true;
	}

	public static boolean checkPermissions(Context context) {

		try {
			String[] Permissions={};
			for (int i = 0; i < Permissions.length; i++) {
				String p = Permissions[i];
				// checkCallingOrSelfPermission reports DENIED only when neither the calling
				// process nor this app holds the permission.
				if (context.checkCallingOrSelfPermission(p) == PackageManager.PERMISSION_DENIED) {
					GDTLogger.e(String.format(StringDecryptKt.decrypt2(new byte[]{}, 0), p));
					return false;
				}
			}
		} catch (Throwable t) {
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 86), t);
			return false;
		}
		return true;
	}

	/**
	 * Mirrors checkServices but resolves activities. It logs the first class that does not resolve
	 * and returns false.
	 */
	public static boolean checkActivities(Context context, Class<?>... activities) {
		try {
			for (int i = 0; i < activities.length; i++) {
				Intent intent = new Intent();
				intent.setClass(context, activities[i]);
				ResolveInfo info = context.getPackageManager()
						.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
				if (info == null) {
					GDTLogger
							.e(String.format(StringDecryptKt.decrypt2(new byte[]{}, 140),
									activities[i].getName()));
					return false;
				}
			}
		} catch (Throwable t) {
			GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 9), t);
			return false;
		}
		return true;
	}
}
