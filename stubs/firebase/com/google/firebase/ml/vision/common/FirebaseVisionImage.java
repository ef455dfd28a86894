// Stand-in for Firebase ML Vision (not served here), with only the members the app calls.
// A media image must carry JPEG or PNG file bytes in plane 0 (what the camera stand-in delivers).
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

public class FirebaseVisionImage {
    final byte[] bytes;
    final int rotation;
    Bitmap bitmap;
    BufferedImage pixels;

    private FirebaseVisionImage(byte[] bytes, int rotation, Bitmap bitmap) {
        this.bytes = bytes;
        this.rotation = rotation;
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
        // A YUV camera frame fails later at decoding here, unlike Firebase, which reads YUV
        // frames.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer().duplicate();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new FirebaseVisionImage(bytes, rotation, null);
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(null, 0, bitmap);
    }

    /** The upright picture. */
    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            BufferedImage p = VisionEngine.pixels(this);
            int w = p.getWidth(), h = p.getHeight();
            bitmap = Bitmap.createBitmap(p.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }
}
