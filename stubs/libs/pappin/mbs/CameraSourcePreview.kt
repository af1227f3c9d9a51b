// Stand-in for the vendored Material Barcode Scanner library (libs.pappin.mbs, not in the tree): the camera
// preview of barcode_capture. The camera is a device this host lacks, so this stand-in "camera" reads its frames
// from an image file: the path in the System property `mbs.camera.frame`, or else `camera_frame.png` in the
// app's files dir (Context.getFilesDir()). While started, it reads the file every 100 ms, shows the picture and
// hands it to the frame consumer until the consumer takes one (returns true). No file: no frame, it keeps looking.
package libs.pappin.mbs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import java.io.File

class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private val picture = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val handler = Handler(Looper.getMainLooper())
    private val nextFrame = Runnable { readFrame() }
    private var consumer: ((Bitmap) -> Boolean)? = null

    /** The torch; the file camera has none to light. */
    var torch = false

    init {
        addView(picture)
    }

    fun start(consumer: (Bitmap) -> Boolean) {
        this.consumer = consumer
        handler.removeCallbacks(nextFrame)
        handler.post(nextFrame)
    }

    fun stop() {
        consumer = null
        handler.removeCallbacks(nextFrame)
    }

    private fun readFrame() {
        val take = consumer ?: return
        val file = frameFile(context)
        val bitmap = if (file.isFile) file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } else null
        if (bitmap != null) {
            picture.setImageBitmap(bitmap)
            if (take(bitmap)) return
        }
        handler.postDelayed(nextFrame, FRAME_INTERVAL_MS)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val h = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(w, h)
        val childW = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
        val childH = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(childW, childH)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }

    companion object {
        const val FRAME_PROPERTY = "mbs.camera.frame"
        const val FRAME_INTERVAL_MS = 100L

        fun frameFile(context: Context): File =
            System.getProperty(FRAME_PROPERTY)?.let { File(it) } ?: File(context.filesDir, "camera_frame.png")
    }
}
