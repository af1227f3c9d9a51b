/*
 * Embeds the view of a Rate1 flow in a CustomDialog and maps the flow's callbacks to dialog
 * actions. A given rating runs the caller's action, a store request opens the Play page, and the
 * end of the flow dismisses the dialog.
 */
package app.ui.dialog

import android.app.Activity

import com.p.inemu.ui_dialogs.CustomDialog

import shared.AppUtils
import shared.rate.Rate
import shared.rate.Rate1
import shared.rate.RateListener

/**
 * Shows the rate flow ([Rate1]); with [toFeedback] it opens on the feedback page.
 */
class RateDialog(activity: Activity, toFeedback: Boolean = false) : CustomDialog() {

    private val rate: Rate = Rate1(activity)

    private var onRate: (() -> Unit)? = null

    init {
        rate.setListener(object : RateListener {
            override fun onRate(rate: Int?) {
                // null: the user declined to rate
                if (rate != null) onRate?.invoke()
            }

            override fun onToStore() {
                AppUtils.openGooglePlayPage(activity)
            }

            override fun onEnd() {
                tryDismiss()
            }
        })
        setOnDismiss { rate.release() }
        setContent(rate.view)
        // Started last, after the listener and content are set, so no callback fires before they
        // exist.
        rate.start(toFeedback)
    }

    fun setOnRate(action: () -> Unit) {
        onRate = action
    }
}
