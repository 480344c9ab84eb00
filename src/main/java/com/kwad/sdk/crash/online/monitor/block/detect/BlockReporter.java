/*
 * Configures a ReportClient subclass with two fixed strings, one kept in a static field as its
 * tag, and passes through the caller's context and scene type.
 */
package com.kwad.sdk.crash.online.monitor.block.detect;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.ReportClient;
import com.xfm.og.StringDecoder;

public final class BlockReporter extends ReportClient {

    private static String reportTag
            = StringDecoder.decode(new byte[]{}, 213);

    public BlockReporter(@Nullable Context context, int sceneType) {
        super(context, StringDecoder.decode(new byte[]{}, 23), sceneType, reportTag);
    }
}
