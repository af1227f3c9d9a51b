/*
 * Lets the user read a barcode by a single camera scan, by repeated camera scans, or by choosing a
 * gallery image that is cropped and then decoded on the device. The gallery path runs
 * pickFromGallery, onActivityResult, cropImage, UCrop, onActivityResult again, then scanFromImage.
 * The camera path runs startScanner and then the scanner's result listener. Both paths end in
 * processBarcode, which stores the value through QRUtils and opens ActivityQRCode. Repeated
 * scanning rests on two flags: onStart reopens the camera only when the shared isScanContinuously
 * and the per-instance isScanContinuouslySuccess are both set.
 */
package app.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.QRUtils
import app.R
import app.databinding.FragmentPageScanBinding
import app.ui.activity.ActivityQRCode
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.p.inemu.perms.Perms
import com.p.inemu.ui.onClick
import com.yalantis.ucrop.UCrop
import java.io.File
import libs.pappin.mbs.MaterialBarcodeScannerBuilder

class FragmentPageScan : Fragment() {

    companion object {
        /**
         * Lives in the companion, so every instance shares it. The camera buttons set it, onStart
         * clears it unless a continuous scan succeeded, and onDestroy clears it.
         */
        var isScanContinuously = false
    }


    lateinit var binding: FragmentPageScanBinding
    /**
     * Only the scanner's result listener sets this, and only in continuous mode. Each startScanner
     * call clears it, so one successful scan allows at most one restart from onStart.
     */
    var isScanContinuouslySuccess = false

    /**
     * onActivityResult uses this code to tell the gallery chooser's result apart from the crop
     * result.
     */
    val PICK_IMAGE_REQUEST = 1002


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPageScanBinding.inflate(layoutInflater)

        binding.btnCamera.onClick {
            if (activity != null) {
                // Single mode: after the result screen closes, onStart clears the mode instead of
                // reopening the camera.
                isScanContinuously = false
                startScanner()
            }

        }

        binding.btnCameraCont.onClick {
            if (activity != null) {
                // Continuous mode: when the fragment starts again after a successful scan, onStart
                // reopens the camera.
                isScanContinuously = true
                startScanner()
            }

        }

        binding.gallery.onClick {
            pickFromGallery()
        }

