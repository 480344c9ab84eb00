// Stand-in for the ad SDK's web-card component under its obfuscated name: the bridge context it runs in.
package com.kwad.sdk.core.webview;

public class b_2 {
    public android.view.View QM;
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> adTemplateList;

    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }
}
