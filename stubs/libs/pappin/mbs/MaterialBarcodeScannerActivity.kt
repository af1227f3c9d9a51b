// Stand-in for the vendored Material Barcode Scanner library (libs.pappin.mbs, not in the tree): the scanner
// screen (layout barcode_capture). Frames come from the stand-in camera (CameraSourcePreview, see its header for
// the image file it reads); each is decoded for real by the BarcodeDetector. The first code found is handed to the
// builder's result listener on the main thread, then the screen closes. The flash button (layout actions_main)
// switches the stand-in camera's torch; its icon is dimmed while the torch is off.
package libs.pappin.mbs

import android.app.Activity
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import app.databinding.ActionsMainBinding
import app.databinding.BarcodeCaptureBinding
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

class MaterialBarcodeScannerActivity : Activity() {
    private lateinit var binding: BarcodeCaptureBinding
    private lateinit var builder: MaterialBarcodeScannerBuilder
    private lateinit var detector: BarcodeDetector
    private var bleep: ToneGenerator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scanner = MaterialBarcodeScanner.active
        if (scanner == null) {
            finish()
            return
        }
        builder = scanner.builder
        detector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build()
        if (builder.bleepEnabled) bleep = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        binding = BarcodeCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topText.text = builder.text
        binding.barcodeSquare.setImageResource(builder.trackerResId)
        val actions = ActionsMainBinding.inflate(layoutInflater, binding.topLayout, true)
        actions.flashIcon.alpha = 0.5f
        actions.flashIconButton.setOnClickListener {
            binding.preview.torch = !binding.preview.torch
            actions.flashIcon.alpha = if (binding.preview.torch) 1f else 0.5f
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isFinishing) binding.preview.start(::onFrame)
    }

    override fun onPause() {
        super.onPause()
        if (::binding.isInitialized) binding.preview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        bleep?.release()
    }

    private fun onFrame(bitmap: Bitmap): Boolean {
        val codes = detector.detect(Frame.Builder().setBitmap(bitmap).build())
        if (codes.size() == 0) return false
        binding.barcodeSquare.setImageResource(builder.trackerDetectedResId)
        bleep?.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        builder.resultListener?.invoke(codes.valueAt(0))
        finish()
        return true
    }
}
