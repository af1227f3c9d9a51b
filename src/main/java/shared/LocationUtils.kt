/*
 * Keeps one shared LocationManager, the most recent fix and a list of running update requests.
 * Every public entry point first resolves the manager from the application context, so calls made
 * after release obtain it again. One-shot fixes come from getCurrentLocation, which
 * getLastOrCurrentLocation uses only when nothing is cached. Repeating requests are
 * LocationUpdater objects that startLocationUpdater lists and starts. Every delivered fix is also
 * posted to lastLocation, and release clears both the cache and the list.
 */
package shared

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData

object LocationUtils {
    /**
     * Null until an entry point runs init and again after release; while it is null, an updater's
     * start and cancel do nothing.
     */
    var locationManager: LocationManager? = null
    /**
     * Written with postValue, which takes effect later on the main thread, so a read right after a
     * fix can still see the older value or null.
     */
    val lastLocation = MutableLiveData<Location>()
    private val locationUpdaters = mutableListOf<LocationUpdater>()

    private fun init(context: Context) {
        if (locationManager == null)
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    fun getLastOrCurrentLocation(
        context: Context,
        lowPower: Boolean = false,
        callback: (Location?) -> Unit
    ) {
        val ctx = context.applicationContext
        init(ctx)
        // A cached fix is returned however old it is; only an empty cache starts a fresh request.
        if (lastLocation.value == null)
            getCurrentLocation(ctx, lowPower, callback)
        else
            callback.invoke(lastLocation.value)
    }

    fun getCurrentLocation(
        context: Context,
        lowPower: Boolean = false,
        callback: (Location?) -> Unit
    ) {
        val ctx = context.applicationContext
        init(ctx)
        // The fetch below runs only on API 30 and above, where LocationManager.getCurrentLocation
        // exists; below that the callback gets null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // If neither fine nor coarse permission is granted, the callback gets null at once and
            // the manager is never asked.
            if (ActivityCompat.checkSelfPermission(
                    context.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    context.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                callback.invoke(null)
            }else{
                // lowPower picks the network provider over GPS; the result arrives on the main
                // thread, and a null result leaves the cached fix as it was.
                locationManager?.getCurrentLocation(
                    if (lowPower) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER,
                    null,
                    context.applicationContext.mainExecutor
                ) { location ->
                    if (location != null) {
                        lastLocation.postValue(location)
                        callback.invoke(location)
                    } else {
                        callback.invoke(null)
                    }
                }
            }
        } else callback.invoke(null)
    }

    fun startLocationUpdater(
        context: Context,
        interval: Long,
        minDistance: Float,
        lowPower: Boolean = false,
        callback: (Location?) -> Unit
    ): LocationUpdater {
        val ctx = context.applicationContext
        init(ctx)
        return LocationUpdater(
            context.applicationContext, interval, minDistance, lowPower, callback
        ).also {
            // The updater is listed even when start returns early for lack of permission, so
            // cancelAll still reaches it.
            locationUpdaters.add(it)
            it.start()
        }
    }

    fun cancelAll() {
        locationUpdaters.forEach { it.cancel() }
    }

    fun cancelAllAndClear() {
        cancelAll()
        locationUpdaters.clear()
    }

    fun release() {
        cancelAllAndClear()
        // Cleared through postValue, so a getLastOrCurrentLocation call made before the post runs
        // can still return the old fix.
        lastLocation.postValue(null)
        locationManager = null
    }

    class LocationUpdater(
        val context: Context,
        val interval: Long,
        val minDistance: Float,
        val lowPower: Boolean = false,
        callback: (Location?) -> Unit
    ) {
        /**
         * The same listener object is passed to requestLocationUpdates and removeUpdates, which is
         * how cancel identifies this request.
         */
        private val locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                lastLocation.postValue(location)
                callback.invoke(location)
            }
        }

        fun start() {
            if (ActivityCompat.checkSelfPermission(
                    context.applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    context.applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            )
                return
            // interval is the minimum time in milliseconds and minDistance the minimum distance in
            // meters between fixes; this overload delivers on the looper of the thread calling
            // start.
            locationManager?.requestLocationUpdates(
                if (lowPower) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER,
                interval,
                minDistance,
                locationListener
            )
        }

        fun cancel() {
            locationManager?.removeUpdates(locationListener)
        }
    }

}
