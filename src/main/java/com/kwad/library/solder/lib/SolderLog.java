/*
 * Formats error logs for the plugin loader and passes them to AppLog2.logError. Each overload
 * builds its message from a fixed prefix, the sub-tag, the message and extra information, and
 * getExtraInfo returns an empty string.
 */
package com.kwad.library.solder.lib;

import app.log.AppLog2;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

public final class SolderLog {
	
	private static String buildMessage(String subTag, String message) {
		return new StringBuilder(oooO000.oooO000(new byte[]{}, 47)).append(subTag).append(GfKj.oooO000(new byte[]{}, 34)).append(message).append(GfKj.oooO000(new byte[]{}, 149)).append(getExtraInfo()).toString();
		
	}
	
	public static void e(String subTag,String message){
		AppLog2.logError(GfKj.oooO000(new byte[]{}, 164), buildMessage(subTag, message), null);
	}
	
	public static void e(String subTag,Throwable t){
		// This overload logs an empty message.
		AppLog2.logError(oooO000.oooO000(new byte[]{}, 98), buildMessage(subTag,""),t);
	}
	
	public static void e(String subTag, String message, Throwable t){
		AppLog2.logError(oooO000.oooO000(new byte[]{}, 116), buildMessage(subTag, message),t);
	}
	
	private static String getExtraInfo() {
		return "";
	}
}
