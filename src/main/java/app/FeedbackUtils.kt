/*
 * Opens the rate dialog only while the activity is neither destroyed nor finishing.
 */
package app

import android.app.Activity

import app.ui.dialog.RateDialog

object FeedbackUtils {

    fun showFeedback(activity: Activity) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            RateDialog(activity, true).tryShow(activity)
        }
    }

}
