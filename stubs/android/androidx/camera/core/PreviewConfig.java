// Stand-in for CameraX 1.0.0-alpha05 (not served here), with only the members the app calls.
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

/** The simulated camera has no lenses or sizes to choose from, so nothing is kept. */
public final class PreviewConfig {
    private PreviewConfig() {
    }

    public static final class Builder {
        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        /**
         * Ignored here, whereas CameraX keeps the requested resolution.
         */
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setTargetAspectRatio(Rational aspectRatio) {
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig();
        }
    }
}
