// Stand-in for Google Maps (play-services-maps only forwards to Google Play services, absent here): a point in degrees.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
