/*
 * Keeps the onboarding screen's page state and the data loaded for it. applyParams stores the
 * launch Bundle in the state and starts collectData. collectData reads the "type" value once, asks
 * the repository for an id and keeps copying the repository's flow into data. handleEvent forwards
 * each event to the global handler on viewModelScope, then turns navigation events into page
 * changes in state. The repository reference is dropped in onCleared.
 */
package app.ui.onboard_themed

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.App
import app.OnboardPaywallDataGateway

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import shared.AppUtils
import shared.onboardPaywall.OnboardPaywallGlobalEvents
import shared.onboardPaywall.data.OnboardData
import shared.onboardPaywall.ui.OnboardEvent
import shared.onboardPaywall.ui.OnboardState

class OnboardThemed1ViewModel(val app: Application) : AndroidViewModel(app) {
    var repo: OnboardPaywallDataGateway? = OnboardPaywallDataGateway(app as App)
    var onboardType: String = ""
    var onboardId: Int? = null

    private var collecting = false

    private val _state: MutableStateFlow<OnboardState> = MutableStateFlow(OnboardState())
    val state: StateFlow<OnboardState> = _state.asStateFlow()
    fun applyParams(params: Bundle?) {
        // A null Bundle never replaces params already stored. On the first call a null still goes
        // through, storing null and starting collection.
        if (params == null && _state.value.other != null) return
        _state.update { s -> s.copy(other = params) }
        collectData()
    }

    fun collectData() {
        // Only the first call starts collection. Later calls, even with a new Bundle, leave
        // onboardType and the running flow unchanged.
        if (collecting) return
        collecting = true

        // Without a "type" entry, onboardType keeps its current value, which starts as the empty
        // string.
        _state.value.other?.getString("type")?.let { type ->
            onboardType = type
        }
        viewModelScope.launch {
            repo?.let { r ->
                onboardId = r.getOnboardId(onboardType)
                // Collection suspends here for as long as the flow emits, inside viewModelScope,
                // so it stops when the ViewModel is cleared. A null flow leaves data null.
                r.getOnboardDataFlow(onboardType, onboardId)?.collect {
                    _data.value = it
                }
            }
        }
    }

    private val _data = MutableStateFlow<OnboardData?>(null)
    val data: StateFlow<OnboardData?> = _data.asStateFlow()

    fun handleEvent(event: OnboardEvent) {
        // The global handler runs in a launched coroutine, so it may finish after the local state
        // change below.
        viewModelScope.launch {
            OnboardPaywallGlobalEvents.handleEvent(event)
        }

        when (event) {
            is OnboardEvent.Showed -> {
                if (!_state.value.showed) {
                    _state.update { c -> c.copy(showed = true) }
                }
            }

            is OnboardEvent.ToPage -> {
                _state.update { c -> c.copy(page = event.page) }
            }

            is OnboardEvent.Continue -> {
                // Page 2 moves to 3, while Continue on page 3 or higher sends SkipOnboard instead.
                // The derived event passes through handleEvent again, so it is also forwarded
                // globally.
                if (_state.value.page >= 3) handleEvent(OnboardEvent.SkipOnboard)
                else handleEvent(OnboardEvent.ToPage(_state.value.page + 1))
            }

            is OnboardEvent.Prev -> {
                handleEvent(OnboardEvent.ToPage(_state.value.page - 1))
            }

            is OnboardEvent.PrivacyClicked -> {
                AppUtils.privacy(app)
            }

            is OnboardEvent.TermsClicked -> {
                AppUtils.terms(app)
            }

            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        repo = null
    }
}
