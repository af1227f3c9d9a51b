/*
 * Tests the screen that shows one stored code, opened by its row id in the dbDataId extra. Each
 * test stores a row through GenTestSupport and builds ActivityQRCode on it. It then clicks a
 * button and checks the started intent, the toast, the clipboard, the stored row, the images or
 * the content resolver's inserts. Started intents may come wrapped in a chooser, so inner unwraps
 * them before the checks.
 */
package app

import app.GenTestSupport.app
import app.GenTestSupport.endSession
import app.GenTestSupport.idle
import app.GenTestSupport.storedRow
import app.GenTestSupport.store
import app.GenTestSupport.decode
import android.Manifest
import android.app.SearchManager
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiNetworkSuggestion
import android.provider.CalendarContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import app.ui.activity.ActivityGenQRFromEmail
import app.ui.activity.ActivityQRCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrCodeScreenTest {
    @After
    fun tearDown() = endSession()

    /**
     * extras runs on the intent after dbDataId is set, so a test can add more, such as the
     * auto-close timeout.
     */
    private fun open(id: Long, extras: Intent.() -> Unit = {}): ActivityQRCode =
        Robolectric.buildActivity(ActivityQRCode::class.java, Intent(app, ActivityQRCode::class.java).putExtra("dbDataId", id).apply(extras)).setup().get()

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** The chooser's inner intent, or the intent itself. */
    private fun inner(i: Intent): Intent =
        if (i.action == Intent.ACTION_CHOOSER) i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else i

    @Test
    fun openActsOnTheCodeByItsType() {
        // Wifi and network permissions are granted for the wifi case at the end of the list.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_NETWORK_STATE)
        // Every payload is stored with the type x, so the action chosen depends on the payload
        // text alone.
        val cases = listOf<Pair<String, (Intent) -> Unit>>(
            "https://example.com" to { assertEquals(Uri.parse("https://example.com"), it.data) },
            "MATMSG:TO:a@b.co;SUB:Hi;BODY:Yo;" to { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("mailto:a@b.co", it.dataString); assertEquals("Hi", it.getStringExtra(Intent.EXTRA_SUBJECT)) },
            "BEGIN:VEVENT\nSUMMARY:P\nDTSTART:1000\nDTEND:2000\nLOCATION:L\nDESCRIPTION:D\nEND:VEVENT" to {
                // A DTSTART or DTEND made only of digits is taken as milliseconds, so DTEND:2000
                // gives an end time of 2000.
                assertEquals(Intent.ACTION_EDIT, it.action); assertEquals("P", it.getStringExtra(CalendarContract.Events.TITLE))
                assertEquals(2000L, it.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
            },
            // a standard event: UTC date-times
            "BEGIN:VEVENT\nSUMMARY:P\nDTSTART:20250101T100000Z\nDTEND:20250101T110000Z\nLOCATION:L\nDESCRIPTION:D\nEND:VEVENT" to {
                // The two UTC times in the payload are one hour apart, so the expected values
                // differ by 3,600,000 ms.
                assertEquals(1735725600000L, it.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
                assertEquals(1735729200000L, it.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
            },
            "tel:123" to { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:123", it.dataString) },
            "MECARD:N:Ann;TEL:1;EMAIL:e@f.g;ADR:St;" to { assertEquals(Intent.ACTION_INSERT, it.action); assertEquals("Ann", it.getStringExtra("name")); assertEquals("St", it.getStringExtra("address")) },
            "SMSTO:555:hi" to { assertEquals("vnd.android-dir/mms-sms", it.type); assertEquals("555", it.getStringExtra("address")); assertEquals("hi", it.getStringExtra("sms_body")) },
            "market://details?id=com.x" to { assertEquals("market://details?id=com.x", it.dataString) },
            // a web store link is a store link too (the type prefix is longer than 40 characters)
            "https://play.google.com/store/apps/details?id=com.y" to { assertEquals("market://details?id=com.y", it.dataString) },
            "geo:1.5,2.5?q=Home" to { assertEquals("geo:1.5,2.5", it.dataString); assertEquals("com.google.android.apps.maps", it.component?.packageName) },
            "hello" to { assertEquals(Intent.ACTION_WEB_SEARCH, it.action); assertEquals("hello", it.getStringExtra(SearchManager.QUERY)) },
            "WIFI:T:WPA;S:Ho\\;me;P:password1;;" to {
                assertEquals(Settings.ACTION_WIFI_ADD_NETWORKS, it.action)
                // The escaped semicolon in Ho\;me comes out in the SSID as Ho;me. Surrounding
                // quotes, if the suggestion adds them, are stripped before comparing.
                assertEquals("Ho;me", it.getParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, WifiNetworkSuggestion::class.java)!![0].ssid?.removeSurrounding("\""))
            },
        )
        // A fresh screen is opened for each case, and the next started intent is the one its open
        // button fired.
        for ((payload, check) in cases) {
            val screen = open(store(payload, "x"))
            screen.binding.chooseOpen.performClick()
            check(inner(started()))
        }
        // The web store link is also labelled as an application on the screen.
        assertEquals(app.getString(R.string.application), open(store("https://play.google.com/store/apps/details?id=com.y", "x")).binding.txtType.text)
    }

    @Test
    fun scannedCodeThatCantBeOpenedShowsTheError() {
        // scanned = true gives the scanned heading. DTSTART soon and DTEND later aren't times, so
        // opening fails with the error toast.
        val screen = open(store("BEGIN:VEVENT\nSUMMARY:P\nDTSTART:soon\nDTEND:later\nLOCATION:L\nDESCRIPTION:D\nEND:VEVENT", "event", scanned = true))
        assertEquals(app.getString(R.string.scannedQrCode), screen.binding.txtHeading.text)
        screen.binding.chooseOpen.performClick()
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouriteCopyAndShare() {
        val id = store("Hello", "text")
        val screen = open(id)
        // The favourite button toggles: the first tap stores true and the second stores false.
        screen.binding.favourite.performClick()
        assertTrue(storedRow(id)!!.isFavourite)
        screen.binding.favourite.performClick()
        assertEquals(false, storedRow(id)!!.isFavourite)

        // Copy puts the raw text on the clipboard and confirms with a toast.
        screen.binding.copy.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Hello", clip.getItemAt(0).text)
        assertEquals(app.getString(R.string.copytext), ShadowToast.getTextOfLatestToast())

        screen.binding.share.performClick()
        val send = inner(started())
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT))
        // The shared image is served through the app's file provider, and decoding it gives the
        // text back.
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("app.qrscanner.fileprovider", uri.authority)
        assertEquals("Hello", decode(android.graphics.BitmapFactory.decodeStream(app.contentResolver.openInputStream(uri))))
    }

    /** An all-digit text longer than 7 also gets a CODE_128 image; saving asks first, then stores both images. */
    @Test
    fun barcodeAndSaveToGallery() {
        val screen = open(store("12345678", "text"))
        assertEquals(View.VISIBLE, screen.binding.BarCode.visibility)
        assertEquals("12345678", decode(screen.barcodeBitmap!!))
        // Seven digits is not longer than 7, so no barcode shows.
        assertEquals(View.GONE, open(store("1234567", "text")).binding.BarCode.visibility)
        // the image is as wide as the encoded matrix: no bars past the quiet zone at its right edge
        val ean = open(store("4006381333931", "text")).barcodeBitmap!!
        assertTrue((0 until ean.height).all { ean.getPixel(ean.width - 1, it) == android.graphics.Color.WHITE })
        // a number too long for 180 pixels of bars still reads back whole
        val long = "1234567890".repeat(4)
        assertEquals(long, decode(open(store(long, "text")).barcodeBitmap!!))

        // Two inserts into the external images URI follow the confirm, then the saved toast.
        screen.binding.download.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val inserts = shadowOf(app.contentResolver).insertStatements
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), inserts.map { it.uri })
        assertEquals(app.getString(R.string.saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editOpensThePrefilledGenerator() {
        val id = store("MATMSG:TO:a@b.co;SUB:Hi;BODY:Yo;", "email")
        val screen = open(id)
        // Edit finishes this screen and starts the email generator with the row's fields and id.
        screen.binding.edit.performClick()
        assertTrue(screen.isFinishing)
        val next = started()
        assertEquals(ActivityGenQRFromEmail::class.java.name, next.component?.className)
        val form = Robolectric.buildActivity(ActivityGenQRFromEmail::class.java, next).setup().get()
        // The MATMSG fields TO, SUB and BODY fill the to, subject and body fields.
        assertEquals(listOf("a@b.co", "Hi", "Yo"), listOf(form.binding.emailTo, form.binding.emailSubject, form.binding.emilBody).map { it.text.toString() })
        // The form keeps the row id, so generating again edits this row.
        assertEquals(id, form.dbDataId)
        assertEquals(app.getString(R.string.edit), form.binding.btnGenerateQRCode.text)
    }

    @Test
    fun autoCloseTimeoutClosesTheScreen() {
        // A 500 ms auto-close timeout is passed as an extra.
        val screen = open(store("Hello", "text")) { putExtra("autoCloseTimeout", 500L) }
        assertEquals(false, screen.isFinishing)
        // Waits a real second, twice the timeout, then runs the main looper so that any close
        // posted there happens before the check.
        Thread.sleep(1000)
        idle()
        assertTrue(screen.isFinishing)
    }
}
