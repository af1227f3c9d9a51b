/*
 * Drives the QR generator screens under Robolectric: the generator list page, the location form,
 * the required-field checks of each form and the edit path. Screens are built with Robolectric
 * controllers and clicked through their views. Results are read from the intent a click starts,
 * from the error on a form's input layout, or from the row read back through GenTestSupport.
 * nextStartedActivity takes each started intent off the application's queue, so every check sees
 * only what its own click started. idle() runs posted main-looper work before results are read,
 * and endSession() runs after each test.
 */
package app

import app.GenTestSupport.app
import app.GenTestSupport.endSession
import app.GenTestSupport.idle
import app.GenTestSupport.rowCount
import app.GenTestSupport.storedRow
import app.GenTestSupport.store
import app.GenTestSupport.layOut
import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import app.ui.fragment.FragmentPageGen
import app.ui.view.GenQrListItemView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GenTest {
    @After
    fun tearDown() = endSession()

    @Test
    fun listShowsTheTenGeneratorsWithHelpAndOpensEach() {
        // A bare FragmentActivity hosts the page, so the list is tested without the main screen
        // around it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its RecyclerView already exists when it is
        // looked up on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FragmentPageGen()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is laid out 4000 pixels tall so all ten rows get view holders;
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, and the !!
        // below would throw.
        layOut(list, 480, 4000)
        // Title resource and the activity each row opens, in adapter order; index 5 is the
        // telephone row used for the help check below.
        val expected = listOf(
            R.string.text to ActivityGenQRFromText::class.java, R.string.website to ActivityGenQRFromWebsite::class.java,
            R.string.email to ActivityGenQRFromEmail::class.java, R.string.contact to ActivityGenQRFromContact::class.java,
            R.string.message to ActivityGenQRFromMessage::class.java, R.string.telephone to ActivityGenQRFromTelephone::class.java,
            R.string.event to ActivityGenQRFromEvent::class.java, R.string.application to ActivityGenQRFromApp::class.java,
            R.string.location to ActivityGenQRFromLocation::class.java, R.string.wifi to ActivityGenQRFromWifi::class.java,
        )
        assertEquals(10, list.adapter!!.itemCount)
        expected.forEachIndexed { i, (title, cls) ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView as GenQrListItemView
            // Row titles are shown upper-cased, so the resource string is upper-cased before
            // comparing.
            assertEquals(app.getString(title).uppercase(), row.binding.qrTypeTitle.text.toString())
            // Clicking the row body starts the generator; nextStartedActivity removes that intent
            // from the queue, so the next iteration checks only its own click.
            row.binding.layoutScanDetail.performClick()
            assertEquals(cls.name, shadowOf(app).nextStartedActivity.component?.className)
        }
        (list.findViewHolderForAdapterPosition(5)!!.itemView as GenQrListItemView).binding.btnInfo.performClick()
        // The info button of row 5 shows that type's help, here the telephone help, as the message
        // of an alert dialog.
        assertEquals(app.getString(R.string.helpTelephone), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // the page's view made again on the same fragment (detached and attached back) lists each type once
        val page = host.supportFragmentManager.fragments.single()
        // A count of 20 after this would mean the ten types were added a second time to the same
        // list.
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        host.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals(10, host.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /** A GPS fix that comes before the map is ready, with the address lookup failing, still gives a code of the coordinates. */
    @Test
    @Config(shadows = [GeocoderWithAddress::class])
    fun locationFixBeforeTheMapAndAFailedLookupStillGenerate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The shadow geocoder's fails flag is set so the address lookup for this fix fails.
        GeocoderWithAddress.fails = true
        val controller = Robolectric.buildActivity(ActivityGenQRFromLocation::class.java).create()
        // The listener is called straight after create; start and resume come only on the next
        // line.
        controller.get().locationListener.onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.5; longitude = 2.5 })
        controller.start().resume()
        controller.get().binding.btnGenerateQRCode.performClick()
        // Runs the posted generate work so the row is stored and the code screen started before
        // the checks.
        idle()
        // Reset ahead of the assertion, so a failing assertion cannot leave the flag set for later
        // tests.
        GeocoderWithAddress.fails = false
        // With the lookup failing, the q part repeats the coordinates: latitude 1.5 and longitude
        // 2.5 give geo:1.5,2.5?q=1.5,2.5. The row id comes from the started screen's dbDataId
        // extra, or -1 if it is absent.
        assertEquals("geo:1.5,2.5?q=1.5,2.5", storedRow(shadowOf(app).nextStartedActivity.getLongExtra("dbDataId", -1))!!.rawValue)
    }

    /** The first bad or empty required field of each form shows its message; nothing is stored or opened. */
    @Test
    fun emptyOrBadFieldShowsItsErrorAndStoresNothing() {
        // Row count before any form is tried; after all eight forms it must be unchanged.
        val before = rowCount()
        // Builds one form, runs fill on it, presses generate and checks the named input layout's
        // error. cls.simpleName is the assertion message, so a failure names the form. fill is an
        // extension on FragmentActivity, so each lambda casts this to reach its binding.
        fun check(cls: Class<out FragmentActivity>, layout: Int, error: String, fill: FragmentActivity.() -> Unit = {}) {
            val a = Robolectric.buildActivity(cls).setup().get()
            a.fill()
            a.findViewById<View>(R.id.btnGenerateQRCode).performClick()
            idle()
            assertEquals(cls.simpleName, error, a.findViewById<TextInputLayout>(layout).error?.toString())
            assertNull(shadowOf(app).nextStartedActivity)
        }
        // Text and telephone are submitted with nothing filled in.
        check(ActivityGenQRFromText::class.java, R.id.textInputLayout, app.getString(R.string.enter_text))
        // The website error is compared with a literal string rather than a resource.
        check(ActivityGenQRFromWebsite::class.java, R.id.webAddressInputLayout, "Enter valid url!") {
            (this as ActivityGenQRFromWebsite).binding.websiteWebAddress.setText("not a url")
        }
        // A half address, ann@, must give the enter-address error.
        check(ActivityGenQRFromEmail::class.java, R.id.toInputLayout, app.getString(R.string.enterEmailAddress)) {
            (this as ActivityGenQRFromEmail).binding.emailTo.setText("ann@")
        }
        // With a name but no phone, the phone field reports the error.
        check(ActivityGenQRFromContact::class.java, R.id.phoneInputLayout, app.getString(R.string.enter_text)) {
            (this as ActivityGenQRFromContact).binding.fullName.setText("Ann")
        }
        // The phone is filled, so the empty message is the first bad field.
        check(ActivityGenQRFromMessage::class.java, R.id.messageInputLayout, app.getString(R.string.EnterMeassagehere)) {
            (this as ActivityGenQRFromMessage).binding.phoneNumber.setText("555")
        }
        check(ActivityGenQRFromTelephone::class.java, R.id.telephoneInputLayout, app.getString(R.string.enter_text))
        // No field is filled, so the event name gets the error; the end-date click inside fill
        // happens before the form is submitted.
        check(ActivityGenQRFromEvent::class.java, R.id.eventNameInputLayout, app.getString(R.string.Entereventname)) {
            // the end can't be picked before the start
            (this as ActivityGenQRFromEvent).binding.endDate.performClick()
            assertEquals(app.getString(R.string.first_select_start_date), ShadowToast.getTextOfLatestToast())
        }
        // With the SSID set, the empty password is the field reported.
        check(ActivityGenQRFromWifi::class.java, R.id.passwordInputLayout, app.getString(R.string.enter_text)) {
            (this as ActivityGenQRFromWifi).binding.wifiSSID.setText("Home")
        }
        assertEquals(before, rowCount())
    }

    @Test
    fun editModeUpdatesTheRow() {
        // store puts in a text row and returns its id, which passed as dbDataId opens the form in
        // edit mode.
        val id = store("old text", "text")
        val before = rowCount()
        val intent = Intent(app, ActivityGenQRFromText::class.java).putExtra("text", "old text").putExtra("dbDataId", id)
        val a = Robolectric.buildActivity(ActivityGenQRFromText::class.java, intent).setup().get()
        // The text extra prefills the field, and the button shows the edit label.
        assertEquals("old text", a.binding.text.text.toString())
        assertEquals(app.getString(R.string.edit), a.binding.btnGenerateQRCode.text.toString())
        a.binding.text.setText("new text")
        a.binding.btnGenerateQRCode.performClick()
        idle()
        // Edit mode rewrites the same row: its raw value changes, the row count stays the same,
        // and the code screen opens with the same id.
        assertEquals("new text", storedRow(id)!!.rawValue)
        assertEquals(before, rowCount())
        assertEquals(id, shadowOf(app).nextStartedActivity.getLongExtra("dbDataId", -1))

        val location = Intent(app, ActivityGenQRFromLocation::class.java).putExtra("dbDataId", id)
        val l = Robolectric.buildActivity(ActivityGenQRFromLocation::class.java, location).create().get()
        // The location form labels its button with the update string rather than edit; create
        // alone is enough to set that label.
        assertEquals(app.getString(R.string.update), l.findViewById<Button>(R.id.btnGenerateQRCode).text.toString())
    }
}
