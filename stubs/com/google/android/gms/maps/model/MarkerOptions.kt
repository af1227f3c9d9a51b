// Stand-in for Google Maps (play-services-maps only forwards to Google Play services, absent here): what addMarker places.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var latLng: LatLng? = null

    fun position(latLng: LatLng): MarkerOptions {
        this.latLng = latLng
        return this
    }
}
