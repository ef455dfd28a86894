// Stand-in for Google Play services maps (not served here), with only the members the app calls.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Web Mercator around the camera at the time it was taken: the world is 256 dp wide at zoom 0,
 * and the camera target sits in the middle of the view less its padding. No tilt or bearing.
 */
public final class Projection {
    private final LatLng target;
    private final double worldSize;
    private final int centerX;
    private final int centerY;

    Projection(CameraPosition camera, View view, int[] padding) {
        target = camera.target;
        worldSize = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        centerX = padding[0] + (view.getWidth() - padding[0] - padding[2]) / 2;
        centerY = padding[1] + (view.getHeight() - padding[1] - padding[3]) / 2;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point(
                centerX + (int) Math.round((x(location) - x(target)) * worldSize),
                centerY + (int) Math.round((y(location) - y(target)) * worldSize));
    }

    private static double x(LatLng point) {
        return point.longitude / 360 + 0.5;
    }

    private static double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
