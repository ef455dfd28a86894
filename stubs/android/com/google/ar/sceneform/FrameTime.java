// Stand-in for Sceneform (not served here), with only the members the app calls.
package com.google.ar.sceneform;

public class FrameTime {
    private float startSeconds;

    public float getStartSeconds() {
        // Always 0 here; Sceneform gives the frame's start time.
        return startSeconds;
    }
}
