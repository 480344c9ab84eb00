// Stand-in for androidx.camera:camera-core (not served): a use of the camera bound to a lifecycle.
package androidx.camera.core;

public abstract class UseCase {
}
