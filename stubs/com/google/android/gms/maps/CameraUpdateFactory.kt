// Stand-in for Google Maps (play-services-maps only forwards to Google Play services, absent here): builds camera moves.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

object CameraUpdateFactory {
    /** Centres on the point and keeps the zoom. */
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate(latLng, null)

    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate(latLng, zoom)
}
