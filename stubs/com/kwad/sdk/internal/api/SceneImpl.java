// Stand-in for the ad SDK's SceneImpl: only the members that this project's kwad code calls.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.scene.URLPackage;

public class SceneImpl extends BaseModel implements Cloneable {

    public long posId;
    public int adStyle;
    public int adNum = 1;
    public URLPackage urlPackage;
    public long entryScene;
    public int action;
    public int width;
    public int height;
    public int screenOrientation;
    public AdLabelImpl mKsAdLabel;
    public SplashExtraDataImpl splashExtraData;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    public long getPosId() {
        return posId;
    }

    public void setPosId(long posId) {
        this.posId = posId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    /** The SDK scene of a public request: its position and ad count. */
    public static SceneImpl covert(com.kwad.sdk.api.KsScene scene) {
        SceneImpl impl = new SceneImpl();
        if (scene != null) {
            impl.setPosId(scene.getPosId());
            impl.setAdNum(scene.getAdNum());
        }
        return impl;
    }

    @Override
    public SceneImpl clone() {
        try {
            return (SceneImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
