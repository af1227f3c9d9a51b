package com.p.inemu.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Click listener whose action may `return@onClick`. */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.onClick(listener: View.OnClickListener) {
    setOnClickListener(listener)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

private const val ANIM_DURATION_MS = 250L

/** Fades the view out, then makes it gone. */
fun View.animGone() {
    animate().cancel()
    animate().alpha(0f).setDuration(ANIM_DURATION_MS).withEndAction { gone() }.start()
}

/** Makes the view visible and fades it in from transparent. */
fun View.animShow() {
    animate().cancel()
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(ANIM_DURATION_MS).start()
}

/** Activity start options for a fade between activities. */
fun fadeIn(context: Context): Bundle? =
    ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()

@JvmName("fadeInOf")
fun Context.fadeIn(): Bundle? = fadeIn(this)

/** Fades the next activity transition (call after startActivity or finish). */
@Suppress("DEPRECATION")
fun Activity.activityFadeInOut() {
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

/** lightFG = light (white) icons on the navigation bar, for a dark background. */
@JvmName("setNavBarLightFGOf")
fun Activity.setNavBarLightFG(lightFG: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = !lightFG
}

fun setNavBarLightFG(activity: Activity, lightFG: Boolean) = activity.setNavBarLightFG(lightFG)

/** lightFG = light (white) icons on the status bar, for a dark background. */
@JvmName("setStatusBarLightFGOf")
fun Activity.setStatusBarLightFG(lightFG: Boolean = true) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !lightFG
}

fun setStatusBarLightFG(activity: Activity, lightFG: Boolean) = activity.setStatusBarLightFG(lightFG)

private fun Context.isNight() =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** Light icons in night mode (dark bars), dark icons in day mode (light bars). */
fun Activity.setNavBarLightFGAuto() = setNavBarLightFG(isNight())

fun Activity.setStatusBarLightFGAuto() = setStatusBarLightFG(isNight())

/**
 * "h" asks for landscape, anything else for portrait. When the activity already is in that
 * orientation the action runs now; otherwise the activity is recreated in the new orientation and
 * the action runs on the new instance (its own call), or here if no recreate came.
 */
fun Activity.setOrientationAndRunAfterRecreate(orientation: String, action: () -> Unit) {
    val horizontal = orientation == "h"
    val needed = if (horizontal) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    val current = resources.configuration.orientation
    val matches = if (horizontal) current == Configuration.ORIENTATION_LANDSCAPE
    else current != Configuration.ORIENTATION_LANDSCAPE
    if (requestedOrientation != needed) requestedOrientation = needed
    if (matches) {
        action()
    } else {
        window.decorView.post {
            if (!isFinishing && !isDestroyed && !isChangingConfigurations) action()
        }
    }
}
