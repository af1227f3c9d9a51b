// Stand-in for Google Maps (play-services-maps only forwards to Google Play services, absent here): a Fragment
// showing a plain view in place of map tiles (markers as dots, the my-location button as a square). Positions map
// linearly to pixels around the camera target: at zoom z one pixel spans 360 / (256 * 2^z) degrees.
package com.google.android.gms.maps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.pow

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MapStandInView(inflater.context, map).also { map.view = it }
    }

    override fun onDestroyView() {
        map.view = null
        super.onDestroyView()
    }

    /** The callback runs later on the main thread, as with the real map. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

@SuppressLint("ViewConstructor")
internal class MapStandInView(context: Context, private val map: GoogleMap) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private val density = resources.displayMetrics.density
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        setBackgroundColor(Color.rgb(220, 232, 208))
    }

    private fun degreesPerPixel() = 360.0 / (256.0 * 2.0.pow(map.zoom.toDouble()))

    /**
     * Lat/lng map linearly to pixels around the camera target, unlike Google Maps, which uses a
     * Mercator projection. Tapped points and marker dots away from the centre therefore fall
     * elsewhere than on the real map, and more so at high latitudes.
     */
    fun toLatLng(x: Float, y: Float): LatLng {
        val d = degreesPerPixel()
        val lat = (map.target.latitude - (y - height / 2f) * d).coerceIn(-85.0, 85.0)
        val lon = ((map.target.longitude + (x - width / 2f) * d) % 360.0 + 540.0) % 360.0 - 180.0
        return LatLng(lat, lon)
    }

    private fun buttonSize() = 40 * density

    private fun onMyLocationButton(x: Float, y: Float) =
        map.isMyLocationEnabled && x >= width - buttonSize() - 8 * density && y <= buttonSize() + 8 * density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = degreesPerPixel()
        paint.color = Color.rgb(200, 40, 40)
        for (m in map.markers) {
            val x = width / 2f + ((m.position.longitude - map.target.longitude) / d).toFloat()
            val y = height / 2f - ((m.position.latitude - map.target.latitude) / d).toFloat()
            canvas.drawCircle(x, y, 8 * density, paint)
        }
        if (map.isMyLocationEnabled) {
            paint.color = Color.WHITE
            canvas.drawRect(width - buttonSize() - 8 * density, 8 * density, width - 8 * density, buttonSize() + 8 * density, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; lastX = event.x; lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(event.x - downX) > slop || abs(event.y - downY) > slop)) {
                    dragging = true
                    map.gestureStarted()
                }
                if (dragging) {
                    val d = degreesPerPixel()
                    val t = map.target
                    map.target = LatLng(
                        (t.latitude + (event.y - lastY) * d).coerceIn(-85.0, 85.0),
                        t.longitude - (event.x - lastX) * d
                    )
                    invalidate()
                }
                lastX = event.x; lastY = event.y
            }
            MotionEvent.ACTION_UP -> if (!dragging) {
                if (onMyLocationButton(event.x, event.y)) map.myLocationButtonClicked(context)
                else map.click(toLatLng(event.x, event.y))
            }
        }
        return true
    }
}
