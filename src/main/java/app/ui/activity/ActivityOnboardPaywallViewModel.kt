/*
 * Drives a combined onboarding and paywall screen through a series of steps: onboarding, then the
 * first paywall, then a discount paywall, with an optional terms dialog before the end. onCreate
 * reads the launch intent, seeds the state flow and subscribes to two global event flows whose
 * events go to handleOnboardEvent and handlePaywallEvent. Those handlers advance the screen by
 * copying the immutable state, and isEnded marks the end. getNeedOrientation and
 * isCanShowInCurrentState read the same state and look up screen config through repo. One-time
 * flags make each "shown" event fire at most once per view model, and purchase callbacks log
 * events keyed by the paywall type.
 */
package app.ui.activity

import android.app.Application
import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.App
import app.AppRC
import app.OnboardPaywallDataGateway

import com.p.inemu.iap.IapPurchasesRestorer
import com.p.inemu.premium.Premium

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

import shared.AppUtils
import shared.onboardPaywall.OnboardPaywallGlobalEvents
import shared.onboardPaywall.data.OnboardData
import shared.onboardPaywall.data.PaywallData
import shared.onboardPaywall.data.PaywallProductData
import shared.onboardPaywall.ui.OnboardEvent
import shared.onboardPaywall.ui.PaywallEvent

class ActivityOnboardPaywallViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Casting requires the Application to be App. If repo is null, every lookup yields null and
     * isCanShowInCurrentState returns false.
     */
    var repo: OnboardPaywallDataGateway? = OnboardPaywallDataGateway(app as App)
    private val _state = MutableStateFlow(ActivityOnboardPaywallState())
    /**
     * Read-only view for the UI. Every change goes through _state.update so collectors see each
     * new copy.
     */
    val state: StateFlow<ActivityOnboardPaywallState> = _state

    /**
     * Config key for onboard and paywall lookups. The discount paywall uses the same key with
     * "_discount" appended.
     */
    private var type: String = ""
    private var showAd: Boolean = false
    /**
     * Keeps onCreate from running twice, which would re-read the intent and start duplicate flow
     * collectors.
     */
    private var inited = false
    private var endPaywallCalled = false
    private var nextActivityCalled = false
    /**
     * The first-shown flags are kept outside the state flow. Changing them never notifies
     * collectors, and they only gate the one-time events.
     */
    private var isOnboardFirstShowed = false
    var isPaywallFirstShowed = false
    private var isDiscountPaywallFirstShowed = false
    /**
     * Stored by getNeedOrientation and returned unchanged once the flow has ended.
     */
    var lastOrientation: String? = null


    /**
     * Plain accessors for flags that are not part of the state flow. Setting them has no effect on
     * state collectors.
     */
    fun getShowAd(): Boolean {
        return showAd
    }

    fun setShowAd(showAd: Boolean) {
        this.showAd = showAd
    }

    fun getNextActivityCalled(): Boolean {
        return nextActivityCalled
    }

    fun setNextActivityCalled(nextActivityCalled: Boolean) {
        this.nextActivityCalled = nextActivityCalled
    }

    fun getEndPaywallCalled(): Boolean {
        return endPaywallCalled
    }

    fun setEndPaywallCalled(endPaywallCalled: Boolean) {
        this.endPaywallCalled = endPaywallCalled
    }

    // ---------------------------------------------------
