/*
 * Robolectric tests drive the pager, the universal list adapter, the link text view and the
 * day/night helpers through real views on the main looper. The pager test wraps each page in a
 * recording Page and lets time pass with idle before checking what should follow the animations.
 * The list tests size and lay out each RecyclerView by hand rather than attaching it to a window.
 * Night mode is a process-wide default, so resetNightMode puts it back to follow-system after
 * every test.
 */
package app

import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.p.inemu.ui.SpanTextView
import com.p.inemu.ui.UiUtils
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import com.p.inemu.ui_lists.UniversalRecyclerAdapter
import com.p.inemu.ui_pager.AnimState
import com.p.inemu.ui_pager.Pager
import com.p.inemu.ui_pager.PagerListener
import com.p.inemu.ui_pager.PagerPage
import com.p.inemu.ui_pager.PagerPageWrapper
import com.p.inemu.ui_pager.SmoothPagerAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The maker's ui libraries: pager, list adapter, link text, day/night state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiLibsUiTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Without this reset, the night default set in dayNightStateIsStoredAndApplied would carry
     * over into later tests in the same process.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Moves the paused main looper's clock forward by ms and runs the delayed main-thread tasks
     * that fall due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Records every AnimState the pager reports and whether release was called, so the test can
     * check the order of the pager's calls on each page.
     */
    private class Page(val v: View) : PagerPage {
        val states = mutableListOf<AnimState>()
        var released = false
        private var pager: Pager? = null
        override fun getView() = v
        override fun getPager() = pager
        override fun setPager(pager: Pager?) { this.pager = pager }
        override fun animStateUpdated(newAnimState: AnimState) { states += newAnimState }
        override fun release() { released = true }
    }

    @Test
    fun pagerMovesThroughPagesBlocksInputAndEnds() {
        val made = mutableListOf<Page>()
        val events = mutableListOf<String>()
        val pager = Pager().apply {
            setAnimator(SmoothPagerAnimator().apply { setHideDurationMs(100); setShowDurationMs(100); setInputBlockDurationMs(200) })
            addListener(object : PagerListener {
                override fun onToPage(page: Int) { events += "to$page" }
                override fun onEnd() { events += "end" }
            })
        }
        val container = FrameLayout(context)
        // Each wrapper's factory adds the Page it builds to made, so made.size counts the pages
        // that were actually created.
        val wrappers = List(2) { PagerPageWrapper(context) { Page(View(context)).also { made += it } } }
        // Both wrappers start GONE, so any VISIBLE wrapper seen later was made visible by the
        // pager.
        wrappers.forEach { it.visibility = View.GONE; pager.addPage(it); container.addView(it) }
        assertTrue(made.isEmpty()) // pages are made when first shown

        assertTrue(pager.tryToPage(0, false))
        assertEquals(1, made.size)
        assertTrue(pager.isInputBlock)
        assertFalse(pager.tryToPage(1, false)) // still changing
        // With a 100 ms hide, a 100 ms show and a 200 ms input block, 300 ms is past all of them,
        // so the block is over and page 0 has reached showed.
        idle(300)
        assertFalse(pager.isInputBlock)
        assertEquals(listOf(AnimState.showing, AnimState.showed), made[0].states)

        assertTrue(pager.tryToPage(1, false))
        idle(300)
        // After the switch to page 1, only the wrapper of the page now shown is visible.
        assertEquals(View.GONE, wrappers[0].visibility)
        assertEquals(View.VISIBLE, wrappers[1].visibility)
        assertEquals(AnimState.hidden, made[0].states.last())
        assertEquals(AnimState.showed, made[1].states.last())
        assertEquals(pager, made[1].getPager())

        assertFalse(pager.tryToPage(2, true)) // after the last page
        // Each successful switch logged to0 and to1, and the failed attempt past the last page
        // logged end.
        assertEquals(listOf("to0", "to1", "end"), events)

        // After release every created page has been released and detached, and the pager refuses
        // further page changes.
        pager.release(true)
        assertTrue(made.all { it.released && it.getPager() == null })
        assertFalse(pager.tryToPage(0, true))
    }

    /**
     * A fixed 480×2000 px size lets the layout manager create and bind children without a window;
     * the list tests assume all items fit in that height.
     */
    private fun RecyclerView.layoutNow() {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
    }

    @Test
    fun universalAdapterCreatesBindsAndCountsInBothShapes() {
        val names = mutableListOf("a", "b")
        // The item count is given apart from names, so a later change to names is seen only after
        // setItemsCount.
        val adapter = UniversalRecyclerAdapter(names.size, hasStableIds = true,
            viewCreate = { _, parent, _ -> android.widget.TextView(parent.context) },
            viewHolder = { _, holder, index -> (holder.itemView as android.widget.TextView).text = names[index] })
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        list.layoutNow()
        assertEquals(2, list.childCount)
        assertEquals("b", (list.getChildAt(1) as android.widget.TextView).text)
        assertTrue(adapter.hasStableIds())
        // With stable ids on, the item at position 1 has id 1L, so ids here follow positions.
        assertEquals(1L, list.getChildItemId(list.getChildAt(1)))

        names += "c"
        // Here the adapter learns of the third item, and the next layout adds a third child that
        // shows "c".
        adapter.setItemsCount(names.size)
        list.layoutNow()
        assertEquals(3, list.childCount)
        assertEquals("c", (list.getChildAt(2) as android.widget.TextView).text)

        // Positional shape: removeAnimation takes the item animator off, no stable ids.
        val bound = mutableListOf<Int>()
        val plain = UniversalRecyclerAdapter(3, true, false, { parent, _ -> View(parent.context) }, { _, position -> bound.add(position) })
        val list2 = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); setAdapter(plain) }
        list2.layoutNow()
        assertNull(list2.itemAnimator)
        // The first layout binds each of the three positions once, in order.
        assertEquals(listOf(0, 1, 2), bound)
        // With stable ids off, getItemId gives NO_ID.
        assertEquals(RecyclerView.NO_ID, plain.getItemId(1))
    }

    @Test
    fun spanTextLinksAreNumberedInOrder() {
        val view = SpanTextView(context)
        val clicked = mutableListOf<Int>()
        view.setOnLinkClickAction { clicked += it }
        view.setSpanText("Read [Privacy] and [Terms].")
        view.updateSpans()
        view.updateSpans() // rebuilding (e.g. for a new colour) keeps the links
        assertEquals("Read Privacy and Terms.", view.text.toString())
        // The spans are sorted by their start in the text, so clicking them in order checks that
        // the first bracketed word is link 0 and the second is link 1, whatever order getSpans
        // returns them in.
        val spans = (view.text as android.text.Spanned).getSpans(0, view.text.length, android.text.style.ClickableSpan::class.java)
            .sortedBy { (view.text as android.text.Spanned).getSpanStart(it) }
        spans.forEach { it.onClick(view) }
        assertEquals(listOf(0, 1), clicked)
    }

    /**
     * The infix and binds tighter than ==, so only the night bits of uiMode are compared with
     * UI_MODE_NIGHT_YES.
     */
    private fun isNight(a: Activity) =
        a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun dayNightStateIsStoredAndApplied() {
        val activity = Robolectric.buildActivity(ActivityEdgeToEdge::class.java).setup().get()
        // State 2 maps to MODE_NIGHT_YES; the test later shows that state 1 maps to MODE_NIGHT_NO.
        UiUtils.setDayNightThemeState(activity, 2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // An activity built after the change takes the new default night mode into its
        // configuration.
        val next = Robolectric.buildActivity(ActivityEdgeToEdge::class.java).setup().get()
        assertTrue(isNight(next))

        // A new session reads the stored state back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The global default was just reset to follow-system, so MODE_NIGHT_YES can come back only
        // from the state stored by setDayNightThemeState.
        UiUtils.applyDayNightTheme(next)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        UiUtils.setDayNightThemeState(next, 1)
        assertFalse(isNight(Robolectric.buildActivity(ActivityEdgeToEdge::class.java).setup().get()))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
