// Stand-in for the ad SDK's full-screen page's image ad presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.fullscreen.template;

public class ImagePresenter extends com.kwad.components.ad.reward.presenter.overlay.BaseImagePresenter {
}
