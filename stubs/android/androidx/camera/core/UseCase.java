// Stand-in for CameraX 1.0.0-alpha05 (not served here), with only the members the app calls.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

public abstract class UseCase {
    abstract void bind(LifecycleOwner lifecycleOwner);

    abstract void unbind();
}
