// Stand-in for Sceneform (not served here), with only the members the app calls.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;

/**
 * Shows an empty ArSceneView in a FrameLayout and never starts an AR session, so
 * getSessionConfiguration and onUpdate are never called by it.
 */
public class ArFragment extends Fragment {
    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks for no camera permission and checks no ARCore install, unlike Sceneform's
        // ArFragment.
        FrameLayout layout = new FrameLayout(requireContext());
        arSceneView = new ArSceneView(requireContext());
        layout.addView(arSceneView);
        planeDiscoveryController = new PlaneDiscoveryController();
        return layout;
    }

    public String[] getAdditionalPermissions() {
        return new String[0];
    }

    protected Config getSessionConfiguration(Session session) {
        return new Config(session);
    }

    public void onUpdate(FrameTime frameTime) {
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }
}
