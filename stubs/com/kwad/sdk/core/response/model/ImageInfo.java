// Stand-in for the ad SDK's image description: url, size and whether it is a real image or a placeholder.
package com.kwad.sdk.core.response.model;

public class ImageInfo {
    public final String url;
    public final int width;
    public final int height;
    public final boolean isRealImage;
    public final boolean isPlaceHolder;

    public ImageInfo(String url, int width, int height, boolean isRealImage, boolean isPlaceHolder) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.isRealImage = isRealImage;
        this.isPlaceHolder = isPlaceHolder;
    }
}
