// Stand-in for the ad SDK's scene report of an ad request: one commercial-log record.
package com.kwad.sdk.commercial.reporter;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;

public class SceneReporter {
    public static void reportSceneBase(Object adScene) {
        ReportSender.send(ReportBuilder.create().setCategory("ad_scene").putParam("scene", String.valueOf(adScene)));
    }

    public static void reportSceneCount(Object adScene, int count) {
        ReportSender.send(ReportBuilder.create().setCategory("ad_scene").putParam("scene", String.valueOf(adScene)).putParam("count", count));
    }

    public static void reportSceneWithTag(Object adScene, String tag) {
        ReportSender.send(ReportBuilder.create().setCategory("ad_scene").putParam("scene", String.valueOf(adScene)).putParam("tag", tag));
    }
}
