/*
 * Contract for a rating prompt: its view, listener hook, lifecycle calls and extras.
 */
package shared.rate

import android.os.Bundle
import android.view.View

interface Rate {

    val view: View
    fun start(toFeedback: Boolean = false)
    fun setListener(listener: RateListener)
    fun release()
    fun getExtras(): Bundle {
        return Bundle()
    }
}