// INIT
// ---------------------------------------------------

    fun onCreate(intent: Intent) {
        if (inited) return
        inited = true

        // A missing extra keeps the current value, so defaults are "" and false.
        type = intent.getStringExtra("type") ?: type
        showAd = intent.getBooleanExtra("showAd", showAd)

        val id = repo?.getOnboardId(type)
        val onboardData = repo?.getOnboardData(type, id)

        // True only when the data exists and its flag is set. A null repo or null data means
        // onboarding is shown.
        val skipOnboard = onboardData?.skipOnboard == true
        val paywallIntent = intent.getBooleanExtra("isPaywallIntent", false)
        // For example, with no paywall intent but skipOnboard set, the screen opens directly on
        // the first paywall.
        val paywallCurrent = paywallIntent || skipOnboard

        _state.update {
            it.copy(
                type = type,
                isPaywallIntent = paywallIntent,
                isPaywallCurrent = paywallCurrent
            )
        }
        // Both collectors run in viewModelScope and stop when the view model is cleared. They are
        // separate launches because each collect suspends.
        viewModelScope.launch {
            OnboardPaywallGlobalEvents.onboardEventsFlow.asSharedFlow().collect { ev ->
                handleOnboardEvent(ev)
            }
        }
        viewModelScope.launch {
            OnboardPaywallGlobalEvents.paywallEventsFlow.asSharedFlow().collect { ev ->
                handlePaywallEvent(ev)
            }
        }

    }

    /**
     * Precedence is discount paywall, then paywall, then onboarding. After isEnded the cached
     * value is returned, so the orientation does not change while the screen exits.
     */
    fun getNeedOrientation(): String? {
        if (state.value.isEnded) return lastOrientation
        var orientation: String? = null
        if (state.value.isPaywallDiscountInOnboardCurrent) {
            // For example, type "main" reads its discount config under "main_discount".
            val id = repo?.getPaywallId(type + "_discount")
            val pd = repo?.getPaywallData(type + "_discount", id)
            orientation = pd?.orientation
        } else if (state.value.isPaywallCurrent) {
            val id = repo?.getPaywallId(type)
            val pd = repo?.getPaywallData(type, id)
            orientation = pd?.orientation
        } else {
            val id = repo?.getOnboardId(type)
            val od = repo?.getOnboardData(type, id)
            orientation = od?.orientation
        }

        lastOrientation = orientation
        return orientation
    }



    /**
     * Можно ли показать текущий экран: onboard, paywall или discount paywall.
     */
    fun isCanShowInCurrentState(): Boolean {
        if (repo == null) return false

        val value = state.value
        val notPaywallIntent = !value.isPaywallIntent
        // paywallCurrent and discountCurrent can never both be true, because they differ only in
        // isPaywallDiscountInOnboardCurrent.
        val paywallCurrent = value.isPaywallCurrent && !value.isPaywallDiscountInOnboardCurrent
        val discountCurrent = value.isPaywallCurrent && value.isPaywallDiscountInOnboardCurrent

        // An id is fetched only for the screen kind that is active; the other ids stay null.
        val onboardId =  if (notPaywallIntent)  repo?.getOnboardId(value.type) else null
        val paywallId  = if (paywallCurrent)  repo?.getPaywallId(value.type) else null
        val discountId = if (discountCurrent)  repo?.getPaywallId(value.type + "_discount") else null


        val onboardData  = repo?.getOnboardData(value.type, onboardId)
        val paywallData  = repo?.getPaywallData(value.type, paywallId)
        val discountData = repo?.getPaywallData(value.type + "_discount", discountId)


        var onboardCanShow  = false
        var paywallCanShow  = false
        var discountCanShow = false

        // ONBOARD
        if (notPaywallIntent &&
            !paywallCurrent &&
            !discountCurrent
        ) {
            // Onboarding is checked only outside paywall intent mode and while no paywall is
            // current.
            onboardCanShow = repo!!.isOnboardCanShow(onboardData)
        }

        // PAYWALL
        if (notPaywallIntent) {
            if (paywallCurrent)
                // Inside the onboarding flow, the paywall check also receives the onboard data. In
                // paywall intent mode, only the paywall data is checked.
                paywallCanShow = repo!!.isPaywallCanShowInOnboard(paywallData, onboardData)
        } else {
            // paywall intent
            if (paywallCurrent)
                paywallCanShow = repo!!.isPaywallCanShow(paywallData)
        }

        // DISCOUNT
        if (discountCurrent)
            // The discount check always passes onboardData, which is built from a null id when the
            // screen was opened as a paywall intent.
            discountCanShow = repo!!.isPaywallCanShowInOnboard(
                discountData,
                onboardData
            )


        // True when the check for the currently active screen kind passes.
        return onboardCanShow || paywallCanShow || discountCanShow
    }



    private fun onOnboardFirstShowed(env: OnboardData) {
        AppUtils.event("onboard_shown")
        
    }

    /**
     * Order of the contains checks matters: "onboard_discount" also contains "onboard", so it must
     * be tested first. A null type logs paywall_shown plus inside_paywall_shown.
     */
    private fun onPaywallFirstShowed(env: PaywallData) {
        val sub = env.type

        AppUtils.event("paywall_shown")

        if (sub?.contains("onboard_discount")==true) {
            AppUtils.event("discount_paywall_shown")
        }else if (sub?.contains("second")==true) {
            AppUtils.event("second_paywall_shown")
        }else if (sub?.contains("block")==true) {
            AppUtils.event("block_paywall_shown")
        }else if (sub?.contains("save")==true) {
            AppUtils.event("saving_paywall_shown")
        }else if (sub?.contains("onboard")==true) {
            AppUtils.event("onb_paywall_shown")
        }else{
            AppUtils.event("inside_paywall_shown")
        }
    }




    fun isPaywallShowed(): Boolean {
        // True if either a regular or a discount paywall has reported Showed.
        return isPaywallFirstShowed || isDiscountPaywallFirstShowed
    }


    fun onProductPurchased(
        paywallData: PaywallData,
        productData: PaywallProductData,
        extra: String? = null
    ) {
        val pair = "sub_id" to productData.sku
        // Основное событие покупки
        val sub = paywallData.type ?: "inside"
        if(sub.contains("onboard_discount")) {
            AppUtils.event("discount_paywall_purchase", pair)
        }else if(sub.contains("second")) {
            AppUtils.event("second_paywall_purchase")
        }else if(sub.contains("block")) {
            AppUtils.event("block_paywall_purchase", pair)
        }else if(sub.contains("save")) {
            AppUtils.event("saving_paywall_purchase", pair)
        }else if(sub.contains("onboard")) {
            AppUtils.event("onb_paywall_purchase", pair)
        }else{
            AppUtils.event("inside_paywall_purchase", pair)
        }
    }

    // ---------------------------------------------------
