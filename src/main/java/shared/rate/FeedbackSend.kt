package shared.rate

import android.view.View

import shared.AppUtils

/**
 * Click listener of a rate view's send buttons: opens the feedback mail (AppUtils.makeFeedback).
 */
class FeedbackSend(val toFeedback: Boolean, val rate: Rate) : View.OnClickListener {
    override fun onClick(v: View) {
        AppUtils.makeFeedback(rate.view.context, "")
    }
}

/**
 * The small send button does the same as the big one.
 */
typealias FeedbackSendMini = FeedbackSend
