/*
 * Decides whether a URL's host is on an allowed domain list, first against a built-in keyword
 * array, then against the list from SdkConfigAccessor.getAwvList. Matching ignores case and
 * accepts the domain itself or any subdomain of it. A URL that is empty, fails to parse or has no
 * host yields false.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;
import java.util.Locale;

public final class HostFilter {
   private static final String[] hostKeywords = new String[]{};

   public static boolean matchesHostList(String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         try {
            // A relative URL parses but has a null host, which both checks treat as no match;
            // URISyntaxException falls to the catch.
            URI uri = new URI(url);
            String host = uri.getHost();
            if (matchesStaticHost(host)) {
               return true;
            }

            return matchesConfiguredHost(host);
         } catch (Exception e) {
            return false;
         }
      }
   }

   private static boolean matchesStaticHost(String host) {
      if (TextUtils.isEmpty(host)) {
         return false;
      } else {
         String[] keywords;
         int count = (keywords = hostKeywords).length;

         for(int i = 0; i < count; ++i) {
            String keyword = keywords[i];
            if (hostMatchesDomain(host, keyword)) {
               return true;
            }
         }

         return false;
      }
   }

   private static boolean matchesConfiguredHost(String host) {
      if (TextUtils.isEmpty(host)) {
         return false;
      } else {
         for (String keyword : SdkConfigAccessor.getAwvList()) {
            if (hostMatchesDomain(host, keyword)) {
               return true;
            }
         }

         return false;
      }
   }

   private static boolean hostMatchesDomain(String host, String domain) {
      if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
         return false;
      }
      String h = host.toLowerCase(Locale.ROOT);
      String d = domain.toLowerCase(Locale.ROOT);
      // A leading dot is stripped, so ".example.com" and "example.com" match the same hosts.
      if (d.startsWith(".")) {
         d = d.substring(1);
      }
      if (d.isEmpty()) {
         return false;
      }
      // For host "Ads.Example.com" and domain ".example.com": d becomes "example.com", and h ends
      // with ".example.com", so the result is true. For "badexample.com" it is false, because the
      // dot before d is required.
      return h.equals(d) || h.endsWith("." + d);
   }
}
