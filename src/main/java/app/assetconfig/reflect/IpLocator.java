/*
 * Fetches location details over HTTP and stores them in PrefsStore. requestIpInfo sends an
 * asynchronous GET only while the value under its check key is empty. The callback parses the
 * response text as JSON and stores city, country and ip. The getters read stored values with empty
 * defaults, and getCountryCode falls back to the device locale.
 */
package app.assetconfig.reflect;

import android.text.TextUtils;

import app.net.http.HttpClientManager;
import app.net.http.HttpRequester;
import app.net.http.HttpResponse;
import app.util.crypto.text.codec.StringCipher;

import com.xfm.og.StringDecoder;

import java.util.Locale;

import org.json.JSONObject;

public class IpLocator {
    private static IpLocator instance;
    public static String TAG = "NetIpCityUtils";

    public static IpLocator getInstance()
    {
        if(null == instance)
        {
            instance = new IpLocator();
        }

        return instance;
    }

    public void requestIpInfo()
    {
        // A non-empty value under this key suppresses the request, so repeated calls do not
        // refetch once the value is set.
        if(TextUtils.isEmpty(PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 248), "")))
        {
            HttpClientManager httpClientManager = HttpClientManager.getInstance();
            final HttpRequester.Callback2 cb = new HttpRequester.Callback2() {
                @Override
                public void onResponse(HttpResponse response) {
                    if(!TextUtils.isEmpty(response.getUrl()))
                    {
                        try
                        {
                            // The text returned by getUrl is what gets parsed. Non-JSON text
                            // throws, is logged, and nothing is stored.
                            JSONObject jsonObject = new JSONObject(response.getUrl());

                            // optString yields an empty string for a missing field, so an absent
                            // field overwrites the stored value with an empty string.
                            String country = jsonObject.optString(StringDecoder.decode(new byte[]{}, 131));
                            String city = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 183));
                            String ip = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 138));

                            PrefsStore.putString2(StringCipher.decrypt(new byte[]{}, 85), city);
                            PrefsStore.putString2(StringDecoder.decode(new byte[]{}, 172), country);
                            PrefsStore.putString2(StringDecoder.decode(new byte[]{}, 115), ip);

                            LogUtil.debugLog(TAG, StringCipher.decrypt(new byte[]{}, 245) + city + StringCipher.decrypt(new byte[]{}, 74) + country + StringCipher.decrypt(new byte[]{}, 19) + ip);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            LogUtil.debugLog(TAG, StringDecoder.decode(new byte[]{}, 91) + e.getMessage());
                        }
                    }
                    else
                    {
                        // An empty response is only traced, and the stored values stay unchanged.
                        LogUtil.debugTrace(TAG, StringDecoder.decode(new byte[]{}, 108));
                    }
                }
            };

            // getAsync returns before the response arrives. Getters called before the callback
            // runs see the previous values or the defaults.
            httpClientManager.getAsync(StringDecoder.decode(new byte[]{}, 73), null, cb, StringCipher.decrypt(new byte[]{}, 231));
        }
    }

    public String getCountryCode()
    {
        String con = PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 155), "");
        if(TextUtils.isEmpty(con))
        {
            // getCountry() can itself be empty when the default locale has no region.
            con = Locale.getDefault().getCountry();
        }

        return con;
    }

    public String getCity()
    {
        return PrefsStore.getString2(StringCipher.decrypt(new byte[]{}, 94), "");
    }

    public String getIp()
    {
        return PrefsStore.getString2(StringCipher.decrypt(new byte[]{}, 70), "");
    }
}
