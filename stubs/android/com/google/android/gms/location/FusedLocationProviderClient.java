// Stand-in for Google Play services location (not served here), with only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Fuses nothing: it reads android.location.LocationManager's GPS and network providers. Without
 * location permission LocationManager throws SecurityException, as the library does.
 */
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    /** The last known GPS fix, else the network one, else null. */
    public Task<Location> getLastLocation() {
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Returns an already completed task, where the library fetches the last location
        // asynchronously.
        return Tasks.forResult(location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
    }

    /** Listens to every enabled provider and stops after the request's number of updates. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        int[] left = {request.getNumUpdates()};
        LocationListener listener = location -> {
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            if (--left[0] <= 0) {
                removeLocationUpdates(callback);
            }
        };
        listeners.put(callback, listener);
        for (String provider : PROVIDERS) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0, listener, looper);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
