/*
 * Keeps a single counter jI with its timestamp jH in a JSON string that af stores, read by Pt and
 * written by ae. m increments jI while jH formats to the same text as now under hh. Otherwise it
 * restarts jI at 1 and moves jH to now. dg reads the count back, returning 0 when nothing is
 * stored, when parsing fails or when jH is from another period.
 */
package com.kwad.components.ad.interstitial.d;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.utils.af;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
   private static SimpleDateFormat hh = new SimpleDateFormat(StringDecryptKt.decrypt2(new byte[]{}, 65));
   public long jH = -1L;
   public int jI = 0;

   // True when both timestamps are set and format to the same text with hh.
   private static boolean b(long firstMillis, long secondMillis) {
      if (firstMillis > 0L && secondMillis > 0L) {
         String first;
         try {
            first = hh.format(new Date(firstMillis));
         } catch (Exception e) {
            c.printStackTrace(e);
            return false;
         }

         String second;
         try {
            second = hh.format(new Date(secondMillis));
         } catch (Exception e) {
            c.printStackTrace(e);
            return false;
         }

         return first.equals(second);
      } else {
         return false;
      }
   }

   public static void m(Context context) {
      String json = af.Pt();
      a record = new a();
      if (TextUtils.isEmpty(json)) {
         // The first call, with nothing stored, writes jI=1 stamped with the current time.
         record.jI = 1;
         record.jH = System.currentTimeMillis();
         af.ae(context, record.toJson().toString());
         return;
      }

      // A parse failure skips the write, so the stored string stays as it was and this call is not
      // counted.
      try {
         record.parseJson(new JSONObject(json));
         if (b(record.jH, System.currentTimeMillis())) {
            ++record.jI;
         } else {
            record.jI = 1;
            record.jH = System.currentTimeMillis();
         }
         af.ae(context, record.toJson().toString());
      } catch (Exception e) {
         c.printStackTrace(e);
      }
   }

   public static int dg() {
      String json = af.Pt();
      if (TextUtils.isEmpty(json)) {
         return 0;
      } else {
         a record = new a();

         JSONObject object;
         try {
            object = new JSONObject(json);
            record.parseJson(object);
         } catch (Exception e) {
            c.printStackTrace(e);
            return 0;
         }

         // The period is checked on read as well: e.g. a stored jI=4 whose jH is from an earlier
         // period yields 0, although storage keeps 4 until m runs again.
         return b(record.jH, System.currentTimeMillis()) ? record.jI : 0;
      }
   }
}
