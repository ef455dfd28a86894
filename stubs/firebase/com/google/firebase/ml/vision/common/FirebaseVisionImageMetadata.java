// Stand-in for Firebase ML Vision (not served here), with only the members the app calls.
// ROTATION_n: the picture must be turned n degrees clockwise to stand upright.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;
}
