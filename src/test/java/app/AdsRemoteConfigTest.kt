/*
 * Drives the remote-config library through Firebase's file property. A test points FILE_PROPERTY
 * at a JSON file, runs a fetch and reads AppRC's values and change callbacks. fetch registers a
 * listener that removes itself, starts RemoteConfig and pumps the main looper until the listener
 * fires or 20 s pass. RemoteConfig is destroyed after each test, before the shared reset.
 */
package app

import android.app.Activity
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteConfigListener
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Remote config: values come from the JSON file the setting names, or the defaults; listeners run on the main thread after each fetch. */
@RunWith(RobolectricTestRunner::class)
class AdsRemoteConfigTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun setUp() = AdsTestSupport.reset()

    @After
    fun tearDown() {
        RemoteConfig.destroy()
        AdsTestSupport.reset()
    }

    /** Runs RemoteConfig.start and tryFetchAndActivate as AppRC does; returns each listener call as (isSuccess, on main thread). */
    private fun fetch(): List<Pair<Boolean, Boolean>> {
        val calls = mutableListOf<Pair<Boolean, Boolean>>()
        RemoteConfig.addListener(object : RemoteConfigListener {
            override fun onRemoteFetched(isSuccess: Boolean) {
                calls += isSuccess to (Looper.myLooper() == Looper.getMainLooper())
                // Removing itself after its first call means a second fetch in the same test
                // records only its own result.
                RemoteConfig.removeListener(this)
            }
            override fun onRemoteDestroyed() {}
        })
        RemoteConfig.start(activity, 300, { RemoteConfig.tryFetchAndActivate(activity) })
        val end = System.currentTimeMillis() + 20_000
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            // The paused main looper runs the listener only when idled here, and the loop stops as
            // soon as calls holds an entry.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return calls
    }

    @Test
    fun valuesFromTheFileElseDefaults() {
        val changed = mutableListOf<Pair<Int, Boolean>>()
        // Subscribed before any fetch. Each new value is recorded together with whether it arrived
        // on the main thread.
        AppRC.rcOnbScreen.onValueChanged(false) { changed += it to (Looper.myLooper() == Looper.getMainLooper()) }
        // The file sets two keys and leaves rcSubScreen's key out, so one value comes from the
        // file and one from its default.
        val file = File.createTempFile("remote-config", ".json").apply { writeText("""{"show_onboard": true, "display_onb": 2}""") }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)

        assertEquals(listOf(true to true), fetch())
        assertTrue(AppRC.rcShowOnboard.get())
        assertEquals(2, AppRC.rcOnbScreen.get())
        assertEquals(6, AppRC.rcSubScreen.get())        // not in the file: its default
        assertEquals(listOf(2 to true), changed)        // told on the main thread, after the fetch

        // With the property cleared, the second fetch reads no file and the values fall back to
        // their defaults: show_onboard false and display_onb 1. The change from 2 to 1 is recorded
        // as a second callback.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        assertEquals(listOf(true to true), fetch())
        assertEquals(false, AppRC.rcShowOnboard.get())
        assertEquals(1, AppRC.rcOnbScreen.get())
        assertEquals(listOf(2 to true, 1 to true), changed)
    }
}