// ONBOARD EVENTS
// ---------------------------------------------------

    internal fun handleOnboardEvent(event: OnboardEvent) {
        when (event) {

            // --- Первый показ ---
            is OnboardEvent.Showed -> {
                if (!isOnboardFirstShowed) {
                    isOnboardFirstShowed = true
                    onOnboardFirstShowed(event.onboardData)
                }
            }

            // --- Пропустить онбординг ---
            is OnboardEvent.SkipOnboard -> {
                // Skip is ignored while the terms dialog is open or once a paywall is current.
                if (state.value.isTermsDialog==true) return
                if (state.value.isPaywallCurrent==true) return
                // дальше — решается флагами
                if (state.value.isTermsDialogShowed==true || state.value.isPaywallIntent==true || AppRC.rcShowOnbTerms.get()) {
                    _state.update { it.copy(isPaywallCurrent = true) }
                    return
                }

                _state.update { it.copy(isTermsDialog = true, isTermsDialogShowed = true) }
            }

            // --- Следующий paywall ---
            is OnboardEvent.NextPaywall -> {
                // Premium users and anyone already on the discount paywall finish instead of
                // advancing.
                if (Premium.isPremium   || ( state.value.isPaywallCurrent==true && state.value.isPaywallDiscountInOnboardCurrent==true))   {
                    handleOnboardEvent(OnboardEvent.End)
                }
                else   {
                    _state.update {
                        // From the first paywall this moves to the discount paywall; from
                        // onboarding it moves to the first paywall. Example chain: onboarding,
                        // NextPaywall gives the paywall, Close gives the discount paywall, and
                        // Close ends.
                        if (it.isPaywallCurrent==true && it.isPaywallDiscountInOnboardCurrent==false) {
                            it.copy(
                                isPaywallCurrent = true,
                                isPaywallDiscountInOnboardCurrent = true
                            )
                        }
                        else {
                            it.copy(
                                isPaywallCurrent = true,
                                isPaywallDiscountInOnboardCurrent = false
                            )
                        }
                    }

                }
            }
            is OnboardEvent.End -> {
                // End waits while the dialog is open.
                if (state.value.isTermsDialog) return
                if (state.value.isTermsDialogShowed==true || state.value.isPaywallIntent==true || AppRC.rcShowOnbTerms.get()) {
                    _state.update { it.copy(isEnded = true) }
                } else {
                    // Unlike Skip, this does not set isTermsDialogShowed. The flow ends only when
                    // TermsDialogClose reports consent.
                    _state.update { it.copy(isTermsDialog = true) }

                }
            }
            is OnboardEvent.TermsDialogClose -> {
                // The dialog closes either way. Without consent the state stays not ended, and a
                // later End reopens the dialog.
                _state.update { it.copy(isTermsDialog = false) }

                if (event.consent) {
                    // если согласен с условиями → завершаем
                    _state.update { it.copy(isEnded = true) }
                }
            }
            else -> {}
        }
    }

    // ---------------------------------------------------
// PAYWALL EVENTS
// ---------------------------------------------------
    internal fun handlePaywallEvent(event: PaywallEvent) {
        when (event) {
            is PaywallEvent.Showed -> {
                val sub:String? =       event.paywallData.type

                // A type containing "discount" uses the discount flag, so one regular and one
                // discount paywall can each log their first show.
                if (sub!=null && sub.contains("discount") && !isDiscountPaywallFirstShowed) {
                    isDiscountPaywallFirstShowed = true
                    onPaywallFirstShowed(event.paywallData)
                } else if (!isPaywallFirstShowed) {
                    isPaywallFirstShowed = true
                    onPaywallFirstShowed(event.paywallData)
                }
            }

            is PaywallEvent.Close -> {
                // A paywall opened directly ends on close. Inside onboarding, a close advances
                // along the NextPaywall chain.
                if (state.value.isPaywallIntent==true) {
                    _state.update { it.copy(isEnded = true) }
                } else {
                    handleOnboardEvent(OnboardEvent.NextPaywall)
                }
            }

            is PaywallEvent.Buy -> {
                // Nothing happens when purchaseAction is null, and a null extra is passed as "".
                // Purchase events are logged only when ok is true and acknowledged is false.
                event.productData.purchaseAction?.invoke(
                    event.activity, event.extra ?: ""
                ) { ok, acknowledged ->
                    if (ok && !acknowledged) {
                        onProductPurchased(event.paywallData, event.productData, event.extra)
                    }
                }
            }

            is PaywallEvent.Restore -> {
                val context = app.applicationContext
                // The callback shows a toast with the number of restored purchases.
                IapPurchasesRestorer.tryRestorePurchases(context, true, true, true, true)  { restored ->
                    Toast.makeText(
                        app.applicationContext,
                        "restored ${restored.size} purchases",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {}
        }
    }

}
