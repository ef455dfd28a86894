// Stand-in for Google Play services location (not served here), with only the members the app calls.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
