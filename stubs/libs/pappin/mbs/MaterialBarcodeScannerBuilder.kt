// Stand-in for the vendored Material Barcode Scanner library (libs.pappin.mbs, not in the tree): the builder
// FragmentPageScan configures; build() gives the MaterialBarcodeScanner whose startScan() opens
// MaterialBarcodeScannerActivity. Only the members the app calls.
package libs.pappin.mbs

import android.app.Activity
import com.google.android.gms.vision.barcode.Barcode

class MaterialBarcodeScannerBuilder {
    lateinit var activity: Activity
        private set
    /** Kept for a device camera; the stand-in camera (CameraSourcePreview) reads still images and has no focus. */
    var autoFocus = false
        private set
    /** Kept for a device camera; the stand-in camera has only one side. */
    var backfacing = false
        private set
    var bleepEnabled = false
        private set
    var text: String = ""
        private set
    /** Drawable shown in the middle while scanning, and the one shown once a code is found. */
    var trackerResId = 0
        private set
    var trackerDetectedResId = 0
        private set
    var resultListener: ((Barcode?) -> Unit)? = null
        private set

    fun withActivity(activity: Activity) = apply { this.activity = activity }
    fun withEnableAutoFocus(enabled: Boolean) = apply { autoFocus = enabled }
    fun withBleepEnabled(enabled: Boolean) = apply { bleepEnabled = enabled }
    fun withBackfacingCamera() = apply { backfacing = true }
    fun withText(text: String) = apply { this.text = text }
    fun withCenterTracker(trackerResId: Int, detectedTrackerResId: Int) = apply {
        this.trackerResId = trackerResId
        this.trackerDetectedResId = detectedTrackerResId
    }
    fun withResultListener(listener: (Barcode?) -> Unit) = apply { resultListener = listener }

    fun build() = MaterialBarcodeScanner(this)
}
