/*
 * Tests the history filter screen by clicking its check boxes, then OK or back, and reading the
 * result it sets when it finishes.
 */
package app

import app.ui.activity.ActivityFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The filter screen: OK returns the checked options as one condition, nothing checked warns, back returns none. */
@RunWith(RobolectricTestRunner::class)
class HistoryFilterTest {
    /**
     * Builds the filter screen through create, start and resume, with no extras.
     */
    private fun open() = Robolectric.buildActivity(ActivityFilter::class.java).setup().get()

    @Test
    fun okReturnsTheCheckedOptions() {
        val screen = open()
        screen.binding.favourite.performClick()
        screen.binding.wifi.performClick()
        screen.binding.btnOk.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(1, shadowOf(screen).resultCode)
        // Each checked option becomes one column test, and the tests are joined by OR inside one
        // pair of parentheses: favourite gives IS_FAVOURITE = '1' and wifi gives QR_TYPE = 'wifi'.
        assertEquals("( IS_FAVOURITE = '1'  OR  QR_TYPE = 'wifi' )", shadowOf(screen).resultIntent.getStringExtra("filterValue"))
    }

    @Test
    fun nothingCheckedWarnsAndBackReturnsNoFilter() {
        val screen = open()
        screen.binding.btnOk.performClick()
        // With nothing checked, OK keeps the screen open and only shows the toast.
        assertFalse(screen.isFinishing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.at_least_on_select_option), ShadowToast.getTextOfLatestToast())
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        // Back still finishes with a result intent, and its filterValue is the word back.
        assertEquals("back", shadowOf(screen).resultIntent.getStringExtra("filterValue"))
    }
}
