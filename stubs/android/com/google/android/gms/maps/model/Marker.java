// Stand-in for Google Play services maps (not served here), with only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.List;

/** getIcon is not in the real API; it makes the icon readable. Anchors only affect drawing. */
public final class Marker {
    private final List<Marker> owner;
    private final String title;
    private LatLng position;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean visible = true;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        title = options.getTitle();
        position = options.getPosition();
        icon = options.getIcon();
        zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setInfoWindowAnchor(float u, float v) {
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
