/*
 * Checks that resource ids compiled into the translates_language library's R class resolve to this
 * app's resources with the expected text, names and layout structure. It runs on a bare
 * Application, so only resources are loaded and none of the app's start-up runs.
 */
package app

import android.view.LayoutInflater
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.p.inemu.translates_language.R as LangR

/** The ids compiled into com.p.inemu.translates_language.R must name the app's resources (public.xml pins). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // resources only: no app start needed
class ResourcesPinTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun vendorFixedIdsResolve() {
        // Compares actual text, so an id that points at another string fails here.
        assertEquals("Default", context.getString(LangR.string.t_default))
        assertEquals("Deutsch", context.getString(LangR.string.language_name_de_original))
        // The entry name confirms that the drawable id maps to the flag resource with that name.
        assertEquals("ic_flag_zh", context.resources.getResourceEntryName(LangR.drawable.ic_flag_zh))

        // Inflates with a null parent; the check is that the ids inside the layout are found, not
        // how the layout is laid out.
        val root = LayoutInflater.from(context).inflate(LangR.layout.translates_select_language, null)
        val container = root.findViewById<LinearLayout>(LangR.id.container)
        assertNotNull(container)
        assertEquals(LinearLayout.VERTICAL, container.orientation)

        val item = LayoutInflater.from(context).inflate(LangR.layout.translates_select_language_item, null)
        // The item layout's root view must carry the clickable id, and it must contain the flag,
        // name and check children.
        assertEquals(LangR.id.clickable, item.id)
        assertTrue(listOf(LangR.id.flag, LangR.id.name, LangR.id.check).all { item.findViewById<android.view.View>(it) != null })
    }
}
