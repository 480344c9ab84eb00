// Stand-in for the ad SDK's app-info component (registered by the host when it collects app info): two arrays of infos for the given keys.
package com.kwad.sdk.components;

import android.content.Context;

import org.json.JSONArray;

import java.util.List;

public interface AppInfoComponent {
    JSONArray[] collectInfos(Context context, List<String> keys);
}
