// Stand-in for androidx.camera:camera-core (not served): zoom and torch of a bound camera.
package androidx.camera.core;

public interface CameraControl {
    void setLinearZoom(float linearZoom);

    void setZoomRatio(float ratio);

    void enableTorch(boolean torch);
}
