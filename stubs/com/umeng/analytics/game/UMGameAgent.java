// Stand-in for the Umeng game analytics SDK: no upload; each payment goes to the Android log under the tag "Umeng".
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public final class UMGameAgent {
    public static void init(Context context) {
    }

    public static void pay(double money, double coin, int source) {
        Log.i("Umeng", "pay " + money + " " + coin + " " + source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        Log.i("Umeng", "pay " + money + " " + item + " " + number + " " + price + " " + source);
    }
}
