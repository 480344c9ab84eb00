// Stand-in for the ad SDK's marker type of models read and written by the d_2 codecs (core/b/a).
package com.kwad.sdk.core;

public interface b_2 extends JsonModel {
}
