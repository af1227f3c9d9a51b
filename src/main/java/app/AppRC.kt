/*
 * Defines the app's remote-config values for the paywall, onboarding, button styling and
 * close-cross behaviour, and ties the remote config service to the session lifecycle. When the
 * first activity appears, the config is started and a fetch-and-activate is attempted. From
 * onCreate, a change handler keeps the decoded onboarding paywall texts in sync with their JSON
 * value. withRemote lets callers defer work until a fetch has reported. onDestroy clears the
 * decoded texts and destroys the config.
 */
package app

import android.app.Activity
import android.content.Context
import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteConfigListener
import shared.LocaledStrings

class AppRC(appContext: Context) : com.p.inemu.session.Session() {
    companion object {
        val rcSubScreen = com.p.inemu.remoteconfig.values.RemoteInt("display_sub", 6)
        val rcOnbScreen = com.p.inemu.remoteconfig.values.RemoteInt("display_onb", 1)
        val rcPaywallProductsCount = com.p.inemu.remoteconfig.values.RemoteInt("subs_screen_type", 1)
        val rcPaywallOrientation = com.p.inemu.remoteconfig.values.RemoteString("sub_orientation", "v")
        val rcShowPaywallChance = com.p.inemu.remoteconfig.values.RemoteInt("show_sub_screen", 100)
        val rcOnboardAd = com.p.inemu.remoteconfig.values.RemoteBoolean("onboarding_ad_enabled", true)
        val rcIsSecondPaywall = com.p.inemu.remoteconfig.values.RemoteBoolean("second_sub", false)
        val rcShowOnboard = com.p.inemu.remoteconfig.values.RemoteBoolean("show_onboard", false)

        val rcShowOnbTerms = com.p.inemu.remoteconfig.values.RemoteBoolean("show_onb_terms", true)
        val rcOnboardPaywallOrientation = com.p.inemu.remoteconfig.values.RemoteString("onb_sub_orientation", "h")
        /**
         * Filled only by the handler registered in onCreate, which parses rcOnboardPaywallTexts.
         * It is null before the first value arrives and again after onDestroy, so readers must
         * handle null.
         */
        var onboardPaywallTexts: LocaledStrings? = null

        val rcPaywallButtonAnimate = com.p.inemu.remoteconfig.values.RemoteBoolean("sub_button_animation", true)
        val rcPaywallButtonAnimateTime = com.p.inemu.remoteconfig.values.RemoteInt("sub_button_animation_time", 3)
        val rcPaywallButtonAnimateColor = com.p.inemu.remoteconfig.values.RemoteString("sub_button_animation_color", "")
        val rcOnboardButtonAnimate = com.p.inemu.remoteconfig.values.RemoteBoolean("onboard_button_animation", false)
        val rcOnboardButtonAnimateColor = com.p.inemu.remoteconfig.values.RemoteString("onboard_button_animation_color", "")
        val rcButtonSubText = com.p.inemu.remoteconfig.values.RemoteInt("button_sub_text", 4)

        val rcPaywallCrossTime = com.p.inemu.remoteconfig.values.RemoteInt("cross_time", 0)
        val rcPaywallCrossTransparency = com.p.inemu.remoteconfig.values.RemoteInt("cross_transparency", 100)
        val rcOnboardCross = com.p.inemu.remoteconfig.values.RemoteBoolean("onb_cross", true)

        val rcDefaultSelectedProduct = com.p.inemu.remoteconfig.values.RemoteInt("sub_selected_product", 1)
        val rcPaywallPriceTransparency = com.p.inemu.remoteconfig.values.RemoteInt("sub_price_transparency", 100)
        val rcPaywallPriceSize = com.p.inemu.remoteconfig.values.RemoteFloat("sub_price_text_size", 14f)

        val rcOnboardPaywallTexts = com.p.inemu.remoteconfig.values.RemoteString("onboard_paywall_texts", "")

        val rcButtonColor        = com.p.inemu.remoteconfig.values.RemoteString("button_color",         "")
        val rcButtonTextColor    = com.p.inemu.remoteconfig.values.RemoteString("button_text_color", "")
        val rcOnbButtonColor     = com.p.inemu.remoteconfig.values.RemoteString("onb_button_color",    "")
        val rcOnbButtonTextColor = com.p.inemu.remoteconfig.values.RemoteString("onb_button_text_color", "")

        /**
         * Runs the callback at once if the config has already been fetched. Otherwise it runs the
         * callback on the next fetch notification, whether or not the fetch succeeded, because
         * isSuccess is never read.
         */
        fun withRemote(fetched: () -> Unit) {
            if (RemoteConfig.isFetched())
                fetched()
            else {
                RemoteConfig.addListener(object : RemoteConfigListener {
                    override fun onRemoteFetched(isSuccess: Boolean) {
                        fetched()
                        // The listener removes itself after its first notification, so a later
                        // fetch does not run the same callback again.
                        RemoteConfig.removeListener(this)
                    }

                    // Nothing runs on destroy, so a callback still waiting at that point never
                    // runs.
                    override fun onRemoteDestroyed() {}
                })
            }
        }
    }

    override fun onCreate() {
        // Every new value is parsed again, so onboardPaywallTexts always reflects the latest
        // fetched JSON, not only the first one.
        rcOnboardPaywallTexts.onValueChanged { onboardPaywallTexts = LocaledStrings.fromJson(it) }
    }

    override fun firstInActivity(activity: Activity) {
        // The lambda passed to start asks for a fetch-and-activate, and withRemote listeners are
        // released by that fetch's notification.
        RemoteConfig.start(activity, 300, {
            RemoteConfig.tryFetchAndActivate(activity)
        })
    }

    override fun onDestroy() {
        // The decoded texts are dropped before the config is destroyed, so nothing keeps data from
        // an ended session.
        onboardPaywallTexts = null
        RemoteConfig.destroy()
    }
}
