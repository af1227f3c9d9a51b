/*
 * Hosts an onboarding screen whose content and behavior come from an activity-scoped ViewModel.
 * Callers fill a parameter Bundle before the view is created, and onCreateView hands it to the
 * ViewModel. The fragment builds an OnboardThemed1View in code, sends the view's events to the
 * ViewModel, and collects the state and data flows back into the view. Start, stop and hidden
 * changes are tracked so that a Showed event is reported only once per visible period.
 */
package app.ui.onboard_themed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import shared.onboardPaywall.ui.Onboard
import shared.onboardPaywall.ui.OnboardEvent

class OnboardThemed1Fragment : Fragment(), Onboard {
    // ViewModel scoped to the host activity
    val viewModel: OnboardThemed1ViewModel by activityViewModels()

    private var onboardView: OnboardThemed1View? = null
    var isShowing = false
    
    private var params: Bundle? = null

    /**
     * Creates the Bundle on first use, runs block on it and returns this for chaining; the Bundle
     * is read only in onCreateView, so later calls do not reach the ViewModel.
     */
    fun applyParams(block: Bundle.() -> Unit): OnboardThemed1Fragment {
        if (this.params == null) this.params = Bundle()
        this.params?.let { block.invoke(it) }
        return this
    }
    
    /**
     * Writes into the same Bundle as applyParams, adding a "type" entry without replacing earlier
     * entries.
     */
    override fun setOnboardType(onboardType: String) {
        if (this.params == null) this.params = Bundle()
        this.params?.putString("type", onboardType)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Receives null if neither applyParams nor setOnboardType was called.
        viewModel.applyParams(params)

        onboardView = OnboardThemed1View(requireContext())

        // Forward view events to the ViewModel
        onboardView?.setEventHandler { event ->
            viewModel.handleEvent(event)
        }

        return onboardView!!
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collect state changes
        lifecycleScope.launch {
            // The predicate is checked on each emission; the first emission seen while the
            // fragment is not added, or is being removed, ends this collection for good.
            viewModel.state.takeWhile { 
                // 只在 Fragment 仍然活躍時處理狀態更新
                isAdded && !isDetached && !isRemoving
            }.collect { state ->
                onboardView?.setState(state)
            }
        }

        // Collect data changes
        lifecycleScope.launch {
            viewModel.data.takeWhile { 
                // 只在 Fragment 仍然活躍時處理數據更新
                isAdded && !isDetached && !isRemoving
            }.collect { data ->
                onboardView?.setData(data)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onShow()
        } else {
            onHide()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only visible fragments report here; hide and show of a started fragment go through
        // onHiddenChanged instead.
        if (!isHidden) {
            onShow()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isHidden) {
            onHide()
        }
    }

    fun onShow() {
        // Guards against repeats, so onStart followed by onHiddenChanged(false) sends a single
        // Showed event.
        if (!isShowing) {
            isShowing = true
            // Report the showing event with the current data, if any
            viewModel.data.value?.let { viewData ->
                viewModel.handleEvent(OnboardEvent.Showed(viewData))
            }
        }
    }

    fun onHide() {
        if (isShowing) {
            isShowing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onboardView?.release()
        onboardView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // After onDestroyView has run, onboardView is already null and the safe call skips
        // release.
        onboardView?.release()
        onboardView = null
    }
}
