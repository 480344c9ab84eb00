package com.kwad.components.core.dialog;

import android.view.ViewGroup;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * What the ad dialog's presenters share: the dialog, its options, the ad, the root view and the download helper.
 */
public class TipsCallerContext {
    public AdDialog dialog;
    public AdDialog.Options tipsInfo;
    public AdTemplate mAdTemplate;
    public ViewGroup mRootContainer;
    public ApkDownloadHelper mApkDownloadHelper;
}
