// Stand-in for CameraX 1.0.0-alpha05 (not served here), with only the members the app calls.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

/** On binding, the listener gets a fresh SurfaceTexture on the main thread; nothing is drawn on it. */
public final class Preview extends UseCase {
    private OnPreviewOutputUpdateListener listener;

    /**
     * Ignores the config, unlike CameraX, which applies its lens and size.
     */
    public Preview(PreviewConfig config) {
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;

        PreviewOutput(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }
    }

    public OnPreviewOutputUpdateListener getOnPreviewOutputUpdateListener() {
        return listener;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(LifecycleOwner lifecycleOwner) {
        OnPreviewOutputUpdateListener bound = listener;
        if (bound != null) {
            new Handler(Looper.getMainLooper()).post(() -> bound.onUpdated(new PreviewOutput(new SurfaceTexture(0))));
        }
    }

    @Override
    void unbind() {
    }
}
