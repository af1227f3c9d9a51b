/*
 * Implemented by a page that the wrapper attaches, notifies of animation states and releases.
 */
package com.p.inemu.ui_pager

import android.view.View

interface PagerPage {
    fun getView(): View?
    fun getPager(): Pager?
    fun setPager(pager: Pager?)
    fun animStateUpdated(newAnimState: AnimState)
    fun release()
}
