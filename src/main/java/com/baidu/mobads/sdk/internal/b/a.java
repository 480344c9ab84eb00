/*
 * Answers resource lookups sent through the ad event listener interface: run reads a string key
 * from the event's data map, chooses one of four lookup methods by the event's type, and writes
 * the resulting Integer (or null) back into that same map under a result key. Only the first
 * lookup, a, maps keys to drawable ids, by testing the key against a fixed chain of decoded
 * strings. The other three lookups give null for every key. The nested a_2 class holds a separate
 * set of decoded string constants that this listener does not read.
 */
package com.baidu.mobads.sdk.internal.b;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.xfm.og.StringDecoder;

import java.util.Map;

import app.util.crypto.StringDecryptKt;

/**
 * Keeps no instance state, so one instance can serve any number of events; each call to run only
 * touches the map of the event it is given.
 */
public class a implements IOAdEventListener {
  
  // Maps an icon key to its bundled drawable resource, or null when unknown.
  private Integer a(String stringKey) {
    // Branches are tested top to bottom and the first decoded string equal to the key wins, so
    // moving a branch changes which drawable a key gets if two branches ever decode to the same
    // text. Every comparison decodes its string afresh on each call, so a key matched near the end
    // of the chain pays for all the decodes before it.
    if (StringDecryptKt.decrypt2(new byte[]{}, 27).equals(stringKey)) {
      return R.drawable.bd_bg_blur_white;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 204).equals(stringKey)) {
      return R.drawable.bd_bg_app_icon;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 70).equals(stringKey)) {
      return R.drawable.bd_bg_hot_recommendation;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 111).equals(stringKey)) {
      return R.drawable.bd_bg_black_round_rectangle;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 144).equals(stringKey)) {
      return R.drawable.bd_bg_red_rect;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 14).equals(stringKey)) {
      return R.drawable.bd_bg_red_circle;
    } else if (StringDecoder.decrypt(new byte[]{}, 75).equals(stringKey)) {
      return R.drawable.bd_bg_red_ribbon_rect;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 180).equals(stringKey)) {
      return R.drawable.bd_bg_red_ribbon_circle;
    } else if (StringDecoder.decrypt(new byte[]{}, 21).equals(stringKey)) {
      return R.drawable.bd_ic_video_play;
    } else if (StringDecoder.decrypt(new byte[]{}, 132).equals(stringKey)) {
      return R.drawable.bd_ic_stars;
    } else if (StringDecoder.decrypt(new byte[]{}, 21).equals(stringKey)) {
      return R.drawable.bd_ic_fallback;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 35).equals(stringKey)) {
      return R.drawable.bd_ic_guide_circle;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 241).equals(stringKey)) {
      return R.drawable.bd_ic_guide_finger;
    } else if (StringDecoder.decrypt(new byte[]{}, 215).equals(stringKey)) {
      return R.drawable.bd_ic_white_play;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 119).equals(stringKey)) {
      return R.drawable.bd_ic_white_pause;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 141).equals(stringKey)) {
      return R.drawable.bd_ic_white_apo;
    } else if (StringDecoder.decrypt(new byte[]{}, 125).equals(stringKey)) {
      return R.drawable.bd_ic_white_dl;
    } else if (StringDecoder.decrypt(new byte[]{}, 99).equals(stringKey)) {
      return R.drawable.bd_ic_white_link;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 46).equals(stringKey)) {
      return R.drawable.bd_ic_white_fullscreen_shrink;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 238).equals(stringKey)) {
      return R.drawable.bd_ic_white_fullscreen_stretch;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 154).equals(stringKey)) {
      return R.drawable.bd_ic_black_cross;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 143).equals(stringKey)) {
      return R.drawable.bd_ic_white_cross_dark_round;
    } else if (StringDecoder.decrypt(new byte[]{}, 2).equals(stringKey)) {
      return R.drawable.bd_rsp_big_red_heart;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 2).equals(stringKey)) {
      return R.drawable.bd_rsp_small_red_heart;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 208).equals(stringKey)) {
      return R.drawable.bd_ic_gray_cross;
    } else if (StringDecoder.decrypt(new byte[]{}, 19).equals(stringKey)) {
      return R.drawable.bd_ic_light_gray_cross;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 223).equals(stringKey)) {
      return R.drawable.bd_ic_white_cross;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 104).equals(stringKey)) {
      return R.drawable.bd_ic_gray_complaints;
    } else if (StringDecoder.decrypt(new byte[]{}, 38).equals(stringKey)) {
      return R.drawable.bd_ic_gray_low_quality;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 194).equals(stringKey)) {
      return R.drawable.bd_ic_gray_repeat;
    } else if (StringDecoder.decrypt(new byte[]{}, 111).equals(stringKey)) {
      return R.drawable.bd_ic_gray_unlike;
    } else if (StringDecoder.decrypt(new byte[]{}, 152).equals(stringKey)) {
      return R.drawable.bd_ic_white_ad_logo_gray_bg;
    } else if (StringDecoder.decrypt(new byte[]{}, 183).equals(stringKey)) {
      return R.drawable.bd_ic_white_bqt_logo_gray_bg;
    } else if (StringDecoder.decrypt(new byte[]{}, 193).equals(stringKey)) {
      return R.drawable.bd_ic_white_shake_gesture;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 119).equals(stringKey)) {
      return R.drawable.bd_ic_arrow_up;
    } else if (StringDecoder.decrypt(new byte[]{}, 35).equals(stringKey)) {
      return R.drawable.bd_ic_blue_no_ad;
    } else if (StringDecoder.decrypt(new byte[]{}, 113).equals(stringKey)) {
      return R.drawable.bd_ic_fallback_gray;
    } else if (StringDecoder.decrypt(new byte[]{}, 55).equals(stringKey)) {
      return R.drawable.bd_ic_gift_box;
    } else if (StringDecoder.decrypt(new byte[]{}, 33).equals(stringKey)) {
      return R.drawable.bd_ic_gift_ribbon;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 202).equals(stringKey)) {
      return R.drawable.bd_ic_gold_star;
    } else if (StringDecoder.decrypt(new byte[]{}, 50).equals(stringKey)) {
      return R.drawable.bd_ic_gray_left_quot;
    } else if (StringDecoder.decrypt(new byte[]{}, 193).equals(stringKey)) {
      return R.drawable.bd_ic_gray_right_quot;
    } else if (StringDecoder.decrypt(new byte[]{}, 237).equals(stringKey)) {
      return R.drawable.bd_ic_gray_star;
    } else if (StringDecoder.decrypt(new byte[]{}, 6).equals(stringKey)) {
      return R.drawable.bd_ic_half_gold_star;
    } else if (StringDecoder.decrypt(new byte[]{}, 12).equals(stringKey)) {
      return R.drawable.bd_ic_orange_cross;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 55).equals(stringKey)) {
      return R.drawable.bd_ic_twist_phone;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 84).equals(stringKey)) {
      return R.drawable.bd_ic_white_ad_logo;
    } else if (StringDecoder.decrypt(new byte[]{}, 191).equals(stringKey)) {
      return R.drawable.bd_ic_white_answer_error;
    } else if (StringDecoder.decrypt(new byte[]{}, 10).equals(stringKey)) {
      return R.drawable.bd_ic_white_answer_right;
    } else if (StringDecoder.decrypt(new byte[]{}, 8).equals(stringKey)) {
      return R.drawable.bd_ic_white_cross_in_circle;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 159).equals(stringKey)) {
      return R.drawable.bd_ic_black_arrow_left;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 74).equals(stringKey)) {
      return R.drawable.bd_ic_black_three_points;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 219).equals(stringKey)) {
      return R.drawable.bd_ic_gray_ad;
    } else if (StringDecoder.decrypt(new byte[]{}, 91).equals(stringKey)) {
      return R.drawable.bd_ic_gray_ad_logo;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 238).equals(stringKey)) {
      return R.drawable.bd_ic_gray_bqt_logo;
    } else if (StringDecoder.decrypt(new byte[]{}, 83).equals(stringKey)) {
      return R.drawable.bd_ic_gray_cross_black_round;
    } else if (StringDecoder.decrypt(new byte[]{}, 194).equals(stringKey)) {
      return R.drawable.bd_ic_gray_cross_white_oval;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 203).equals(stringKey)) {
      return R.drawable.bd_ic_gray_logo;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 182).equals(stringKey)) {
      return R.drawable.bd_ic_slide_arrow_duplicate;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 98).equals(stringKey)) {
      return R.drawable.bd_ic_slide_arrow_point;
    } else if (StringDecoder.decrypt(new byte[]{}, 199).equals(stringKey)) {
      return R.drawable.bd_ic_white_ad_gray_bg;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 169).equals(stringKey)) {
      return R.drawable.bd_ic_white_arrow_left;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 250).equals(stringKey)) {
      return R.drawable.bd_ic_white_arrow_right;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 14).equals(stringKey)) {
      return R.drawable.bd_ic_white_bqt_gray_bg;
    } else if (StringDecoder.decrypt(new byte[]{}, 155).equals(stringKey)) {
      return R.drawable.bd_ic_white_bqt_logo;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 173).equals(stringKey)) {
      return R.drawable.bd_ic_white_comments;
    } else if (StringDecoder.decrypt(new byte[]{}, 223).equals(stringKey)) {
      return R.drawable.bd_ic_white_cross_circle_shadow;
    } else if (StringDecoder.decrypt(new byte[]{}, 134).equals(stringKey)) {
      return R.drawable.bd_ic_white_finger_shadow;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 154).equals(stringKey)) {
      return R.drawable.bd_ic_white_logo;
    } else if (StringDecoder.decrypt(new byte[]{}, 226).equals(stringKey)) {
      return R.drawable.bd_ic_white_logo_gray_bg;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 149).equals(stringKey)) {
      return R.drawable.bd_ic_white_pause_gray_round;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 46).equals(stringKey)) {
      return R.drawable.bd_ic_white_replay;
    } else if (StringDecoder.decrypt(new byte[]{}, 156).equals(stringKey)) {
      return R.drawable.bd_ic_white_replay_gray_round;
    } else if (StringDecoder.decrypt(new byte[]{}, 216).equals(stringKey)) {
      return R.drawable.bd_ic_white_speed075;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 157).equals(stringKey)) {
      return R.drawable.bd_ic_white_speed100;
    } else if (StringDecoder.decrypt(new byte[]{}, 192).equals(stringKey)) {
      return R.drawable.bd_ic_white_speed125;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 113).equals(stringKey)) {
      return R.drawable.bd_ic_white_speed150;
    } else if (StringDecoder.decrypt(new byte[]{}, 79).equals(stringKey)) {
      return R.drawable.bd_ic_white_speed175;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 92).equals(stringKey)) {
      return R.drawable.bd_ic_white_speed200;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 62).equals(stringKey)) {
      return R.drawable.bd_ic_white_three_points;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 208).equals(stringKey)) {
      return R.drawable.bd_ic_white_voice;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 236).equals(stringKey)) {
      return R.drawable.bd_ic_white_voice_mute;
    } else if (StringDecryptKt.decrypt2(new byte[]{}, 19).equals(stringKey)) {
      return R.drawable.bd_ic_yellow_dl_black_bg;
    } else if (StringDecoder.decrypt(new byte[]{}, 67).equals(stringKey)) {
      return R.drawable.bd_ic_yellow_lp_black_bg;
    }
    // Reached when no decoded string equals the key, including when the key is null, because a
    // String's equals returns false for a null argument; run then stores this null as the result.
    return null;
  }
  
  /**
   * Groups decoded string constants under short field names. Their initialisers are method calls,
   * not literals, so none of them is a compile-time constant: they are not inlined into other
   * classes, and the first access to any field runs every decode call here once, during class
   * initialisation of a_2.
   */
  public static class a_2 {
    /**
     * Each field keeps the string returned at class initialisation; later reads do not decode
     * again, unlike the comparisons in the lookup chain of the outer class, which decode on every
     * call.
     */
    public static final String a = StringDecoder.decrypt(new byte[]{}, 12);
    public static final String b = StringDecryptKt.decrypt2(new byte[]{}, 164);
    public static final String c = StringDecoder.decrypt(new byte[]{}, 93);
    public static final String d = StringDecoder.decrypt(new byte[]{}, 149);
    public static final String e = StringDecryptKt.decrypt2(new byte[]{}, 254);
    public static final String f = StringDecryptKt.decrypt2(new byte[]{}, 55);
    public static final String g = StringDecryptKt.decrypt2(new byte[]{}, 45);
    public static final String h = StringDecoder.decrypt(new byte[]{}, 119);
    public static final String i = StringDecoder.decrypt(new byte[]{}, 84);
    public static final String j = StringDecoder.decrypt(new byte[]{}, 253);
    public static final String k = StringDecoder.decrypt(new byte[]{}, 113);
    public static final String l = StringDecryptKt.decrypt2(new byte[]{}, 118);
    public static final String m = StringDecryptKt.decrypt2(new byte[]{}, 36);
    public static final String n = StringDecryptKt.decrypt2(new byte[]{}, 150);
    public static final String o = StringDecoder.decrypt(new byte[]{}, 200);
    public static final String p = StringDecryptKt.decrypt2(new byte[]{}, 108);
    public static final String q = StringDecoder.decrypt(new byte[]{}, 173);
    public static final String r = StringDecoder.decrypt(new byte[]{}, 205);
    public static final String s = StringDecryptKt.decrypt2(new byte[]{}, 106);
    public static final String t = StringDecryptKt.decrypt2(new byte[]{}, 135);
    public static final String u = StringDecryptKt.decrypt2(new byte[]{}, 123);
    public static final String v = StringDecoder.decrypt(new byte[]{}, 111);
    public static final String w = StringDecryptKt.decrypt2(new byte[]{}, 142);
    public static final String x = StringDecoder.decrypt(new byte[]{}, 219);
    public static final String y = StringDecryptKt.decrypt2(new byte[]{}, 224);
    public static final String z = StringDecoder.decrypt(new byte[]{}, 170);
    public static final String A = StringDecryptKt.decrypt2(new byte[]{}, 136);
    /**
     * B and S are built from the same decoder call with the same number 66, as are other pairs
     * such as k and Z, so code that needs to tell two of these fields apart cannot rely on their
     * values differing.
     */
    public static final String B = StringDecoder.decrypt(new byte[]{}, 66);
    public static final String C = StringDecoder.decrypt(new byte[]{}, 237);
    public static final String D = StringDecryptKt.decrypt2(new byte[]{}, 103);
    public static final String E = StringDecoder.decrypt(new byte[]{}, 247);
    public static final String F = StringDecoder.decrypt(new byte[]{}, 143);
    public static final String G = StringDecryptKt.decrypt2(new byte[]{}, 99);
    public static final String H = StringDecoder.decrypt(new byte[]{}, 51);
    public static final String I = StringDecoder.decrypt(new byte[]{}, 23);
    public static final String J = StringDecoder.decrypt(new byte[]{}, 192);
    public static final String K = StringDecoder.decrypt(new byte[]{}, 140);
    public static final String L = StringDecoder.decrypt(new byte[]{}, 60);
    public static final String M = StringDecoder.decrypt(new byte[]{}, 81);
    public static final String N = StringDecryptKt.decrypt2(new byte[]{}, 120);
    public static final String O = StringDecoder.decrypt(new byte[]{}, 141);
    public static final String P = StringDecryptKt.decrypt2(new byte[]{}, 96);
    public static final String Q = StringDecryptKt.decrypt2(new byte[]{}, 217);
    public static final String R = StringDecryptKt.decrypt2(new byte[]{}, 134);
    public static final String S = StringDecoder.decrypt(new byte[]{}, 66);
    public static final String T = StringDecryptKt.decrypt2(new byte[]{}, 62);
    public static final String U = StringDecryptKt.decrypt2(new byte[]{}, 183);
    public static final String V = StringDecryptKt.decrypt2(new byte[]{}, 58);
    public static final String W = StringDecryptKt.decrypt2(new byte[]{}, 242);
    public static final String X = StringDecryptKt.decrypt2(new byte[]{}, 36);
    public static final String Y = StringDecoder.decrypt(new byte[]{}, 24);
    public static final String Z = StringDecoder.decrypt(new byte[]{}, 113);
    public static final String aa = StringDecryptKt.decrypt2(new byte[]{}, 108);
    public static final String ab = StringDecryptKt.decrypt2(new byte[]{}, 139);
    public static final String ac = StringDecoder.decrypt(new byte[]{}, 161);
    public static final String ad = StringDecryptKt.decrypt2(new byte[]{}, 162);
    public static final String ae = StringDecryptKt.decrypt2(new byte[]{}, 117);
    public static final String af = StringDecryptKt.decrypt2(new byte[]{}, 39);
    public static final String ag = StringDecoder.decrypt(new byte[]{}, 101);
    public static final String ah = StringDecryptKt.decrypt2(new byte[]{}, 83);
    public static final String ai = StringDecryptKt.decrypt2(new byte[]{}, 217);
    public static final String aj = StringDecoder.decrypt(new byte[]{}, 173);
    public static final String ak = StringDecryptKt.decrypt2(new byte[]{}, 157);
    public static final String al = StringDecoder.decrypt(new byte[]{}, 100);
    public static final String am = StringDecoder.decrypt(new byte[]{}, 44);
    public static final String an = StringDecryptKt.decrypt2(new byte[]{}, 25);
    public static final String ao = StringDecryptKt.decrypt2(new byte[]{}, 63);
    public static final String ap = StringDecryptKt.decrypt2(new byte[]{}, 221);
    public static final String aq = StringDecoder.decrypt(new byte[]{}, 62);
    public static final String ar = StringDecoder.decrypt(new byte[]{}, 239);
    public static final String as = StringDecoder.decrypt(new byte[]{}, 2);
    public static final String at = StringDecryptKt.decrypt2(new byte[]{}, 121);
    public static final String au = StringDecryptKt.decrypt2(new byte[]{}, 73);
    public static final String av = StringDecryptKt.decrypt2(new byte[]{}, 100);
    public static final String aw = StringDecoder.decrypt(new byte[]{}, 233);
    public static final String ax = StringDecryptKt.decrypt2(new byte[]{}, 16);
    public static final String ay = StringDecoder.decrypt(new byte[]{}, 229);
    public static final String az = StringDecryptKt.decrypt2(new byte[]{}, 34);
    public static final String aA = StringDecoder.decrypt(new byte[]{}, 125);
    public static final String aB = StringDecryptKt.decrypt2(new byte[]{}, 160);
    public static final String aC = StringDecryptKt.decrypt2(new byte[]{}, 184);
    public static final String aD = StringDecryptKt.decrypt2(new byte[]{}, 40);
    public static final String aE = StringDecoder.decrypt(new byte[]{}, 178);
    public static final String aF = StringDecryptKt.decrypt2(new byte[]{}, 145);
  }
  
  /**
   * Ignores the key and returns null, so run writes null as the result for every event whose type
   * routes here.
   */
  private Integer b(String stringKey) {
    return null;
  }
  
  /**
   * Like b, gives null for any key, so events routed here always end with a null result in their
   * map.
   */
  private Integer c(String stringKey) {
    return null;
  }
  
  /**
   * Like b and c, gives null for any key; of the four lookups only a can return a drawable id.
   */
  private Integer d(String stringKey) {
    return null;
  }
  
  // Resolves the requested resource by event type and writes the id back into the event data.
  @Override
  public void run(IOAdEvent adEvent) {
    // A null event is ignored: no lookup runs and nothing is written, so the caller has no map to
    // read a result from.
    if (adEvent != null) {
      String eventType = adEvent.getType();
      // The same map is the request and the reply: the key is read from it here and the id is put
      // into it at the end, so the caller must keep a reference to this map and read it after run
      // returns, and the map must accept put.
      Map<String, Object> map = adEvent.getData();
      // The value stored under the request key must be a String or null; any other type makes this
      // cast throw ClassCastException before any lookup runs. A missing entry gives null, which
      // the lookups treat as an unknown key.
      String stringKey = (String) map.get(StringDecryptKt.decrypt2(new byte[]{}, 76));
      // Starting at null means an event type that matches none of the four tests below still
      // produces a null result.
      Integer id = null;
      // Exactly one lookup runs per event: the type is compared against four decoded strings in
      // order and the first equal one picks a, b, c or d. For example, an event whose type equals
      // the first decoded string and whose key matches the first test in a gets
      // R.drawable.bd_bg_blur_white stored as its result.
      if (StringDecryptKt.decrypt2(new byte[]{}, 169).equals(eventType)) {
        id = this.a(stringKey);
      } else if (StringDecryptKt.decrypt2(new byte[]{}, 210).equals(eventType)) {
        id = this.b(stringKey);
      } else if (StringDecoder.decrypt(new byte[]{}, 104).equals(eventType)) {
        id = this.c(stringKey);
      } else if (StringDecryptKt.decrypt2(new byte[]{}, 26).equals(eventType)) {
        id = this.d(stringKey);
      }
      // The put runs whether or not a lookup matched, so any earlier value under the result key is
      // always replaced, with null when the type or key was not recognised; a caller cannot tell a
      // missing answer from an explicit null.
      map.put(StringDecryptKt.decrypt2(new byte[]{}, 23), id);
    }
  }
}
