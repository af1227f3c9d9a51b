/*
 * Runs an onboarding flow or a paywall inside one activity, switching between an onboarding
 * fragment, a regular paywall fragment and a discount paywall fragment as the view model's state
 * changes. onCreate lets the view model read the intent, then collects its state flow and passes
 * each value to updateViewState, which applies orientation and swaps fragments inside viewsParent.
 * An ended state leads to nextActivity for onboarding or endPaywall for paywall intents, each
 * guarded by a flag kept in the view model so it runs only once. The companion builds the launch
 * intents with type, showAd and isPaywallIntent extras.
 */
package shared.onboardPaywall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.App
import app.AppRC
import app.OnboardsPaywalls
import app.R
import app.databinding.ActivityOnboardPaywallBinding
import app.ui.activity.ActivityMain
import app.ui.activity.ActivityOnboardPaywallState
import app.ui.activity.ActivityOnboardPaywallViewModel
import com.p.inemu.ui.fadeIn
import com.p.inemu.ui.setNavBarLightFG
import com.p.inemu.ui.setOrientationAndRunAfterRecreate
import com.p.inemu.ui.setStatusBarLightFG
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.takeWhile
import shared.AppUtils
import shared.UmpConsent
import shared.ads.Ads
import shared.onboardPaywall.OnboardPaywallGlobalEvents
import shared.onboardPaywall._old.DiscountPaywall

class ActivityOnboardPaywall : ActivityEdgeToEdge() {


    private val viewModel: ActivityOnboardPaywallViewModel by viewModels()

    /**
     * Copied from the view model state in onCreate; when true, fragment switches skip the slide
     * animation.
     */
    var isPaywallIntent = false
    /**
     * Last applied flags, null until the first state, so the first state always differs from them
     * and triggers a fragment switch.
     */
    var isPaywallCurrent: Boolean? = null
    var isPaywallDiscountInOnboardCurrent: Boolean? = null
    /**
     * Mirrors the state flag so the terms dialog opens only on a false-to-true change, not on
     * every emitted state.
     */
    var isTermsDialog: Boolean = false
    lateinit var binding: ActivityOnboardPaywallBinding
    /**
     * Cached fragments; they are re-read by tag from the fragment manager after any recreation.
     */
    var onboardFragment: OnboardTypeFragment? = null
    var onboardPaywallFragment: PaywallTypeFragment? = null
    var discountPaywallFragment: PaywallTypeFragment? = null

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        App.session.addHolder(this)

        Ads.pauseAppReturnAdsWhileActivityLife(this)
        setNavBarLightFG(false)
        setStatusBarLightFG(false)

        Log.e("ActivityOnboardPaywall", "onCreate")
        // Must run before isCanShowInCurrentState and any read of state, since the view model is
        // handed the intent here.
        viewModel.onCreate(intent)

        val isCanShowInCurrentState = viewModel.isCanShowInCurrentState()
        Log.e("ActivityOnboardPaywall", "isCanShowInCurrentState $isCanShowInCurrentState")
        // On this path the activity leaves before inflating the layout, so binding is never
        // initialized.
        if (!isCanShowInCurrentState) {
            if (viewModel.state.value.isPaywallIntent) endPaywall()
            else nextActivity()
            return
        }

        isPaywallIntent = viewModel.state.value.isPaywallIntent

        binding = ActivityOnboardPaywallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        updateViewState(viewModel.state.value)

        // Collection stops once the activity is destroyed or finishing, or after the first ended
        // state, so this path calls nextActivity or endPaywall at most once.
        lifecycleScope.launch {
            var isEnded = false

            viewModel.state.takeWhile {
                !isDestroyed && !isFinishing && !isEnded
            }.collect { newState ->
                withContext(Dispatchers.Main) {
                    if (newState.isEnded) {
                        isEnded = true
                        if (newState.isPaywallIntent) endPaywall()
                        else nextActivity()

                    } else {
                        updateViewState(newState)
                    }
                }
            }
        }

