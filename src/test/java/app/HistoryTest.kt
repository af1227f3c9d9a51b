/*
 * Tests the history tab of the main screen against rows written straight into the database before
 * each test. Each test opens the main screen on tab 2 and runs pending main-looper work. It then
 * lays out a tab's RecyclerView so the rows exist as child views it can read or click. Effects are
 * checked in the database through the DatabaseAccess singleton, in the intents the rows start, and
 * in the visibility of the tab's views.
 */
package app

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.old.DBHelper.DatabaseAccess
import app.ui.activity.ActivityFilter
import app.ui.activity.ActivityMain
import app.ui.activity.ActivityQRCode
import app.ui.fragment.FragmentPageHistory
import app.ui.view.HistoryQrListItemView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The history tab over three stored codes: two scanned (text, then website) and one created (wifi). */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Id of the website row, used for checks against the database and the screen it opens.
     */
    private var website = 0L

    @Before
    fun store() {
        // The DatabaseAccess singleton outlives a test: start from an empty table.
        db().run { (scannedList + createdList).forEach { deleteCode(it.dbDataId) } }
        // The last argument marks scanned rows (true) and created ones (false). The website row
        // goes in after hello, so it is the newer of the two.
        QRUtils.barcodeToDB(app, "hello", "text", true)
        // barcodeToDB returns the new row's id, which !! requires to be non-null.
        website = QRUtils.barcodeToDB(app, "https://example.com", "website", true)!!
        QRUtils.barcodeToDB(app, "WIFI:T:WPA;S:Home;P:pw;;", "wifi", false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): Pair<ActivityMain, FragmentPageHistory> {
        // currentTab 2 opens the main screen on the history page, which is read back from
        // fragment_container.
        val main = Robolectric.buildActivity(ActivityMain::class.java, Intent(app, ActivityMain::class.java).putExtra("currentTab", 2))
            .setup().get()
        // Runs work posted during setup before the fragment and its lists are read.
        idle()
        return main to main.supportFragmentManager.findFragmentById(R.id.fragment_container) as FragmentPageHistory
    }

    private fun rows(list: RecyclerView): List<HistoryQrListItemView> {
        // RecyclerView creates child views only when it is measured and laid out. 2000 pixels
        // holds every row here, and only children that were laid out are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) as HistoryQrListItemView }
    }

    private fun texts(list: RecyclerView) = rows(list).map { it.binding.itemText.text.toString() }

    /**
     * getInstance gives the shared instance, and open() is called on it each time before use.
     */
    private fun db() = DatabaseAccess.getInstance(app).apply { open() }

    @Test
    fun eachTabListsItsOwnCodesNewestFirst() {
        val b = start().second.binding
        // Newest first: the website row, stored after hello, comes first. The wifi row is absent
        // because it was stored as created.
        assertEquals(listOf("https://example.com", "hello"), texts(b.scannedRecyclerView))
        assertEquals(View.GONE, b.noItemLayout.visibility)
        // The second heading switches to the created tab, swapping which list is visible.
        b.txtHeading1.performClick()
        assertEquals(View.VISIBLE, b.createdRecyclerView.visibility)
        assertEquals(View.GONE, b.scannedRecyclerView.visibility)
        assertEquals(listOf("WIFI:T:WPA;S:Home;P:pw;;"), texts(b.createdRecyclerView))
    }

    @Test
    fun rowOpensCodeTogglesFavouriteAndActs() {
        val b = start().second.binding
        // Row 0 is the newest scanned row, the website.
        val row = rows(b.scannedRecyclerView)[0]

        row.binding.isFavourite.performClick()
        // The favourite tap is written to the database at once.
        assertTrue(db().getCodeDetailsById(website).isFavourite)

        // The direct action of a website row views its URL.
        row.binding.sendDirectAction.performClick()
        val action = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, action.action)
        assertEquals(Uri.parse("https://example.com"), action.data)

        row.binding.rlClick.performClick()
        // The code screen opens after posted work, so the looper is run before the intent is read.
        idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(ActivityQRCode::class.java.name, open.component!!.className)
        assertEquals(website, open.getLongExtra("dbDataId", -1))
    }

    @Test
    fun deletesTheSelectedRowsAfterConfirm() {
        val b = start().second.binding
        // Checking every scanned row one by one turns the select-all box on.
        rows(b.scannedRecyclerView).forEach { it.binding.rbChecked.performClick() }
        assertTrue(b.allChecked.isChecked)
        b.btnDelete.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(app.getColor(R.color.accent), confirm.currentTextColor) // readable on the dialog, not white on white
        confirm.performClick()
        idle()
        assertEquals(View.VISIBLE, b.noItemLayout.visibility)
        val db = db()
        // The empty layout shows and the scanned list is empty, while the created wifi row is
        // still there: only the selected rows were deleted.
        assertEquals(0, db.scannedList.size)
        assertEquals(1, db.createdList.size)
    }

    @Test
    fun favouriteOrWifiFilterKeepsToItsTabAndResetShowsAll() {
        // Marking the website as favourite before the screen opens makes it the only scanned row
        // that passes the filter.
        db().historyToFavourite(website, true)
        val (main, page) = start()
        val b = page.binding
        b.btnFilter.performClick()
        // The filter screen is built from the same request intent, and its result is handed back
        // through receiveResult, as it would be once that screen finishes.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val filter = Robolectric.buildActivity(ActivityFilter::class.java, request).setup().get()
        filter.binding.favourite.performClick()
        filter.binding.wifi.performClick()
        filter.binding.btnOk.performClick()
        shadowOf(main).receiveResult(request, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        idle()

        // Favourite OR wifi keeps the website, which is a favourite, and drops hello, which
        // matches neither. The wifi row matches but sits in the created tab.
        assertEquals(listOf("https://example.com"), texts(b.scannedRecyclerView))
        assertEquals(View.VISIBLE, b.reset.visibility)
        // Reset clears the filter, lists both scanned rows again and hides itself.
        b.reset.performClick()
        assertEquals(listOf("https://example.com", "hello"), texts(b.scannedRecyclerView))
        assertFalse(b.reset.visibility == View.VISIBLE)
    }
}
