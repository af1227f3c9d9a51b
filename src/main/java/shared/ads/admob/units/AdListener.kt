package shared.ads.admob.units

import shared.ads.Ads

/**
 * Told, on the main thread, each time an ad unit's state changes.
 */
interface AdListener {
    fun onStateChanged(state: Ads.AdState)
}
