// Stand-in for Google Play services maps (not served here), with only the members the app calls.
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int BEVEL = 1;

    private JointType() {
    }
}