        // The ads adapter is started only from the consent callback.
        UmpConsent(this).tryConsent {
            Ads.beginAdapter(this)
        }
    }

    /**
     * Adds the plain paywall fragment hidden in advance so it already exists when onboarding
     * reaches the paywall. It is skipped while the discount paywall is current or when the
     * fragment already exists. The final flush makes it findable by tag at once.
     */
    fun tryPreloadPaywallFragment() {
        if (isPaywallCurrent == true && isPaywallDiscountInOnboardCurrent == true) return
        if (onboardPaywallFragment != null) return

        onboardPaywallFragment = PaywallTypeFragment().apply {
            setType(viewModel.state.value.type)
            setPaywallFragmentsProvider(paywallFragmentsProvider)
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.viewsParent, onboardPaywallFragment!!, "onboardPaywall")
            .hide(onboardPaywallFragment!!)
            .commit()

        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Ignores type and picks the onboarding fragment by id alone.
     */
    val onboardFragmentsProvider = { type: String, onboardId: Int? ->
        OnboardsPaywalls.getOnboardFragment(onboardId)
    }

    /**
     * A type such as "onboard_discount" contains "discount" and gets the discount paywall
     * fragment; any other type gets the regular one.
     */
    val paywallFragmentsProvider = { type: String, onboardId: Int? ->
        if (type.contains("discount")) OnboardsPaywalls.getPaywallDiscountFragment(onboardId)
        else OnboardsPaywalls.getPaywallFragment(onboardId)
    }

    fun updateViewState(newState: ActivityOnboardPaywallState) {
        if (isDestroyed || isFinishing) return

        if (isTermsDialog != newState.isTermsDialog) {
            isTermsDialog = newState.isTermsDialog
            if (isTermsDialog) {
                // The result is posted as TermsDialogClose, true only when the callback receives
                // true, on the view model's scope so it can outlive this activity.
                AppUtils.tryTermsConsent(this){
                    isTermsDialog = false
                    viewModel.viewModelScope.launch {
                        OnboardPaywallGlobalEvents.handleEvent(OnboardEvent.TermsDialogClose(it == true))
                    }
                }
            }
        }

        // Fragments are rebuilt only when one of the two paywall flags changes; other state
        // changes only affect the terms dialog above.
        if (isPaywallCurrent != newState.isPaywallCurrent || isPaywallDiscountInOnboardCurrent != newState.isPaywallDiscountInOnboardCurrent
        ) {
            //Если перешли на след.фрагмент
            isPaywallCurrent = newState.isPaywallCurrent
            isPaywallDiscountInOnboardCurrent = newState.isPaywallDiscountInOnboardCurrent

            // Instead of switching, an End event is posted, and the ending then arrives through
            // the state flow.
            if (!viewModel.isCanShowInCurrentState()) {
                viewModel.viewModelScope.launch {
                    OnboardPaywallGlobalEvents.handleEvent(OnboardEvent.End)
                }
                return
            }

            if (newState.isEnded) return
            if (viewModel.getNextActivityCalled()) return
            if (viewModel.getEndPaywallCalled()) return

            // Uses the view model's orientation, or "h" when it returns null. The block may run in
            // a recreated instance, so fragment fields are reloaded from the fragment manager by
            // tag rather than trusted.
            setOrientationAndRunAfterRecreate(viewModel.getNeedOrientation() ?: "h") {

                supportFragmentManager.executePendingTransactions()
                onboardFragment =
                    supportFragmentManager.findFragmentByTag("onboard") as? OnboardTypeFragment
                onboardPaywallFragment =
                    supportFragmentManager.findFragmentByTag("onboardPaywall") as? PaywallTypeFragment
                discountPaywallFragment =
                    supportFragmentManager.findFragmentByTag("discountPaywall") as? PaywallTypeFragment

                tryPreloadPaywallFragment()
                // Not a paywall gives "onboard"; a paywall that isn't discount gives
                // "onboardPaywall"; otherwise "discountPaywall" with the type suffixed, so
                // "onboard" becomes "onboard_discount", which the paywall provider maps to the
                // discount fragment.
                val (fragment, tag) =
                    if (!newState.isPaywallCurrent) {
                        val onboardFragmentL = onboardFragment ?: OnboardTypeFragment()
                        onboardFragment = onboardFragmentL
                        onboardFragmentL.setType(newState.type)
                        onboardFragmentL.setOnboardFragmentsProvider(onboardFragmentsProvider)
                        onboardFragmentL to "onboard"
                    }
                    else if (!newState.isPaywallDiscountInOnboardCurrent) {
                        val onboardPaywallFragmentL = onboardPaywallFragment ?: PaywallTypeFragment()
                        onboardPaywallFragment = onboardPaywallFragmentL
                        onboardPaywallFragmentL.setType(newState.type)
                        onboardPaywallFragmentL.setPaywallFragmentsProvider(paywallFragmentsProvider)
                        onboardPaywallFragmentL to "onboardPaywall"
                    }
                    else {
                        val discountPaywallFragmentL = discountPaywallFragment ?: PaywallTypeFragment()
                        discountPaywallFragment = discountPaywallFragmentL
                        discountPaywallFragmentL.setType(newState.type + "_discount")
                        discountPaywallFragmentL.setPaywallFragmentsProvider(paywallFragmentsProvider)
                        discountPaywallFragmentL to "discountPaywall"
                    }

                setContentFragment(fragment, tag)
            }
        }

    }

    /**
     * Shows one fragment in viewsParent. The other fragments are hidden, or removed when the
     * discount paywall is shown. The fragment is added only if the manager does not hold it yet.
     * The flush first makes the fragments list current.
     */
    fun setContentFragment(fragment: Fragment, tag: String? = null) {
        if (isDestroyed || isFinishing) return

        supportFragmentManager.executePendingTransactions()

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (!isPaywallIntent) {
            fragmentTransaction.setCustomAnimations(
                R.animator.fragment_slide_alpha_show, R.animator.fragment_slide_alpha_hide
            )
        }

        supportFragmentManager.fragments.forEach {
            if (it != fragment) {
                if (tag == "discountPaywall") {
                    fragmentTransaction.remove(it)
                } else {
                    fragmentTransaction.hide(it)
                }
            }
        }

        if (!supportFragmentManager.fragments.contains(fragment)) {
            fragmentTransaction.add(R.id.viewsParent, fragment, tag)
        }
        fragmentTransaction.show(fragment)
         fragmentTransaction.commit()
    }

    fun nextActivity() {
        // The flag is set before the ad and the start of ActivityMain, so repeated ended states
        // cannot launch the main screen twice.
        if (viewModel.getNextActivityCalled()) return

        if (isDestroyed || isFinishing) return
        viewModel.setNextActivityCalled(true)
        removeFragments()

        fun next() {
            val type = viewModel.state.value.type
            // Only types containing "onboard" mark onboarding done; commit writes synchronously
            // before ActivityMain starts.
            if (type.contains("onboard")) {
                getSharedPreferences("onboarding", MODE_PRIVATE).edit().putBoolean("isDone", true)
                    .commit()
            }
            startActivity(Intent(this, ActivityMain::class.java), fadeIn(this))
            // Closes every activity in this task below and including this one, leaving
            // ActivityMain alone.
            finishAffinity()
        }

        if (AppRC.rcOnboardAd.get()) {
            //если это онбо, то покажем реклама
            Ads.tryShowRepeatable(this, true) {
                next()
            }
        } else{
            next()
        }
    }

    fun endPaywall() {
        Log.e("ActivityOnboardPaywall", "endPaywall")
        if (viewModel.getEndPaywallCalled()) return
        if (isDestroyed || isFinishing) return
        viewModel.setEndPaywallCalled(true)

        // An ad is shown only when the view model allows ads and a paywall was actually displayed;
        // otherwise the activity finishes directly and control returns to the caller.
        if (viewModel.getShowAd() && viewModel.isPaywallShowed()){
            removeFragments()
            Ads.tryShowRepeatable(this, true) {
                finish()
            }
        }
        else finish()
    }

    /**
     * Flushing before and after applies the removal synchronously, so no fragment stays visible
     * behind an ad.
     */
    fun removeFragments(){
        supportFragmentManager.executePendingTransactions()
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.forEach {
                if (it != null) {
                    remove(it)
                }
            }
        }.commit()

        supportFragmentManager.executePendingTransactions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addHolder in onCreate.
        App.session.removeHolder(this)
    }


    companion object {
        fun showOnboard(context: Context) {
            showOnboard(context, "onboard")
        }

        /**
         * Onboarding launches always allow an ad at the end.
         */
        fun showOnboard(context: Context, type: String) {
            val options = fadeIn(context)

            val bundle = Bundle().apply {
                putBoolean("isPaywallIntent", false)
                putBoolean("showAd", true)
                putString("type", type)
            }
            val intent = Intent(context, ActivityOnboardPaywall::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent, options)
        }

        fun showPaywall(context: Context, showAd: Boolean = false) {
            showPaywall(context, "inside", showAd)
        }

        /**
         * A discount type first starts the discount, then activity is checked. When the discount
         * is active, "inside" or an empty type becomes "discount", so showPaywall(context) opens
         * the discount paywall.
         */
        fun showPaywall(context: Context, type: String, showAd: Boolean = false) {
            if (type.contains("discount")){
                DiscountPaywall.startDiscount(context)
            }
            val isDiscountPaywallActive = DiscountPaywall.isDiscountPaywallActive(context)

            val options = fadeIn(context)

            val bundle = Bundle().apply {
                putBoolean("isPaywallIntent", true)
                putBoolean("showAd", showAd)
                putString("type", if ((type == "inside" || type == "") && isDiscountPaywallActive) "discount" else type)

            }

            val intent = Intent(context, ActivityOnboardPaywall::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent, options)
        }


    }
}
