package shared.rate

import shared.AppUtils

/**
 * Click action of a rate view's send buttons: opens the feedback mail (AppUtils.makeFeedback).
 */
class FeedbackSend(val toFeedback: Boolean, val rate: Rate) : () -> Unit {
    override fun invoke() {
        AppUtils.makeFeedback(rate.view.context, "")
    }
}

/**
 * The small send button does the same as the big one.
 */
typealias FeedbackSendMini = FeedbackSend
