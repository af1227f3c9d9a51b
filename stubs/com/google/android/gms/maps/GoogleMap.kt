// Stand-in for Google Maps (play-services-maps only forwards to Google Play services, absent here): the map state
// (camera, markers, listeners) behind the plain view of SupportMapFragment. A tap on that view reaches the click
// listener with the point under the finger, a drag pans the camera (a gesture move), the my-location button
// (shown while isMyLocationEnabled) reaches its listener and, unless that consumes it, centres on the last GPS fix.
package com.google.android.gms.maps

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {

    interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }

    interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    internal var view: MapStandInView? = null
    internal var target = LatLng(0.0, 0.0)
    internal var zoom = 2f
    internal val markers = mutableListOf<Marker>()

    private var mapClickListener: OnMapClickListener? = null
    private var myLocationButtonClickListener: OnMyLocationButtonClickListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null

    val maxZoomLevel: Float get() = 21f

    var isMyLocationEnabled = false
        set(value) {
            field = value
            view?.invalidate()
        }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {
        myLocationButtonClickListener = listener
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        cameraMoveStartedListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker? {
        val position = options.latLng ?: return null
        val marker = Marker(position) { m, removed ->
            if (removed) markers.remove(m)
            view?.invalidate()
        }
        markers.add(marker)
        view?.invalidate()
        return marker
    }

    fun moveCamera(update: CameraUpdate) {
        cameraMoveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        target = update.target
        update.zoom?.let { zoom = it.coerceIn(0f, maxZoomLevel) }
        view?.invalidate()
    }

    fun clear() {
        markers.clear()
        view?.invalidate()
    }

    internal fun click(latLng: LatLng) {
        mapClickListener?.onMapClick(latLng)
    }

    internal fun gestureStarted() {
        cameraMoveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE)
    }

    internal fun myLocationButtonClicked(context: Context) {
        if (myLocationButtonClickListener?.onMyLocationButtonClick() == true) return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = try {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: SecurityException) {
            null
        } ?: return
        target = LatLng(fix.latitude, fix.longitude)
        view?.invalidate()
    }
}
