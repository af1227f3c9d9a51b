/*
 * Process-wide hub whose handleEvent overloads emit onboard and paywall events into two
 * non-replaying shared flows, so an event emitted with no collector is dropped.
 */
package shared.onboardPaywall

import kotlinx.coroutines.flow.MutableSharedFlow

import shared.onboardPaywall.ui.OnboardEvent
import shared.onboardPaywall.ui.PaywallEvent

object OnboardPaywallGlobalEvents {

    val onboardEventsFlow = MutableSharedFlow<OnboardEvent>()
    val paywallEventsFlow = MutableSharedFlow<PaywallEvent>()

    suspend fun handleEvent(event: OnboardEvent) {
        onboardEventsFlow.emit(event)
    }

    suspend fun handleEvent(event: PaywallEvent) {
        paywallEventsFlow.emit(event)
    }

}
