/*
 * Keeps the chosen day/night state in the "ui_utils" preferences and maps it onto AppCompat's
 * default night mode. setDayNightThemeState saves the state and then applies it, and
 * applyDayNightTheme re-applies the stored state.
 */
package com.p.inemu.ui

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

object UiUtils {
    private const val PREFS = "ui_utils"
    private const val KEY_DAY_NIGHT = "dayNightThemeState"

    /** 0 follows the system, 1 is light (day), 2 is dark (night). */
    fun setDayNightThemeState(activity: Activity, state: Int) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_DAY_NIGHT, state).apply()
        applyDayNightTheme(activity)
    }

    fun getDayNightThemeState(context: Context): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_DAY_NIGHT, 0)

    /** Applies the stored state; AppCompat recreates started activities whose mode changes. */
    fun applyDayNightTheme(activity: Activity) {
        // Any value other than 1 or 2, such as 5, follows the system like 0.
        val mode = when (getDayNightThemeState(activity)) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // An unchanged mode is not set again.
        if (AppCompatDelegate.getDefaultNightMode() != mode) AppCompatDelegate.setDefaultNightMode(mode)
    }
}
