// Stand-in for the ad SDK's JsInstallCheckHandler: a bridge handler of the web card; the SDK's page logic behind it is not rebuilt.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.download.launch.InstallCallback;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsInstallCheckHandler implements JsHandler {
    private final JsBindings bindings;
    private final ApkDownloadHelper downloadHelper;
    private final InstallCallback installCallback;

    public JsInstallCheckHandler(JsBindings bindings, ApkDownloadHelper downloadHelper, InstallCallback installCallback) {
        this.bindings = bindings;
        this.downloadHelper = downloadHelper;
        this.installCallback = installCallback;
    }

    @NonNull
    @Override
    public String getKey() {
        return "installCheck";
    }

    @Override
    public void onDestroy() {
    }
}
