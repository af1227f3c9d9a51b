/*
 * Tests the libraries' own behaviour on a bare Application: permission requests answered through
 * the Perms activity, settings values and their listeners, locale switching through the language
 * picker, and audio and video queries. For the media queries, MediaProvider is registered under
 * the "media" authority. It keeps one in-memory SQLite table per media type, and insertMedia fills
 * it with rows whose files may or may not exist on disk. Tests that change process-wide state,
 * such as the locale, restore it in finally.
 */
package app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.p.inemu.perms.Perms
import com.p.inemu.perms.PermsRequester
import com.p.inemu.settings.Settings
import com.p.inemu.settings.SettingsValueInt
import com.p.inemu.settings.SettingsValueString
import com.p.inemu.storage.audio.Audio
import com.p.inemu.storage.video.Video
import com.p.inemu.translates.Locales
import com.p.inemu.translates.ViewSelectLanguage
import com.p.inemu.translates.ViewSelectLanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** Perms, settings values, locales and the media queries of the maker's libraries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiLibsDataTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Answers the Perms activity the way the user would, for the permission it asked. */
    private fun answerPermsActivity(host: android.app.Activity, grant: Boolean, times: Int) {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(com.p.inemu.storage.Perms::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(Perms::class.java, intent).setup().get()
        repeat(times) {
            val asked = shadowOf(activity).lastRequestedPermission
            if (grant) shadowOf(app).grantPermissions(*asked.requestedPermissions)
            else shadowOf(app).denyPermissions(*asked.requestedPermissions)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The result array has exactly one entry, so each request is expected to ask for a
            // single permission.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(1) { result })
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun permsGrantAndDenyThroughTheActivity() {
        val host = Robolectric.buildActivity(com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        // A requester asks for each permission in turn through the Perms activity.
        PermsRequester.getSimple(host, listOf(Manifest.permission.CAMERA)) { results += it }.tryStart()
        answerPermsActivity(host, grant = true, times = 1)
        assertEquals(listOf(true), results)
        // Clears the queue, so the next null check only sees starts caused by the following call.
        shadowOf(app).clearNextStartedActivities() // the permission prompt's own intents
        // Already granted: answered at once, no activity.
        Perms.with(host, Manifest.permission.CAMERA) { results += it }
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(listOf(true, true), results)

        // Denied three times: false and the error toast.
        Perms.with(host, Manifest.permission.ACCESS_FINE_LOCATION) { results += it }
        // After three denials the callback receives false, and a toast shows the error text
        // checked below.
        answerPermsActivity(host, grant = false, times = 3)
        assertEquals(listOf(true, true, false), results)
        assertEquals("Permission required!", ShadowToast.getTextOfLatestToast())
        assertEquals(false, Perms.check(app, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun settingsValuesNotifyTheirListenersOnChange() {
        // Settings.init must run before any value is created, because values read and write
        // through it.
        Settings.init(app)
        val seen = mutableListOf<Any>()
        // Both listeners write to one list, so its order shows the order of the notices.
        val count = SettingsValueInt("count", 0).apply { addListener { seen += it } }
        val name = SettingsValueString("name", "").apply { addListener { seen += it } }
        count.value = 3
        // Setting the same value again sends no notice; the list therefore holds one entry per
        // real change.
        count.value = 3 // unchanged: no notice
        name.value = "x"
        assertEquals(listOf<Any>(3, "x"), seen)
        // A new value with the same key reads back 3, so the change was stored and is not just
        // held in memory.
        assertEquals(3, SettingsValueInt("count", 0).value)
    }

    @Test
    fun localesSetAndGetThroughTheLanguagePicker() {
        // The default locale is saved here and restored in finally, so the locale switch does not
        // leak into other tests.
        val saved = Locale.getDefault()
        try {
            Locales.init(app)
            // Each locale code appears once in the list, as the check on "ar" shows.
            assertEquals(1, Locales.localesList.count { it.code == "ar" })
            val picker = ViewSelectLanguage(app)
            val de = Locales.localesList.indexOfFirst { it.code == "de" }
            (picker.container.getChildAt(de) as ViewSelectLanguageItem).binding.clickable.performClick()
            picker.applySelectedLanguage()
            assertEquals("de", Locales.getCurrentLocaleCode())
            assertEquals(Locale("de"), Locales.getCurrentLocale())
            assertEquals("de", app.resources.configuration.locales[0].language)
        } finally {
            Locales.setCurrentLocale("")
            Locale.setDefault(saved)
        }
    }

    /** MediaStore as a plain table per media type (Robolectric serves no media provider). */
    class MediaProvider : ContentProvider() {
        private lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            // A null path gives an in-memory database that is gone when the provider is.
            db = SQLiteDatabase.create(null)
            for (t in listOf("audio", "video"))
                // Both tables share one schema, matching the columns that insertMedia writes.
                db.execSQL("CREATE TABLE $t (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, _data TEXT, duration INTEGER, date_added INTEGER)")
            return true
        }
        /**
         * Any Uri with an "audio" path segment goes to the audio table; every other Uri goes to
         * video.
         */
        private fun table(uri: Uri) = if ("audio" in uri.pathSegments) "audio" else "video"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            db.query(table(uri), p, s?.ifEmpty { null }, a, null, null, o)
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.withAppendedPath(uri, db.insert(table(uri), null, values).toString())
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * With create = false, only the row is added and no file is written, which gives an entry
     * whose file does not exist.
     */
    private fun insertMedia(uri: Uri, file: File, title: String, create: Boolean = true) {
        if (create) file.apply { parentFile?.mkdirs(); writeText("x") }
        app.contentResolver.insert(uri, ContentValues().apply {
            put("_display_name", file.name); put("title", title); put("_data", file.absolutePath)
            // date_added is in seconds; the library reports it in milliseconds.
            put("duration", 1500L); put("date_added", 7L)
        })
    }

    @Test
    fun audioAndVideoAreListedFromTheMediaStore() {
        // Registers the provider under the "media" authority, the one MediaStore content Uris use.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val root = Environment.getExternalStorageDirectory()
        // A directory outside the primary external storage, used for the other-storage query.
        val other = File(app.cacheDir, "sdcard2").apply { mkdirs() }
        val audioUri = android.provider.MediaStore.Audio.Media.getContentUri("external")
        insertMedia(audioUri, File(root, "Music/song.mp3"), "song")
        insertMedia(audioUri, File(root, "Ringtones/ring.mp3"), "ring")
        // gone.mp3 has a row but no file.
        insertMedia(audioUri, File(root, "Music/gone.mp3"), "gone", create = false)
        insertMedia(audioUri, File(other, "far.mp3"), "far")

        // relativePath "Music" keeps only song.mp3: ring.mp3 is under Ringtones and gone.mp3 has
        // no file.
        val music = Audio.query(app, relativePath = "Music")!!
        assertEquals(listOf("song.mp3"), music.map { it.displayName })
        assertEquals(1500L, music[0].durationMs)
        // date_added 7 s comes back as 7000 ms.
        assertEquals(7000L, music[0].addedTimeMs)
        assertEquals(listOf("far.mp3"), Audio.query(app, fromPrimaryStorage = false, fromOtherStorage = true)!!.map { it.displayName })
        // With primary storage turned off and other storage left at its default, the query returns
        // null.
        assertNull(Audio.query(app, fromPrimaryStorage = false))

        val videoUri = android.provider.MediaStore.Video.Media.getContentUri("external")
        insertMedia(videoUri, File(root, "Movies/cat.mp4"), "my cat")
        insertMedia(videoUri, File(root, "Movies/dog.mp4"), "dog")
        // The phrase "cat" matches cat.mp4 (title "my cat") and not dog.mp4.
        assertEquals(listOf("cat.mp4"), Video.query(app, searchPhrase = "cat")!!.map { it.displayName })
    }
}
