/*
 * Groups onboarding inputs under one sealed type, so a when over it can be exhaustive without an
 * else branch.
 */
package shared.onboardPaywall.ui

import shared.onboardPaywall.data.OnboardData

sealed class OnboardEvent {
    /**
     * Only ToPage, TermsDialogClose and Showed carry data; every other event is a singleton with
     * no payload.
     */
    data class ToPage(val page : Int) : OnboardEvent()
    data class TermsDialogClose(val consent: Boolean): OnboardEvent()
    data class Showed(val onboardData: OnboardData): OnboardEvent()
    data object SkipOnboard : OnboardEvent()
    data object Continue : OnboardEvent()
    data object Consent : OnboardEvent()
    data object TermsClicked : OnboardEvent()
    data object PrivacyClicked : OnboardEvent()
    data object Prev : OnboardEvent()
    data object End : OnboardEvent()
    data object NextPaywall : OnboardEvent()

}
