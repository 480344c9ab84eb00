/*
 * Declares interstitial config items as static fields, each built from a key and a default value.
 * Eight are integer items of type k and one, jB, is a boolean item of type d; the defaults include
 * 0, 1, 999 and 3. The empty init method is marked as invoked by e's initConfigList, so that call
 * loads this class and creates all the fields.
 */
package com.kwad.components.ad.interstitial.b;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.core.config.item.d;
import com.kwad.sdk.core.config.item.k;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class a {
   public static k jv = new k(StringDecryptKt.decrypt2(new byte[]{}, 3), 0);
   public static k jw = new k(StringDecoder.decode(new byte[]{}, 237), 0);
   public static k jx = new k(StringDecoder.decode(new byte[]{}, 247), 1);
   public static k jy = new k(StringDecoder.decode(new byte[]{}, 72), 0);
   public static k jz = new k(StringDecoder.decode(new byte[]{}, 35), 999);
   public static k jA = new k(StringDecoder.decode(new byte[]{}, 79), 0);
   public static d jB = new d(StringDecryptKt.decrypt2(new byte[]{}, 86), false);
   public static k jC = new k(StringDecryptKt.decrypt2(new byte[]{}, 219), 0);
   public static k jD = new k(StringDecoder.decode(new byte[]{}, 76), 3);

   @InvokeBy( invokerClass = e.class, methodId = "initConfigList")
   public static void init() {
   }
}
