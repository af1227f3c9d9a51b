package com.p.inemu.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {
    /** Opens the url in a browser; false when nothing can open it. */
    fun tryOpenUrl(context: Context, url: String, newTask: Boolean = false): Boolean = try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}
