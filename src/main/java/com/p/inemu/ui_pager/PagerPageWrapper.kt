package com.p.inemu.ui_pager

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The view a pager shows for one page. The page itself is made by createPage the first time the
 * pager goes to it, and its view is put inside this wrapper.
 */
class PagerPageWrapper(context: Context, private val createPage: () -> PagerPage) : FrameLayout(context) {

    var page: PagerPage? = null
        private set

    var animState = AnimState.hidden
        internal set(value) {
            field = value
            page?.animStateUpdated(value)
        }

    internal fun getOrCreatePage(pager: Pager): PagerPage {
        page?.let { return it }
        val p = createPage()
        page = p
        p.setPager(pager)
        p.getView()?.let { v ->
            (v.parent as? ViewGroup)?.removeView(v)
            addView(v, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        return p
    }

    internal fun releasePage() {
        page?.setPager(null)
        page?.release()
        page = null
    }
}
