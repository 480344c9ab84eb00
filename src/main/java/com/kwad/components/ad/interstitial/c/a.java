/*
 * A JSON-mapped record with a timestamp hi defaulting to -1, a counter jE defaulting to 0, and a
 * shared date formatter.
 */
package com.kwad.components.ad.interstitial.c;

import com.ksad.json.annotation.KsJson;
import com.xfm.og.StringDecoder;

import java.text.SimpleDateFormat;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
   private static SimpleDateFormat hh = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 101));
   public long hi = -1L;
   public int jE = 0;
}