        return binding.root
    }


    /**
     * The chosen image's Uri comes back to onActivityResult under PICK_IMAGE_REQUEST. Nothing
     * happens while the fragment is detached.
     */
    fun pickFromGallery() {
        if (context != null) {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    getString(R.string.selectQrCodeImage)
                ), PICK_IMAGE_REQUEST
            )
        }
    }


    fun cropImage(sourceUri: Uri) {
        if (context != null) {
            val options = UCrop.Options()
            options.setToolbarColor(resources.getColor(R.color.accent))
            options.setStatusBarColor(resources.getColor(R.color.accent))
            options.setRootViewBackgroundColor(Color.BLACK)

            // Every crop writes to the same cache file, so each new crop replaces the previous
            // one.
            val destinationUri: Uri = Uri.fromFile(
                File(
                    requireContext().cacheDir,
                    "pick"
                )
            )

            val sp = requireContext()
                .getSharedPreferences(
                    "ImportDialog12",
                    Context.MODE_PRIVATE
                )
            // The flag defaults to true and is written false before the dialog appears. The
            // instruction dialog therefore shows on the first crop only, and later crops go
            // straight to UCrop.
            if (sp.getBoolean("mustRunImportDialog", true)) {
                sp.edit().putBoolean("mustRunImportDialog", false).apply()

                val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogButtonText)
                builder.setTitle(getString(R.string.gallary_text_title))
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.crop_instuction, null, false) as LinearLayout
                builder.setView(view)
                // On this first run the crop starts only from OK. The dialog cannot be cancelled,
                // so closing it always starts the crop.
                builder.setPositiveButton(R.string.ok) { dialog, id ->
                    UCrop.of(sourceUri, destinationUri)
                        .withMaxResultSize(500, 500)
                        .withOptions(options)
                        .start(
                            requireContext(),
                            this
                        )
                }
                builder.setCancelable(false)

                builder.create().show()
                // Returning here stops the crop below from starting a second time.
                return
            }
            // The output is capped at 500 by 500 pixels. UCrop reports back to this fragment's
            // onActivityResult with UCrop.REQUEST_CROP.
            UCrop.of(sourceUri, destinationUri)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start(requireContext(), this)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("onActivityResult", "onActivityResult")
        // Cancelled results, a detached fragment or a result without data are dropped.
        if (resultCode == Activity.RESULT_OK && activity != null && data != null) {
            if (requestCode == PICK_IMAGE_REQUEST) {
                Log.e("onActivityResult", "PICK_IMAGE_REQUEST")
                val filePath = data.data
                if (filePath != null) {
                    cropImage(filePath)
                }
            }
            if (requestCode == UCrop.REQUEST_CROP) {
                Log.e("onActivityResult", "REQUEST_CROP")
                val resultUri = UCrop.getOutput(data)
                // The cropped file is loaded as a bitmap so it can be decoded locally.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    requireActivity().contentResolver,
                    resultUri
                )
                scanFromImage(bitmap)
            }
            if (requestCode == UCrop.RESULT_ERROR) {
                Log.e("onActivityResult", "RESULT_ERROR")
            }
        }
    }


    /**
     * A new detector that accepts every barcode format is built on each call. Only the first
     * barcode found, valueAt(0), is passed on; an image with no barcode does nothing.
     */
    fun scanFromImage(bitmap: Bitmap) {
        if (context != null) {
            try {
                val detector = BarcodeDetector.Builder(requireContext())
                    .setBarcodeFormats(Barcode.ALL_FORMATS)
                    .build()
                val frame = Frame.Builder().setBitmap(bitmap).build()
                val barcodes = detector.detect(frame)
                // The detector is released right after detection, because it is rebuilt on every
                // call.
                detector.release()
                if (barcodes.size() > 0) {
                    val barcode = barcodes.valueAt(0)
                    processBarcode(barcode)
                }
            } catch (e: Exception) {
                // images that cannot be decoded are ignored
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Example: a continuous scan succeeds, the success flag is set and ActivityQRCode opens.
        // When the user returns, onStart calls startScanner, which clears the flag again. If the
        // user leaves the scanner without a result, the flag stays false and onStart drops back to
        // single mode.
        if (isScanContinuously && isScanContinuouslySuccess) {
            startScanner()
        } else
            isScanContinuously = false
    }

    fun startScanner() {
        if (context == null) return
        isScanContinuouslySuccess = false
        // The scanner opens only after the camera permission is granted; if it is refused, nothing
        // happens.
        Perms.with(requireContext(), Manifest.permission.CAMERA) { ok ->
            if (ok) {
                MaterialBarcodeScannerBuilder()
                    .withActivity(requireActivity())
                    .withEnableAutoFocus(true)
                    .withBleepEnabled(true)
                    .withBackfacingCamera()
                    .withText(resources.getString(R.string.scanning))
                    .withCenterTracker(R.drawable.track, R.drawable.track)
                    .withResultListener {
                        // Results that arrive after the fragment has detached are ignored.
                        if (context != null && it != null) {
                            if (isScanContinuously) {
                                // onStart restarts the scanner only after a successful continuous scan
                                isScanContinuouslySuccess = true
                            }
                            processBarcode(it)
                        }

                    }.build().startScan()
            }
        }
    }

    fun processBarcode(barcode: Barcode) {
        // Only the type, the first element of the pair, is used here. The raw value is saved
        // through barcodeToDB.
        val type = QRUtils.getBarcodeTypeAndData(barcode).first
        val displayValue = barcode.displayValue
        val rawValue = barcode.rawValue
        Log.e("FragmentPageScan", "barcode type: $type")
        Log.e("FragmentPageScan", "barcode displayValue: $displayValue")
        Log.e("FragmentPageScan", "barcode rawValue: $rawValue")
        val tableId = QRUtils.barcodeToDB(requireContext(), rawValue!!, type, true)
        // When barcodeToDB returns null, ActivityQRCode receives -1.
        val id = tableId ?: -1L
        val bundle = Bundle()
        if (isScanContinuously) {
            // In continuous mode the result screen gets a 1600 ms autoCloseTimeout, so the user
            // returns to this fragment and onStart reopens the camera.
            bundle.putLong("autoCloseTimeout", 1600L)
        }
        ActivityQRCode.show(requireContext(), id, true, bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared flag means a new instance of this fragment starts in single mode.
        isScanContinuously = false
    }

}
