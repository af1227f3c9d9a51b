// Stand-in for the vendored Material Barcode Scanner library (libs.pappin.mbs, not in the tree): startScan()
// opens MaterialBarcodeScannerActivity, which hands the first code it reads to the builder's result listener.
package libs.pappin.mbs

import android.content.Intent

class MaterialBarcodeScanner(val builder: MaterialBarcodeScannerBuilder) {

    fun startScan() {
        active = this
        builder.activity.startActivity(Intent(builder.activity, MaterialBarcodeScannerActivity::class.java))
    }

    companion object {
        /** The scanner the activity serves (the listener can't go into an Intent). */
        var active: MaterialBarcodeScanner? = null
            internal set
    }
}
