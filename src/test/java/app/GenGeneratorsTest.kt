/*
 * Holds the helpers shared by the generator tests, a Geocoder shadow and a parameterized test of
 * every generator screen. Each case names the activity, the stored type, the label, and a fill
 * lambda that enters the form's values and returns a Regex the stored payload must match. The test
 * runs one case: it grants location, installs a test package, builds and fills the screen, and
 * presses generate (the app picker stores on its own row click). It then checks the started
 * ActivityQRCode intent, the new database row, and the code screen's text, type, heading and
 * decoded QR image.
 */
package app

import app.GenTestSupport.app
import app.GenTestSupport.endSession
import app.GenTestSupport.idle
import app.GenTestSupport.rowCount
import app.GenTestSupport.storedRow
import app.GenTestSupport.store
import app.GenTestSupport.decode
import app.GenTestSupport.layOut
import app.GenTestSupport.tap
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.old.DBHelper.DatabaseAccess
import app.old.Model.CodeDetails
import app.ui.activity.ActivityGenQRFromApp
import app.ui.activity.ActivityGenQRFromContact
import app.ui.activity.ActivityGenQRFromEmail
import app.ui.activity.ActivityGenQRFromEvent
import app.ui.activity.ActivityGenQRFromLocation
import app.ui.activity.ActivityGenQRFromMessage
import app.ui.activity.ActivityGenQRFromTelephone
import app.ui.activity.ActivityGenQRFromText
import app.ui.activity.ActivityGenQRFromWebsite
import app.ui.activity.ActivityGenQRFromWifi
import app.ui.activity.ActivityQRCode
import app.ui.view.InstalledAppItemView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Calendar
import java.util.Locale

