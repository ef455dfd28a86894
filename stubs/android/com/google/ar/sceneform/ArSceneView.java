// Stand-in for Sceneform (not served here), with only the members the app calls.
package com.google.ar.sceneform;

import android.content.Context;
import android.view.View;

import com.google.ar.core.Frame;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.sceneform.rendering.PlaneRenderer;

/** A plain, empty view: there is no AR session, so there are never any frames. */
public class ArSceneView extends View {
    private final PlaneRenderer planeRenderer = new PlaneRenderer();

    public ArSceneView(Context context) {
        super(context);
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public void pause() {
    }

    public void resume() throws CameraNotAvailableException {
    }

    public Frame getArFrame() {
        return null;
    }
}
