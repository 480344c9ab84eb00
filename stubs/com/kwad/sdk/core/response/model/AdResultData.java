// Stand-in for the ad SDK's parsed ad answer: the ad templates of one request, the scene they were asked for and the answer's JSON.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdResultData extends BaseResultData {
    private final List<AdTemplate> adTemplateList = new ArrayList<>();
    private SceneImpl defaultAdScene;
    private String responseJson = "";
    private String adSource = "";
    public AdGlobalConfigInfo adGlobalConfigInfo;

    public AdResultData() {
    }

    public AdResultData(SceneImpl scene) {
        this.defaultAdScene = scene;
    }

    /** A copy of the answer that holds only the given templates. */
    public AdResultData(AdResultData other, SceneImpl scene, List<AdTemplate> templates) {
        this.result = other.result;
        this.errorMsg = other.errorMsg;
        this.defaultAdScene = scene;
        this.adSource = other.adSource;
        if (templates != null) {
            adTemplateList.addAll(templates);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("result", result);
            JSONArray array = new JSONArray();
            for (AdTemplate template : adTemplateList) {
                array.put(template.toJson());
            }
            json.put("adTemplates", array);
        } catch (JSONException ignored) {
        }
        this.responseJson = json.toString();
    }

    /** Reads an answer: its result code and the templates under "adTemplates". */
    public static AdResultData createFromResponseJson(String json, SceneImpl scene) {
        AdResultData data = new AdResultData(scene);
        data.responseJson = json == null ? "" : json;
        try {
            data.parseJson(new JSONObject(data.responseJson));
        } catch (JSONException e) {
            data.result = 0;
            data.errorMsg = e.getMessage();
        }
        return data;
    }

    @Override
    public void afterParseJson(JSONObject root) {
        if (root == null) {
            return;
        }
        result = root.optInt("result");
        errorMsg = root.optString("errorMsg");
        JSONArray array = root.optJSONArray("adTemplates");
        for (int i = 0; array != null && i < array.length(); i++) {
            AdTemplate template = new AdTemplate();
            template.parseJson(array.optJSONObject(i));
            template.posId = defaultAdScene == null ? template.posId : defaultAdScene.getPosId();
            adTemplateList.add(template);
        }
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    /** The answer's video pre-cache setting, or one of the given size when it names none. */
    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, int defaultSize) {
        if (data != null && data.adGlobalConfigInfo != null && data.adGlobalConfigInfo.adVideoPreCacheConfig != null) {
            return data.adGlobalConfigInfo.adVideoPreCacheConfig;
        }
        AdVideoPreCacheConfig config = new AdVideoPreCacheConfig();
        config.adVideoPreCacheSize = defaultSize;
        return config;
    }

    public void setAdTemplateList(List<AdTemplate> templates) {
        adTemplateList.clear();
        if (templates != null) {
            adTemplateList.addAll(templates);
        }
    }

    /** The templates that carry at least one ad. */
    public List<AdTemplate> getProceedTemplateList() {
        List<AdTemplate> list = new ArrayList<>();
        for (AdTemplate template : adTemplateList) {
            if (template != null && template.adInfoList != null && !template.adInfoList.isEmpty()) {
                list.add(template);
            }
        }
        return list;
    }

    public boolean isAdResultDataEmpty() {
        return getProceedTemplateList().isEmpty();
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    public long getPosId() {
        return defaultAdScene == null ? 0 : defaultAdScene.getPosId();
    }

    public String getResponseJson() {
        return responseJson;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }
}
