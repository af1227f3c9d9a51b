package com.p.inemu.ui_pager

interface PagerListener {
    /** The pager moved to this page. */
    fun onToPage(page: Int)

    /** A page after the last one was asked for: the pager has run through all pages. */
    fun onEnd()
}
