/*
 * Builds onboarding page 1 by inflating its layout into the base class's pageView and passing its
 * views and theme function to setViews.
 */
package app.ui.onboard_themed.onboardPages

import android.content.Context
import android.view.LayoutInflater

import app.databinding.OnboardThemedPage1Binding

internal class OnboardThemed1Page1(context: Context) : OnboardThemed1PageContinue(context, 1) {
    private val binding = OnboardThemedPage1Binding.inflate(LayoutInflater.from(context), pageView, true)

    init {
        setViews(
            binding.title, binding.subtitle, binding.buttonContinue, binding.buttonContinueText,
            binding.buttonShine
        ) { binding.setTheme(it) }
    }
}
