// Stand-in for CameraX 1.0.0-alpha05 (not served here), with only the members the app calls.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy {
    Image getImage();
}
