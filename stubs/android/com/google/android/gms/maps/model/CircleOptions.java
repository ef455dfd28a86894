// Stand-in for Google Play services maps (not served here), with only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.List;

/** The stroke only affects drawing, so it is not kept. */
public final class CircleOptions {
    private LatLng center;
    private double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions strokePattern(List<PatternItem> pattern) {
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
