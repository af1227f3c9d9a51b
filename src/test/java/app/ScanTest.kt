/*
 * Covers scanning on tab 1: from the camera once, from the camera continuously, and from a gallery
 * image taken through the crop screen. It also covers how decoded text is classified. Codes are
 * real QR bitmaps made with ZXing; NATIVE graphics mode gives real pixels, so they can be decoded.
 * The camera path reads a PNG that cameraSees writes to filesDir/camera_frame.png. Each path ends
 * on an ActivityQRCode intent whose "dbDataId" extra names a database row, and assertRow checks
 * that row's raw value and qrType. Intents are read in order from the application's
 * started-activity queue, so every started screen must be taken before the next one.
 */
package app

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.old.DBHelper.DatabaseAccess
import app.ui.activity.ActivityMain
import app.ui.activity.ActivityQRCode
import app.ui.fragment.FragmentPageScan
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.yalantis.ucrop.UCropActivity
import libs.pappin.mbs.MaterialBarcodeScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static
import java.io.File

/** Tab 1: scanning from the camera (once and continuously) and from a gallery image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScanTest.RealGetBitmap::class])
class ScanTest {
    /** Robolectric's MediaStore.Images.Media.getBitmap gives a blank 100x100 bitmap: run the framework's own (decode of the Uri's stream). */
    @Implements(MediaStore.Images.Media::class)
    class RealGetBitmap {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = reflector(Framework::class.java).getBitmap(cr, url)
        }

        @ForType(MediaStore.Images.Media::class)
        interface Framework {
            @Static
            @Direct
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Wi-Fi payload in WIFI: syntax; the row must be typed "wifi".
     */
    private val wifi = "WIFI:T:WPA;S:Home;P:secret;;"
    private val url = "https://example.com/page"

    @Test
    fun cameraOnceStoresWifiAndWebsiteRowsAndShowsEach() {
        val main = startMain()
        // Each round puts a new frame before the camera and goes through the whole scan, so both
        // payloads are stored separately.
        for ((payload, type) in listOf(wifi to "wifi", url to "website")) {
            cameraSees(payload)
            scanPage(main).binding.btnCamera.performClick()
            idle()
            // The button's intent starts the scanner activity; running it through setup makes it
            // read the frame and start the code screen.
            val scanner = Robolectric.buildActivity(MaterialBarcodeScannerActivity::class.java, nextStarted()).setup()
            idle()
            val shown = nextStarted()
            assertEquals(ActivityQRCode::class.java.name, shown.component?.className)
            // A single scan carries no autoCloseTimeout, so the -1 default comes back.
            assertEquals(-1L, shown.getLongExtra("autoCloseTimeout", -1L))
            assertRow(shown, payload, type)
            // The scanner finishes itself once it has handed over its result.
            assertTrue(scanner.get().isFinishing)
        }
    }

    @Test
    fun continuousScanShowsCodesInTurnAndStopsOnBack() {
        val main = startMain()
        // Only the first frame is set here; the Wi-Fi branch below swaps in the URL for the second
        // round.
        cameraSees(wifi)
        scanPage(main).binding.btnCameraCont.performClick()
        idle()
        for ((payload, type) in listOf(wifi to "wifi", url to "website")) {
            val scanIntent = nextStarted()
            assertEquals(MaterialBarcodeScannerActivity::class.java.name, scanIntent.component?.className)
            // Main is paused and stopped while the scanner and code screen cover it, and restarted
            // at the end of each round; the next round then expects a new scanner intent in the
            // queue.
            main.pause().stop()
            Robolectric.buildActivity(MaterialBarcodeScannerActivity::class.java, scanIntent).setup()
            idle()
            val shown = nextStarted()
            // Continuous mode passes a 1600 ms auto-close to the code screen.
            assertEquals(1600L, shown.getLongExtra("autoCloseTimeout", 0L))
            assertRow(shown, payload, type)
            val code = Robolectric.buildActivity(ActivityQRCode::class.java, shown).setup()
            if (payload == wifi) {
                // Real time again, so that the 1600 ms close can happen; 1800 ms leaves a 200 ms
                // margin.
                Thread.sleep(1800) // the code screen closes itself after 1600 ms
                idle()
                assertTrue(code.get().isFinishing)
                cameraSees(url)
            } else {
                // Pressing back on the second code ends continuous scanning.
                code.get().binding.btnBack.performClick()
                idle()
            }
            main.restart().resume()
            idle()
        }
        // After back, no further scanner intent may be waiting.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun galleryImageGoesThroughInstructionsAndCropToTheCodeScreen() {
        val main = startMain()
        // The first gallery pick shows the instruction dialog; later picks do not.
        pickAndCrop(main, image(qr(url)), withInstructions = true)
        val shown = nextStarted()
        assertEquals(ActivityQRCode::class.java.name, shown.component?.className)
        assertRow(shown, url, "website")

        // no code in the image: nothing stored, no code screen
        val before = scannedCount()
        // A plain white 200x200 image with no code in it.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pickAndCrop(main, image(blank), withInstructions = false)
        assertNull(shadowOf(app).nextStartedActivity)
        // Counts both the scanned and the created lists, so no row of either kind may be added.
        assertEquals(before, scannedCount())
    }

    @Test
    fun scannedCodesGetTheTypeOfTheirKind() {
        // scanFromImage is called directly, skipping the pick and crop screens, so only the
        // classification is tested.
        val page = scanPage(startMain())
        val kinds = listOf(
            "MATMSG:TO:ann@example.com;SUB:Hi;BODY:Hello;;" to "email",
            "MECARD:N:Ann;TEL:123456;EMAIL:ann@example.com;ADR:Main St 1;;" to "contact",
            "tel:123456" to "telephone",
            "SMSTO:123456:hello" to "message",
            "geo:52.1,21.0?q=Warsaw" to "location",
            // codes from the app's earlier event generator hold DTSTART/DTEND as epoch milliseconds
            "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:1700000000000\nDTEND:1700003600000\nLOCATION:Home\nDESCRIPTION:Fun\nEND:VEVENT" to "event",
            "market://details?id=com.example.app" to "application",
            "HTTPS://WWW.EXAMPLE.ORG/QR1" to "website",
            "just some text" to "text",
        )
        for ((payload, type) in kinds) {
            // Every payload stores a new row and starts a new code screen, which nextStarted takes
            // off the queue.
            page.scanFromImage(qr(payload))
            assertRow(nextStarted(), payload, type)
        }
    }

    /** Picks [image] in the gallery, goes through the instruction dialog (first time only) and the crop screen. */
    private fun pickAndCrop(main: ActivityController<ActivityMain>, image: File, withInstructions: Boolean) {
        // The gallery button starts a chooser; its result is faked with a file Uri pointing at the
        // image.
        scanPage(main).binding.gallery.performClick()
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        shadowOf(main.get()).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idle()
        // The cast gives null when no alert dialog was ever shown; the next line treats null as
        // not showing.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
        assertEquals(withInstructions, dialog?.isShowing == true)
        // Confirming the dialog is what moves the flow on to starting the crop screen.
        if (dialog != null && withInstructions) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        val cropIntent = nextStarted()
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup()
        val tick = ArrayList<View>()
        // Finds the crop screen's confirm control by its "Crop" content description; single()
        // fails if there is none or more than one.
        crop.get().window.decorView.findViewsWithText(tick, "Crop", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        tick.single().performClick()
        assertTrue(crop.get().isFinishing)
        val result = shadowOf(crop.get())
        // Hands the crop result back to main as if the crop screen had returned to it.
        shadowOf(main.get()).receiveResult(cropIntent, result.resultCode, result.resultIntent)
        idle()
    }

    private fun startMain(): ActivityController<ActivityMain> {
        // commit() writes synchronously, so the flag is already stored when the activity is
        // created on the next line.
        app.getSharedPreferences("onboarding", android.content.Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit()
        // CAMERA is granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup()
        idle()
        return main
    }

    private fun scanPage(main: ActivityController<ActivityMain>) =
        main.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as FragmentPageScan

    /** Puts [payload]'s code in front of the stand-in camera (the frame file its preview reads). */
    private fun cameraSees(payload: String) {
        image(qr(payload), File(app.filesDir, "camera_frame.png"))
    }

    private fun qr(text: String): Bitmap {
        // Encodes the text into a 300x300 module matrix.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // Flat index it maps to x = it % width and y = it / width; with width 300, index 301 is
        // the module at (1, 1).
        val px = IntArray(m.width * m.height) { if (m.get(it % m.width, it / m.width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(px, m.width, m.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * By default writes to a new temp file in cacheDir; a file passed in, such as the camera
     * frame, is overwritten.
     */
    private fun image(bitmap: Bitmap, file: File = File.createTempFile("pick", ".png", app.cacheDir)): File {
        // PNG is lossless, so the quality value of 100 does not affect the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun assertRow(shown: Intent, payload: String, type: String) {
        val db = DatabaseAccess.getInstance(app)
        db.open()
        // Looks the row up by the "dbDataId" extra of the started code screen; -1 is used if the
        // extra is missing.
        val row = db.getCodeDetailsById(shown.getLongExtra("dbDataId", -1))
        db.close()
        assertEquals(payload, row.rawValue)
        assertEquals(type, row.qrType)
    }

    private fun scannedCount(): Int {
        val db = DatabaseAccess.getInstance(app)
        db.open()
        val n = db.scannedList.size + db.createdList.size
        db.close()
        return n
    }

    private fun nextStarted(): Intent {
        idle()
        // Runs the looper first, so starts that were posted are in the queue.
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started")
    }

    /**
     * Runs only the tasks due now, without moving the clock forward as the other test classes do.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
