package com.p.inemu.ui_pager

/** Where a page is in its show/hide animation. */
enum class AnimState {
    hidden, showing, showed, hiding
}
