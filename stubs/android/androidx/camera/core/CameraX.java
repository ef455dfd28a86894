// Stand-in for CameraX 1.0.0-alpha05 (not served here), with only the members the app calls.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/** The "camera" is a folder of image files; see ImageAnalysis. */
public final class CameraX {
    private static final List<UseCase> BOUND = new ArrayList<>();

    private CameraX() {
    }

    public enum LensFacing {
        FRONT,
        BACK
    }

    /**
     * Unlike CameraX, destroying the owner unbinds nothing.
     */
    public static void bindToLifecycle(LifecycleOwner lifecycleOwner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            BOUND.add(useCase);
            useCase.bind(lifecycleOwner);
        }
    }

    public static void unbindAll() {
        for (UseCase useCase : BOUND) {
            useCase.unbind();
        }
        BOUND.clear();
    }
}
