/*
 * Exposes the paywall id that a repository gives for a paywall type, and keeps it current while a
 * load is pending. A load reads the id at once, then polls the repository every two seconds and
 * listens to global paywall events. The load ends when a ProductsShowed event reports the same
 * type and id, or when stopLoad or onCleared runs. After 300 ms it logs an analytics event saying
 * whether the load was still pending.
 */
package shared.onboardPaywall.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.App
import app.OnboardPaywallDataGateway

import com.p.inemu.remoteconfig.RemoteConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import shared.AppUtils
import shared.onboardPaywall.OnboardPaywallGlobalEvents

class PaywallTypeViewModel(app: Application): AndroidViewModel(app) {
  private val _paywallId = MutableStateFlow<Int?>(null)
  val paywallId: StateFlow<Int?> = _paywallId.asStateFlow()
  /**
   * While true, tryLoadForType returns at once; only stopLoad resets it.
   */
  private var loading = false
  // The collector and the polling loop of the current load; stopLoad cancels them.
  private val loadJobs = mutableListOf<Job>()
  var repo: OnboardPaywallDataGateway? = OnboardPaywallDataGateway(app as App)

  fun tryLoadForType(type: String) {
    if (loading) return
    val repo = this.repo ?: return
    loading = true

    // Set before the jobs start, so the collector can match an event that arrives before the first
    // poll.
    _paywallId.value = repo.getPaywallId(type)

    loadJobs += viewModelScope.launch() {
      // takeWhile only rechecks loading when an event arrives; stopLoad also cancels this
      // collector, so a later load's events never reach it.
      OnboardPaywallGlobalEvents.paywallEventsFlow.takeWhile { loading }.collect { evt ->
        if (evt is PaywallEvent.ProductsShowed &&
          evt.paywallData?.type == type &&
          evt.paywallData.id == this@PaywallTypeViewModel._paywallId.value
        ) {
          // Ends the whole load, which also cancels the poll below.
          stopLoad()
        }
      }
    }

    // Poll the repository until the shown paywall matches
    loadJobs += viewModelScope.launch {

      while (loading && isActive) {
        val id = this@PaywallTypeViewModel.repo?.getPaywallId(type)

        if (this@PaywallTypeViewModel._paywallId.value != id) {
          _paywallId.value = id
        }
        delay(2_000)
      }
    }

    // This job is not kept in loadJobs, so stopLoad does not cancel it.
    viewModelScope.launch(Dispatchers.Main) {
      delay(300)

      if (loading) {
        AppUtils.event("paywall_spinner_shown")
      } else {
        if (!RemoteConfig.isFetchedSuccess()) {
          AppUtils.event("default_price_shown")
        }
      }
    }
  }

  fun stopLoad() {
    loading = false
    loadJobs.forEach { it.cancel() }
    loadJobs.clear()
  }

  override fun onCleared() {
    super.onCleared()
    stopLoad()
    // Without a repo, later calls to tryLoadForType return early.
    repo = null
  }
}
