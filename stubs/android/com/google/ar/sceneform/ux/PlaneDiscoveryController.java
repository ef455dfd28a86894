// Stand-in for Sceneform (not served here), with only the members the app calls.
package com.google.ar.sceneform.ux;

import android.view.View;

/** There is no plane discovery hint to show, so both calls do nothing. */
public class PlaneDiscoveryController {
    public void hide() {
    }

    public void setInstructionView(View view) {
    }
}
