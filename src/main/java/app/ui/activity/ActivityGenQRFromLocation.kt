/*
 * Lets the user pick a point on a Google map, either by following GPS fixes or by tapping, shows
 * its coordinates and reverse-geocoded address, and saves a geo: URI for it as a "location" record
 * before opening ActivityQRCode. onResume asks for both location permissions, then starts the map
 * (initMap, then onMapReady) and GPS updates. Each followed fix or tap sets selectedLatLng and
 * runs updateMarker, moveCamToMe and updateAddress in that order. updateAddress fills lat and lon,
 * which validate requires before generate can run. isCameraFollowToMe is shared state: taps and
 * map gestures clear it so fixes stop replacing the selection, and the my-location button sets it
 * again.
 */
package app.ui.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityLocationQrBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.p.inemu.perms.Perms
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import java.util.Locale
import shared.ads.Ads

class ActivityGenQRFromLocation : ActivityEdgeToEdge(), OnMapReadyCallback,
    GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationButtonClickListener,
    GoogleMap.OnCameraMoveStartedListener {
    /**
     * Set once the location-settings dialog has been shown, so onResume offers it at most once per
     * activity instance; later resumes go on to ask for permissions even if GPS is still off.
     */
    var dialogShowed = false
    var address: String? = null
    var lat: String? = null
    var lon: String? = null
    lateinit var binding: ActivityLocationQrBinding
    var map: GoogleMap? = null
    /**
     * Makes repeated onResume calls request the map from the fragment only once.
     */
    var mapInitializing = false
    var markerOptions: MarkerOptions? = null
    var marker: Marker? = null
    var selectedLatLng: LatLng? = null
    /**
     * Fixes only move the selection while following is on; after a tap or drag they are ignored.
     */
    val locationListener = LocationListener { location ->
        if (isCameraFollowToMe) {
            selectedLatLng = LatLng(location.latitude, location.longitude)
            updateMarker()
            moveCamToMe()
            updateAddress()
        }
    }
    /**
     * Set only when editing an existing record; it is passed to barcodeToDB and replaced by the id
     * that call returns.
     */
    var dbDataId: Long? = null
    /**
     * The first camera move zooms in; later moves only pan.
     */
    var isFirstMove = true
    var isCameraFollowToMe = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.session.addHolder(this)

        binding = ActivityLocationQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        binding.btnGenerateQRCode.onClick {
            if (validate())
                // generate runs only inside the ad callback, and only once updateAddress has
                // filled lat and lon.
                Ads.tryShowRepeatable(this@ActivityGenQRFromLocation) {
                    generate()
                }
        }

        intent.extras?.let {
            if (it.containsKey("dbDataId")) {
                dbDataId = it.getLong("dbDataId")
                binding.btnGenerateQRCode.text = getString(R.string.update)
            }
        }
    }

    fun checkLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with only network location enabled counts
        // as disabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun showEnableLocationDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.location_dialog))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(getString(R.string.no_thanks)) { dialog, _ ->
                dialog.cancel()
            }
            .create()
        dialog.show()
    }

    fun initMap() {
        if (!mapInitializing) {
            mapInitializing = true

            (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
                .getMapAsync(this)
        }
    }

    /**
     * Replays any selection made before the map was ready; any exception here is swallowed,
     * leaving the map partly set up.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            map = googleMap
            map!!.setOnMapClickListener(this)
            map!!.setOnCameraMoveStartedListener(this)
            map!!.setOnMyLocationButtonClickListener(this)

            if (marker != null) {
                marker!!.remove()
            }

            updateMarker()
            moveCamToMe()
            updateAddress()

            if (Perms.check(this, ACCESS_COARSE_LOCATION) && Perms.check(this, ACCESS_FINE_LOCATION)) {
                map!!.isMyLocationEnabled = true
            }
        } catch (_: Exception) {
        }
    }

    fun updateMarker() {
        if (selectedLatLng == null) {
            marker?.remove()
            marker = null
        } else if (marker == null) {
            markerOptions = MarkerOptions()
            markerOptions!!.position(selectedLatLng!!)
            // A fix that arrives before onMapReady adds no marker yet; onMapReady adds it.
            marker = map?.addMarker(markerOptions!!)
        } else {
            marker?.position = selectedLatLng!!
            updateAddress()
        }
    }

    fun moveCamToMe() {
        if (map != null && selectedLatLng != null) {
            if (isFirstMove) {
                isFirstMove = false
                val latLng = LatLng(selectedLatLng!!.latitude, selectedLatLng!!.longitude)
                // Zooms two levels below the map's maximum; for example, a maximum of 21 gives
                // zoom 19.
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, map!!.maxZoomLevel - 2))
            } else if (isCameraFollowToMe) {
                val latLng = LatLng(selectedLatLng!!.latitude, selectedLatLng!!.longitude)
                map?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }
    }

    /**
     * Without both permissions nothing changes, and lat and lon keep their earlier values.
     */
    fun updateAddress() {
        if (selectedLatLng == null) {
            binding.tvAddress.text = getString(R.string.updating_location)
            binding.tvCoordinates.text = getString(R.string.updating_location)
            return
        }
        try {
            if (Perms.check(this, ACCESS_COARSE_LOCATION) && Perms.check(this, ACCESS_FINE_LOCATION)) {
                val latitude = selectedLatLng!!.latitude
                val longitude = selectedLatLng!!.longitude
                // The position is kept before the lookup, so a failed geocoder still lets the code
                // be generated from the coordinates.
                binding.tvCoordinates.text = "$latitude, $longitude"
                // Stored as the Double's toString text, and written as-is into the URI by
                // generate.
                lat = latitude.toString()
                lon = longitude.toString()
                // Cleared first so that, if the lookup throws, generate does not pair an address
                // from an earlier point with the new coordinates.
                this.address = null
                val geocoder = Geocoder(this@ActivityGenQRFromLocation, Locale.getDefault())
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                // Null when the geocoder finds no match; generate() then writes the coordinates as
                // the query.
                val address = addresses?.getOrNull(0)?.getAddressLine(0)
                binding.tvAddress.text = address ?: ""
                this.address = address
            }
        } catch (_: Exception) {
        }
    }

    override fun onMapClick(latLng: LatLng) {
        try {
            isCameraFollowToMe = false
            selectedLatLng = latLng
            updateMarker()
            // If no camera move has happened yet, this still zooms to the tapped point, because
            // isFirstMove takes precedence over following.
            moveCamToMe()
            updateAddress()
        } catch (_: Exception) {
        }
    }

    fun validate(): Boolean {
        // Only the coordinates are required; the address is optional.
        return lat != null && lon != null
    }

    fun generate() {
        // For example "geo:48.85,2.35?q=48.85,2.35" or "geo:48.85,2.35?q=" followed by the address line, URI-encoded.
        val data = if (address == null) {
            "geo:$lat,$lon?q=$lat,$lon"
        } else {
            "geo:$lat,$lon?q=${Uri.encode(address)}"
        }
        // The returned id is kept so the record is identified by it, then the screen closes after
        // showing the code.
        dbDataId = QRUtils.barcodeToDB(this, data, "location", false, dbDataId)
        ActivityQRCode.show(this@ActivityGenQRFromLocation, dbDataId)
        finish()
    }

    override fun onPause() {
        super.onPause()
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.removeUpdates(locationListener)
    }

    override fun onResume() {
        super.onResume()

        // This branch skips the permission requests for this resume; after returning from
        // settings, onResume runs again with dialogShowed true and takes the else branch.
        if (!dialogShowed && !checkLocationEnabled()) {
            dialogShowed = true
            showEnableLocationDialog()
        } else {
            Perms.with(this@ActivityGenQRFromLocation, ACCESS_COARSE_LOCATION) {
                Perms.with(this@ActivityGenQRFromLocation, ACCESS_FINE_LOCATION) {
                    initMap()

                    val locationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Asks for GPS fixes at most every 100 ms, with no minimum distance between
                    // them.
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        100L,
                        0f,
                        locationListener
                    )
                    // map may still be null if getMapAsync has not answered yet; onMapReady
                    // enables the layer in that case.
                    map?.isMyLocationEnabled = true
                }
            }
        }
    }

    override fun onMyLocationButtonClick(): Boolean {
        isCameraFollowToMe = true
        // Returning false lets the map perform its own move to the user's position.
        return false
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures turn following off; moveCamera calls made by this class do not.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            isCameraFollowToMe = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with addHolder in onCreate.
        App.session.removeHolder(this)
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Removed here as well as in onPause, so no fix reaches the cleared map.
        locationManager.removeUpdates(locationListener)

        marker?.remove()
        marker = null
        map?.clear()
        map = null
    }
}