/** Shared by the gen tests (Gen*Test, QrCode*Test). */
object GenTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs only the tasks already due on the paused main looper and does not move its clock
     * forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screens are left open; their session (kept by App.session's holders) ends with the test. */
    fun endSession() {
        // Ends the session at once rather than waiting for the open screens to close; idle then
        // runs whatever the end queued on the main looper.
        App.session.destroySession()
        idle()
    }

    fun rowCount(): Int {
        // The shared database access is opened and closed around each read. The count is scanned
        // rows plus created rows, so a new row of either kind raises it by one.
        val db = DatabaseAccess.getInstance(app)
        db.open()
        return (db.scannedList.size + db.createdList.size).also { db.close() }
    }

    fun storedRow(id: Long): CodeDetails? {
        val db = DatabaseAccess.getInstance(app)
        db.open()
        return db.getCodeDetailsById(id).also { db.close() }
    }

    /** Stores a row as the app does and returns its id. */
    fun store(payload: String, type: String, scanned: Boolean = false): Long =
        QRUtils.barcodeToDB(app, payload, type, scanned)!!

    fun decode(bitmap: Bitmap): String {
        // Reads every pixel as an ARGB int, row by row with a stride equal to the width, which is
        // the layout RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // ZXing's decode throws when no code is found, so an unreadable image fails the test
        // instead of returning text.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    fun layOut(view: View, width: Int = 480, height: Int = 1600) {
        // EXACTLY specs force the view to width by height (480 by 1600 by default), so a
        // RecyclerView lays out its rows and a map view gets a size before a tap.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    fun tap(view: View, x: Float, y: Float) {
        // Both events share one down time, and the up event comes 50 ms later, which makes a short
        // tap.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}

/** Robolectric's Geocoder finds no address; this one finds [line] (none while it is null), or fails while [fails]. */
@Implements(Geocoder::class)
class GeocoderWithAddress {
    /**
     * Process-wide values that outlive a case: the test clears line before each case, and the
     * tapped case sets it.
     */
    companion object {
        var line: String? = null
        var fails = false
    }

    /**
     * An IOException is how Geocoder reports a failed lookup. Otherwise at most one address is
     * returned, whatever the coordinates and maxResults.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        if (fails) throw java.io.IOException("no service") else line?.let { listOf(Address(Locale.US).apply { setAddressLine(0, it) }) } ?: emptyList()
}

/**
 * Each generator, run as a user would: fill the form, press the button; the payload is stored and
 * the code screen opens on that row, showing the text, the type and a QR image that decodes back.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(shadows = [GeocoderWithAddress::class])
class GenGeneratorsTest(
    private val name: String,
    private val cls: Class<out FragmentActivity>,
    private val type: String,
    private val label: Int,
    private val fill: (FragmentActivity) -> Regex,
) {
    companion object {
        /**
         * Escapes the whole string so the payload is matched literally, giving '.', '?', '+' and
         * '\' no regex meaning.
         */
        private fun lit(s: String) = Regex(Regex.escape(s))

        /**
         * The {0} pattern names each case by its first element, such as "wifi WPA".
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun cases(): List<Array<Any>> = listOf(
            arrayOf("text", ActivityGenQRFromText::class.java, "text", R.string.text, { a: FragmentActivity ->
                (a as ActivityGenQRFromText).binding.text.setText("Hello QR 1")
                lit("Hello QR 1")
            }),
            arrayOf("website", ActivityGenQRFromWebsite::class.java, "website", R.string.website, { a: FragmentActivity ->
                (a as ActivityGenQRFromWebsite).binding.websiteWebAddress.setText("example.com/a")
                lit("https://example.com/a")
            }),
            arrayOf("email", ActivityGenQRFromEmail::class.java, "email", R.string.email, { a: FragmentActivity ->
                (a as ActivityGenQRFromEmail).binding.apply {
                    emailTo.setText("Ann@Mail-1.example.com"); emailSubject.setText("Hi"); emilBody.setText("See you")
                }
                // The address must be stored with its case and hyphen exactly as typed.
                lit("MATMSG:TO:Ann@Mail-1.example.com;SUB:Hi;BODY:See you;")
            }),
            arrayOf("contact", ActivityGenQRFromContact::class.java, "contact", R.string.contact, { a: FragmentActivity ->
                (a as ActivityGenQRFromContact).binding.apply {
                    fullName.setText("Ann Lee"); phone.setText("123456"); email.setText("ann@mail.com"); address.setText("Main St 1")
                }
                lit("MECARD:N:Ann Lee;TEL:123456;EMAIL:ann@mail.com;ADR:Main St 1;")
            }),
            arrayOf("message", ActivityGenQRFromMessage::class.java, "message", R.string.message, { a: FragmentActivity ->
                (a as ActivityGenQRFromMessage).binding.apply { phoneNumber.setText("555123"); message.setText("hello") }
                lit("SMSTO:555123:hello")
            }),
            arrayOf("telephone", ActivityGenQRFromTelephone::class.java, "telephone", R.string.telephone, { a: FragmentActivity ->
                (a as ActivityGenQRFromTelephone).binding.phoneNumber.setText("+48123456")
                lit("tel:+48123456")
            }),
            arrayOf("wifi WPA", ActivityGenQRFromWifi::class.java, "wifi", R.string.wifi, { a: FragmentActivity ->
                (a as ActivityGenQRFromWifi).binding.apply { wifiSSID.setText("Home;1"); wifiPassword.setText("se:cret"); securityRadioGroup.check(R.id.wpa2) }
                // A ';' in the SSID and a ':' in the password must each be escaped with a
                // backslash. The WPA2 radio is stored as T:WPA.
                lit("WIFI:T:WPA;S:Home\\;1;P:se\\:cret;;")
            }),
            arrayOf("wifi WEP", ActivityGenQRFromWifi::class.java, "wifi", R.string.wifi, { a: FragmentActivity ->
                (a as ActivityGenQRFromWifi).binding.apply { wifiSSID.setText("Old"); wifiPassword.setText("k3y"); securityRadioGroup.check(R.id.wep) }
                lit("WIFI:T:WEP;S:Old;P:k3y;;")
            }),
            arrayOf("wifi open", ActivityGenQRFromWifi::class.java, "wifi", R.string.wifi, { a: FragmentActivity ->
                (a as ActivityGenQRFromWifi).binding.apply { wifiSSID.setText("Cafe"); securityRadioGroup.check(R.id.none) }
                // No password is entered, and the open network must give T:nopass with no P: part.
                lit("WIFI:T:nopass;S:Cafe;;")
            }),
            arrayOf("event", ActivityGenQRFromEvent::class.java, "event", R.string.event, { a: FragmentActivity ->
                a as ActivityGenQRFromEvent
                a.binding.apply { eventName.setText("Party"); eventLocation.setText("Hall"); description.setText("Fun") }
                // One day, two days from now, is used for both start and end.
                val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
                pick(a.binding.startDate, day, 10, 15)
                pick(a.binding.endDate, day, 12, 45)
                val start = Calendar.getInstance().apply { timeInMillis = a.startTimeMillis }
                assertEquals(listOf(day.get(Calendar.DAY_OF_YEAR), 10, 15), listOf(start.get(Calendar.DAY_OF_YEAR), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)))
                // 10:15 to 12:45 on the same day is 150 minutes (9,000,000 ms), so the end must
                // hold the picked time and not a default.
                assertEquals(150 * 60_000L, a.endTimeMillis - a.startTimeMillis)
                // DTSTART and DTEND are formatted in UTC with a Z suffix from the millis the
                // screen holds, so the expectation does not depend on the test's time zone.
                val utc = java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
                lit("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:${utc.format(a.startTimeMillis)}\nDTEND:${utc.format(a.endTimeMillis)}\nLOCATION:Hall\nDESCRIPTION:Fun\nEND:VEVENT")
            }),
            arrayOf("application", ActivityGenQRFromApp::class.java, "application", R.string.application, { a: FragmentActivity ->
                val list = (a as ActivityGenQRFromApp).binding.installAppRecyclerView
                // The installed-app list fills after the screen starts. Up to 100 rounds of a 20
                // ms sleep plus an idle wait for it, about two seconds at most.
                repeat(100) { if (list.adapter!!.itemCount == 0) { Thread.sleep(20); idle() } }
                layOut(list)
                // The row is found by its versionName text being the package installed by the
                // test; it must also show the label "Notes".
                val row = (0 until list.childCount).map { list.getChildAt(it) as InstalledAppItemView }
                    .first { it.binding.versionName.text == "com.example.notes" }
                assertEquals("Notes", row.binding.appName.text.toString())
                // Clicking the row generates the code at once, which is why the test does not
                // press the generate button for this screen.
                row.binding.clickable.performClick()
                lit("market://details?id=com.example.notes")
            }),
            arrayOf("location, no address", ActivityGenQRFromLocation::class.java, "location", R.string.location, { a: FragmentActivity ->
                fix(a, 52.0, 21.0)
                // With no address from the geocoder, the q part repeats the coordinates.
                lit("geo:52.0,21.0?q=52.0,21.0")
            }),
            arrayOf("location, tapped", ActivityGenQRFromLocation::class.java, "location", R.string.location, { a: FragmentActivity ->
                GeocoderWithAddress.line = "Main St 1"
                fix(a, 52.0, 21.0)
                val map = a.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
                layOut(map, 400, 400)
                tap(map, 300f, 200f)
                // The tap leaves latitude at exactly 52.0, while longitude must be 21.0 followed
                // by more digits. The geocoder's line appears URL-encoded in q, with spaces as
                // %20.
                Regex("geo:52\\.0,21\\.0\\d+\\?q=Main%20St%201")
            }),
        )

        /** Opens the date picker of the field, picks the day, then the time in the picker that follows. */
        private fun pick(field: View, day: Calendar, hour: Int, minute: Int) {
            // Each dialog is fetched as the latest one shown, so the time dialog is read only
            // after the date's OK and an idle.
            field.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // Calendar.MONTH is zero-based, as DatePickerDialog's month is, so it is passed
                // unchanged.
                updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idle()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
                updateTime(hour, minute)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idle()
        }

        /** A GPS fix arrives; the map is ready by then. */
        private fun fix(a: Activity, lat: Double, lon: Double) {
            // The first idle lets the screen finish its setup; the second delivers the simulated
            // location.
            idle()
            val lm = a.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // simulateLocation hands this GPS location to the listeners registered with the shadow
            // LocationManager.
            shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })
            idle()
        }
    }

    @After
    fun tearDown() = endSession()

    @Test
    fun storesThePayloadAndShowsItsCode() {
        // Cleared here because the tapped case leaves its address line set for later cases.
        GeocoderWithAddress.line = null
        // The location permissions and the "Notes" package are set up for every case, though only
        // the location and application cases use them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "Notes" }
        })
        // Counted before the screen is built, so exactly one new row must appear.
        val before = rowCount()
        val activity = Robolectric.buildActivity(cls).setup().get()
        val expected = fill(activity)
        // The application screen has already stored its row on the click inside fill.
        if (cls != ActivityGenQRFromApp::class.java) activity.findViewById<View>(R.id.btnGenerateQRCode).performClick()
        idle()

        // The started intent is taken from the queue. A missing dbDataId gives -1, which would
        // make the !! below fail the test.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ActivityQRCode::class.java.name, next.component?.className)
        val row = storedRow(next.getLongExtra("dbDataId", -1))!!
        assertTrue("$name stored ${row.rawValue}", expected.matches(row.rawValue))
        assertEquals(type, row.qrType)
        assertEquals(before + 1, rowCount())
        // The generator screen must be finishing once it has started the code screen.
        assertTrue(activity.isFinishing)

        // Built from that same intent, so it shows the row the intent's id names.
        val code = Robolectric.buildActivity(ActivityQRCode::class.java, next).setup().get()
        assertEquals(row.rawValue, code.binding.txtQrCodeText.text.toString())
        assertEquals(app.getString(label), code.binding.txtType.text.toString())
        assertEquals(app.getString(R.string.createdQrCode), code.binding.txtHeading.text.toString())
        // The rendered image must decode back to exactly the stored payload.
        assertEquals(row.rawValue, decode(code.qrBitmap!!))
    }
}
