// Stand-in for androidx.camera:camera-core (not served): a bound camera, giving its control and its info.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
