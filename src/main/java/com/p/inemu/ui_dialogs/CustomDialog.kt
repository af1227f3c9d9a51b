/*
 * Holds one content view and builds a new translucent Dialog around it on each tryShow, so
 * setContent must come before tryShow. The dismiss listener clears the stored dialog and runs
 * onDismiss. isShowing reads the live dialog, which both prevents a second show and drives
 * tryDismiss.
 */
package com.p.inemu.ui_dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A full-screen dialog over an activity showing the content view set with setContent.
 */
open class CustomDialog {
    private var content: View? = null
    private var dialog: Dialog? = null
    private var onDismiss: (() -> Unit)? = null

    /**
     * False before the first show and after dismissal has cleared the dialog.
     */
    val isShowing get() = dialog?.isShowing == true

    open fun setContent(view: View) {
        content = view
    }

    fun setOnDismiss(action: () -> Unit) {
        onDismiss = action
    }

    /** Shows the dialog unless the activity is closing or it is already shown. */
    fun tryShow(activity: Activity): Boolean {
        if (activity.isFinishing || activity.isDestroyed || isShowing) return false
        val view = content ?: return false
        (view.parent as? ViewGroup)?.removeView(view)
        val d = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.setOnDismissListener {
            // Compared by identity, so a late dismiss of an older dialog does not clear a newer
            // one.
            if (dialog === d) dialog = null
            onDismiss?.invoke()
        }
        dialog = d
        d.show()
        return true
    }

    fun tryDismiss(): Boolean {
        val d = dialog ?: return false
        // An exception from dismiss gives false instead of reaching the caller.
        return try {
            d.dismiss()
            true
        } catch (e: Exception) {
            false
        }
    }
}
