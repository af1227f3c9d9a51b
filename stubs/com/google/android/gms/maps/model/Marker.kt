// Stand-in for Google Maps (play-services-maps only forwards to Google Play services, absent here): a marker drawn
// by the stand-in map view; moving or removing it redraws the map.
package com.google.android.gms.maps.model

class Marker internal constructor(position: LatLng, private val onChange: (Marker, removed: Boolean) -> Unit) {
    var position: LatLng = position
        set(value) {
            field = value
            onChange(this, false)
        }

    fun remove() {
        onChange(this, true)
    }
}
