// Stand-in for the vendored Material Barcode Scanner library (libs.pappin.mbs, not in the tree): the layer of
// barcode_capture above the camera picture. The library draws its trackers there; the stand-in shows its center
// tracker in barcode_capture's barcode_square, so this layer stays empty.
package libs.pappin.mbs

import android.content.Context
import android.util.AttributeSet
import android.view.View

class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
