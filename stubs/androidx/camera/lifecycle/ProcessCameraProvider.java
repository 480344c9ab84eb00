// Stand-in for androidx.camera:camera-lifecycle (not served): binds use cases to a lifecycle on a camera with no device behind it; zoom and torch are kept as state.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {

    private static final float MAX_ZOOM_RATIO = 8f;
    private static ProcessCameraProvider sInstance;

    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        synchronized (ProcessCameraProvider.class) {
            if (sInstance == null) {
                sInstance = new ProcessCameraProvider();
            }
        }
        final ProcessCameraProvider provider = sInstance;
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(provider);
            return "ProcessCameraProvider.getInstance";
        });
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        boundUseCases.addAll(Arrays.asList(useCases));
        return new StateCamera();
    }

    public boolean isBound(UseCase useCase) {
        return boundUseCases.contains(useCase);
    }

    public void unbindAll() {
        boundUseCases.clear();
    }

    private static final class Zoom implements ZoomState {
        final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM_RATIO;
        }

        @Override
        public float getMinZoomRatio() {
            return 1f;
        }

        @Override
        public float getLinearZoom() {
            return (ratio - 1f) / (MAX_ZOOM_RATIO - 1f);
        }
    }

    /** A camera that keeps the zoom and torch it is set to. */
    private static final class StateCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(1f));
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public void setLinearZoom(float linearZoom) {
            float clamped = Math.max(0f, Math.min(1f, linearZoom));
            zoomState.setValue(new Zoom(1f + clamped * (MAX_ZOOM_RATIO - 1f)));
        }

        @Override
        public void setZoomRatio(float ratio) {
            zoomState.setValue(new Zoom(Math.max(1f, Math.min(MAX_ZOOM_RATIO, ratio))));
        }

        @Override
        public void enableTorch(boolean torch) {
            torchState.setValue(torch ? 1 : 0);
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }
    }
}
