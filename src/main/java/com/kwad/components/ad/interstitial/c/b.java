/*
 * Keeps two counters, jF and jG, in one JSON string that af stores, read by Pp and written by Z. k
 * and l each bump their own counter while the stored timestamp hi formats to the same text as now
 * under hh. Otherwise they restart that counter at 1, zero the other one and move hi to now. de
 * and df return jF and jG without checking hi, and give 0 when nothing is stored or the text fails
 * to parse.
 */
package com.kwad.components.ad.interstitial.c;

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
public class b extends com.kwad.sdk.core.response.a.a {
   private static SimpleDateFormat hh = new SimpleDateFormat(StringDecryptKt.decrypt2(new byte[]{}, 119));
   public long hi = -1L;
   public int jF = 0;
   public int jG = 0;

   // True when both timestamps are set and format to the same text with hh.
   private static boolean b(long firstMillis, long secondMillis) {
      // A timestamp still at its default of -1 fails this test, so a record that was never stamped
      // always counts as stale.
      if (firstMillis > 0L && secondMillis > 0L) {
         String first;
         try {
            first = hh.format(new Date(firstMillis));
         } catch (Exception e) {
            c.printStackTraceOnly(e);
            return false;
         }

         String second;
         try {
            second = hh.format(new Date(secondMillis));
         } catch (Exception e) {
            c.printStackTraceOnly(e);
            return false;
         }

         return first.equals(second);
      } else {
         return false;
      }
   }

   public static void k(Context context) {
      String json = af.Pp();
      b record = new b();
      // With nothing stored, the new record starts with jF at 1, jG at its default of 0 and hi at
      // now.
      if (TextUtils.isEmpty(json)) {
         record.jF = 1;
         record.hi = System.currentTimeMillis();
         af.Z(context, record.toJson().toString());
         return;
      }

      // Because the write below sits inside the try, a parse failure leaves the stored string and
      // both counts unchanged.
      try {
         record.parseJson(new JSONObject(json));
         if (b(record.hi, System.currentTimeMillis())) {
            ++record.jF;
         } else {
            record.jF = 1;
            // Zeroing jG keeps both counters tied to the same hi; e.g. a stored jF=3, jG=2 from
            // another period becomes jF=1, jG=0.
            record.jG = 0;
            record.hi = System.currentTimeMillis();
         }
         af.Z(context, record.toJson().toString());
      } catch (Exception e) {
         c.printStackTraceOnly(e);
      }
   }

   public static void l(Context context) {
      String json = af.Pp();
      b record = new b();
      if (TextUtils.isEmpty(json)) {
         record.jG = 1;
         record.hi = System.currentTimeMillis();
         af.Z(context, record.toJson().toString());
         return;
      }

      try {
         record.parseJson(new JSONObject(json));
         if (b(record.hi, System.currentTimeMillis())) {
            ++record.jG;
         } else {
            record.jG = 1;
            // Mirrors k: a stale record such as jF=5, jG=1 becomes jG=1, jF=0 with hi set to now.
            record.jF = 0;
            record.hi = System.currentTimeMillis();
         }
         af.Z(context, record.toJson().toString());
      } catch (Exception e) {
         c.printStackTraceOnly(e);
      }
   }

   public static int de() {
      String json = af.Pp();
      if (TextUtils.isEmpty(json)) {
         return 0;
      } else {
         b record = new b();

         JSONObject object;
         try {
            object = new JSONObject(json);
            record.parseJson(object);
         } catch (Exception e) {
            c.printStackTraceOnly(e);
            return 0;
         }

         // hi is not compared with the current time here, so a count from an earlier period is
         // returned until k or l rewrites the record.
         return record.jF;
      }
   }

   public static int df() {
      String json = af.Pp();
      if (TextUtils.isEmpty(json)) {
         return 0;
      } else {
         b record = new b();

         JSONObject object;
         try {
            object = new JSONObject(json);
            record.parseJson(object);
         } catch (Exception e) {
            c.printStackTraceOnly(e);
            return 0;
         }

         return record.jG;
      }
   }
}
