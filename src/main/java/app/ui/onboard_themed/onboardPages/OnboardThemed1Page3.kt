/*
 * Builds onboarding page 3 by inflating its layout into the base class's pageView and passing its
 * views and theme function to setViews.
 */
package app.ui.onboard_themed.onboardPages

import android.content.Context
import android.view.LayoutInflater

import app.databinding.OnboardThemedPage3Binding

internal class OnboardThemed1Page3(context: Context) : OnboardThemed1PageContinue(context, 3) {
    private val binding = OnboardThemedPage3Binding.inflate(LayoutInflater.from(context), pageView, true)

    init {
        setViews(
            binding.title, binding.subtitle, binding.buttonContinue, binding.buttonContinueText,
            binding.buttonShine
        ) { binding.setTheme(it) }
    }
}
