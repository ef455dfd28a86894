// Stand-in for CameraX 1.0.0-alpha05 (not served here), with only the members the app calls.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

/**
 * The frames come from the *.jpg, *.jpeg and *.png files (sorted by name, cycling) in the folder
 * named by the system property camera.frames; unset or empty means no frames. While bound and
 * the owner is at least RESUMED, one frame every 500 ms goes to the analyzer on the main thread,
 * which is where this CameraX version calls analyzers by default. Each frame is an Image of
 * format JPEG whose one plane holds the file's bytes, sized from the JPEG or PNG header.
 */
public final class ImageAnalysis extends UseCase {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Analyzer analyzer;
    private Runnable feed;

    /**
     * The config is ignored, unlike CameraX, which takes its settings from it.
     */
    public ImageAnalysis(ImageAnalysisConfig config) {
    }

    public interface Analyzer {
        void analyze(ImageProxy image, int rotationDegrees);
    }

    public Analyzer getAnalyzer() {
        return analyzer;
    }

    public void setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    void bind(LifecycleOwner lifecycleOwner) {
        String folder = System.getProperty("camera.frames", "");
        File[] files = folder.isEmpty() ? null : new File(folder).listFiles(
                (dir, name) -> name.toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png)"));
        if (files == null || files.length == 0) {
            return;
        }
        Arrays.sort(files);
        feed = new Runnable() {
            private int next;

            @Override
            public void run() {
                Lifecycle.State state = lifecycleOwner.getLifecycle().getCurrentState();
                if (state == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (state.isAtLeast(Lifecycle.State.RESUMED) && analyzer != null) {
                    Image image = new FileImage(read(files[next++ % files.length]));
                    analyzer.analyze(() -> image, 0);
                }
                handler.postDelayed(this, 500);
            }
        };
        handler.post(feed);
    }

    @Override
    void unbind() {
        handler.removeCallbacks(feed);
        feed = null;
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static final class FileImage extends Image {
        private final ByteBuffer bytes;
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();

        FileImage(byte[] data) {
            mIsImageValid = true;
            bytes = ByteBuffer.wrap(data);
            int[] size = size(bytes);
            width = size[0];
            height = size[1];
        }

        /** Width and height from a PNG IHDR chunk or a JPEG start-of-frame segment. */
        private static int[] size(ByteBuffer b) {
            if (b.limit() >= 24 && b.get(1) == 'P') {
                return new int[] {b.getInt(16), b.getInt(20)};
            }
            for (int i = 2; i + 9 < b.limit(); i += 2 + (b.getShort(i + 2) & 0xFFFF)) {
                int marker = b.get(i + 1) & 0xFF;
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    return new int[] {b.getShort(i + 7) & 0xFFFF, b.getShort(i + 5) & 0xFFFF};
                }
            }
            return new int[2];
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        // getTransform and getScalingMode are abstract but hidden in the SDK, so no @Override.
        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        /** One plane of compressed data, so both strides are 0, as for a camera JPEG. */
        @Override
        public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return bytes.duplicate();
                }
            }};
        }

        @Override
        public void close() {
        }
    }
}
