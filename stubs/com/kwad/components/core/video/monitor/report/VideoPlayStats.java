// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.core.video.monitor.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class VideoPlayStats extends BaseModel {
    public long startTime;
    public long endTime;
    public long playedTime;
    public long videoDuration;
    public int playState;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long sessionTime;
    public String pageTag;
    public int adStyle;
    public int mode;
}
