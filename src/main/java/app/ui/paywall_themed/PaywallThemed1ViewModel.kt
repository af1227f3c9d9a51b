/*
 * Backs a themed paywall screen by turning launch params into a paywall type, loading that
 * paywall's data from the gateway into a StateFlow, and folding UI events into a PaywallState.
 * Every event is also forwarded to OnboardPaywallGlobalEvents, and a buy press becomes a Buy event
 * built from the current data, the selected product and the stored activity. An IAP listener added
 * at construction closes the paywall after a successful non-restore purchase. applyParams is
 * expected to run first, because collectData reads the type from the stored params.
 */
package app.ui.paywall_themed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.App
import app.OnboardPaywallDataGateway

import com.p.inemu.iap.Iap
import com.p.inemu.iap.IapListener

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import shared.onboardPaywall.OnboardPaywallGlobalEvents
import shared.onboardPaywall.data.PaywallData
import shared.onboardPaywall.ui.PaywallEvent
import shared.onboardPaywall.ui.PaywallState

class PaywallThemed1ViewModel(app: Application) : AndroidViewModel(app)
{
    /**
     * Held weakly so the view model does not keep the Activity alive; if it was never set or is
     * gone, BuyPressed does nothing.
     */
    var activityWeak: WeakReference<Activity> = WeakReference(null)
    var repo: OnboardPaywallDataGateway? = OnboardPaywallDataGateway(app as App)

    var paywallId: Int? = null
    var paywallType: String = ""

    private val _state = MutableStateFlow(PaywallState())
    private val state: StateFlow<PaywallState> = _state.asStateFlow()

    private val _data : MutableStateFlow<PaywallData?> = MutableStateFlow(null)
    private val data : StateFlow<PaywallData?> = _data.asStateFlow()

    fun getState() = state
    fun getData() = data

    fun applyParams(params: Bundle?)
    {
        // A null bundle keeps params that are already stored, but a null bundle on the first call
        // is stored and still starts collection.
        if (params == null && _state.value.other != null)
            return

        _state.update { state ->
            state.copy(other = params)
        }
        collectData()
    }

    /**
     * Never reset, so only the first collectData call reads the type and starts collecting, even
     * if later params name another type.
     */
    private var collecting = false
    fun collectData()
    {
        if (collecting) return
        collecting = true

        repo?.let { repo ->
            paywallType = _state.value.other?.getString("type") ?: paywallType
            paywallId = repo.getPaywallId(paywallType)

            viewModelScope.launch {
                // If the gateway returns no flow, data stays null; otherwise collection runs until
                // viewModelScope is cancelled.
                repo.getPaywallDataFlow(paywallType, paywallId)?.collect { collected ->
                    _data.value = collected
                }
            }
        }
    }

    fun handleEvent(event: PaywallEvent)
    {
        viewModelScope.launch {
            OnboardPaywallGlobalEvents.handleEvent(event)
        }
        when (event)
        {
            is PaywallEvent.Showed ->
            {
                // Showed is only recorded the first time.
                if (_state.value.showed) return

                _state.update { state ->
                    state.copy(showed = true)
                }
            }
            is PaywallEvent.ProductsShowed ->
            {
                _state.update { state ->
                    state.copy(productsShowed = true)
                }
            }
            is PaywallEvent.SelectProduct ->
            {
                _state.update { state ->
                    state.copy(selectedProduct = event.productId)
                }
            }
            is PaywallEvent.BuyPressed ->
            {
                val data = data.value ?: return
                // selectedProduct is an index into products, so 1 with two products picks the
                // second; an index out of range ends the press quietly.
                val product = data.products?.getOrNull(state.value.selectedProduct) ?: return
                val activity = activityWeak.get() ?: return

                viewModelScope.launch {
                    OnboardPaywallGlobalEvents.handleEvent(
                        PaywallEvent.Buy(data, activity, product))
                }
            }
            else -> {

            }
        }
    }

    private val iapListener = object : IapListener
    {
        override fun onIapPurchaseComplete(
            productId: String,
            isSuccess: Boolean,
            isRestore: Boolean
        )
        {
            super.onIapPurchaseComplete(productId, isSuccess, isRestore)
            // Failures and restores keep the listener registered, while a successful purchase
            // removes it first so the paywall closes once.
            if (isSuccess && !isRestore)
            {
                Iap.inst().removeListener(this)
                viewModelScope.launch {
                    delay(500)
                    // Routing Close through handleEvent sends it on to the global handler as well.
                    handleEvent(PaywallEvent.Close)
                }
            }
        }
    }

    init
    {
        Iap.inst().addListener(iapListener)
    }

    fun getIapListener() = iapListener

    override fun onCleared()
    {
        super.onCleared()
        repo = null
        Iap.inst().removeListener(iapListener)
    }
}
