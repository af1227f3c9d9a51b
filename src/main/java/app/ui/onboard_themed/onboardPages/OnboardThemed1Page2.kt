/*
 * Builds onboarding page 2 by inflating its layout into the base class's pageView and passing its
 * views and theme function to setViews.
 */
package app.ui.onboard_themed.onboardPages

import android.content.Context
import android.view.LayoutInflater

import app.databinding.OnboardThemedPage2Binding

internal class OnboardThemed1Page2(context: Context) : OnboardThemed1PageContinue(context, 2) {
    private val binding = OnboardThemedPage2Binding.inflate(LayoutInflater.from(context), pageView, true)

    init {
        setViews(
            binding.title, binding.subtitle, binding.buttonContinue, binding.buttonContinueText,
            binding.buttonShine
        ) { binding.setTheme(it) }
    }
}
