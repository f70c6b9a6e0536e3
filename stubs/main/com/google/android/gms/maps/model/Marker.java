package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * Stand-in for Google Maps' Marker (play-services-maps, which no registry serves): a marker placed
 * on the stand-in map; remove takes it off the map's list again.
 */
public final class Marker {
    private final MarkerOptions options;
    private final Collection<Marker> map;

    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void remove() {
        map.remove(this);
    }
}
