/*
 * Static entry points that forward analytics calls to the AnalyticsManager singleton. Event calls
 * also pass the Context held by AdSdkManager.getInstance4(), while profile, level, page, payment,
 * bonus and item calls pass their arguments straight through. trackEventJson first turns the text
 * of a flat JSON object into a string map with parseParams, and trackFirstLaunch sends only the
 * keys of its map. No state is kept here; each call fetches the singletons anew.
 */
package com.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import analytics.api.AnalyticsManager;
import ads.bridge.core.AdSdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Analytics {
	public static void trackEventWithLabel(String eventId, String label) {
		AnalyticsManager.getInstance().event(AdSdkManager.getInstance4().getContext(), eventId, label);
	}

	public static void trackEventValue(String eventId, HashMap<String, String> map, int val) {
		AnalyticsManager.getInstance().eventValue(AdSdkManager.getInstance4().getContext(), eventId, map, val);
	}

	public static void trackEventMap(String eventId, HashMap<String, String> map) {
		AnalyticsManager.getInstance().event(AdSdkManager.getInstance4().getContext(), eventId, map);
	}

	public static void trackEvent(String eventId) {
		AnalyticsManager.getInstance().event(AdSdkManager.getInstance4().getContext(), eventId);
	}

	public static void trackEventJson(String eventId, String json) {
		// Null or empty text sends nothing, but non-empty text that fails to parse still sends the
		// event, with an empty map.
		if (TextUtils.isEmpty(json)) return;
		HashMap<String, String> map = parseParams(json);
		AnalyticsManager.getInstance().event(AdSdkManager.getInstance4().getContext(), eventId, map);
	}

	public static void trackFirstLaunch(HashMap<String, String> map) {
		// Only the keys are sent, in HashMap iteration order, which is not defined, so {a=1, b=2}
		// becomes [a, b] or [b, a]. A null map throws here.
		Set<String> keys = map.keySet();
		ArrayList<String> filteredKeys = new ArrayList<>();
		filteredKeys.addAll(keys);
		AnalyticsManager.getInstance().setFirstLaunchEvent(AdSdkManager.getInstance4().getContext(), filteredKeys);
	}

	public static void signIn(String signInId) {
		AnalyticsManager.getInstance().profileSignIn(signInId);
	}

	public static void signInWithExtra(String signInId, String extraInfo) {
		AnalyticsManager.getInstance().profileSignIn(signInId, extraInfo);
	}

	public static void signOut() {
		AnalyticsManager.getInstance().profileSignOff();
	}

	public static void setPlayerLevel2(int level) {
		AnalyticsManager.getInstance().setPlayerLevel(level);
	}

	public static void startLevel2(String levelId) {
		AnalyticsManager.getInstance().startLevel(levelId);
	}

	public static void finishLevel2(String levelId, String reasonInfo) {
		AnalyticsManager.getInstance().finishLevel(levelId, reasonInfo);
	}

	public static void failLevel2(String levelId, String reasonInfo) {
		AnalyticsManager.getInstance().failLevel(levelId, reasonInfo);
	}

	public static void startPage(String pageId) {
		AnalyticsManager.getInstance().onPageStart(pageId);
	}

	public static void endPage(String pageId) {
		AnalyticsManager.getInstance().onPageEnd(pageId);
	}

	/**
	 * Arguments go through unchanged and in the same order; the pay overloads differ only by
	 * parameter list.
	 */
	public static void trackPayment(double userCurrency, String inGameCurrency, int quantity, double currencyAmount, int iacGotten) {
		AnalyticsManager.getInstance().pay(userCurrency, inGameCurrency, quantity, currencyAmount, iacGotten);
	}

	public static void trackPaymentWithCurrency(double amount, double amountIn, int iacGotten) {
		AnalyticsManager.getInstance().pay(amount, amountIn, iacGotten);
	}

	public static void trackBonus(double currencyAmount, int iacGotten) {
		AnalyticsManager.getInstance().bonus(currencyAmount, iacGotten);
	}

	public static void trackBonusItem(String itemType, int quantity, double currencyAmount, int iacGotten) {
		AnalyticsManager.getInstance().bonus(itemType, quantity, currencyAmount, iacGotten);
	}

	public static void trackBuy(String itemId, int purchases, double price) {
		AnalyticsManager.getInstance().buy(itemId, purchases, price);
	}

	public static void trackItemUse(String itemId, int uses, double iacFromUse) {
		AnalyticsManager.getInstance().use(itemId, uses, iacFromUse);
	}

	/**
	 * Copies each top-level name and its value from a JSON object into a map, so {"lvl":"3"} gives
	 * lvl=3. Text that is not a JSON object ends in the catch below.
	 */
	private static HashMap<String, String> parseParams(String data) {
		HashMap<String, String> map = new HashMap<>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject json = new JSONObject(data);
				JSONArray keys = json.names();
				// names() is null for an empty object
				if (keys != null) {
					for (int i = 0; i < keys.length(); i++) {
						map.put(keys.getString(i), json.getString(keys.getString(i)));
					}
				}
			}
		} catch (JSONException e) {
			// The error is only printed: the caller gets an empty map, or the pairs copied before
			// the failing key.
			e.printStackTrace();
		}
		return map;
	}
}
