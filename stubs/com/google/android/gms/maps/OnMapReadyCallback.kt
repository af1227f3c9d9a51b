// Stand-in for Google Maps (play-services-maps only forwards to Google Play services, absent here).
package com.google.android.gms.maps

interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
