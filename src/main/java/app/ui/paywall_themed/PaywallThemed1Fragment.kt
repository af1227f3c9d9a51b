/*
 * Hosts PaywallThemed1View and wires it to PaywallThemed1ViewModel. Two coroutines tied to the
 * view lifecycle push the model's state and data into the view, and the view's events go back to
 * the model. onShow and onHide track visibility from start, stop and hidden changes. Showed needs
 * both a visible screen and data, and it is tried wherever either one arrives.
 */
package app.ui.paywall_themed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import shared.onboardPaywall.ui.PaywallEvent

/**
 * The themed paywall screen: params ("type", "theme") go to PaywallThemed1ViewModel, its state and
 * data to PaywallThemed1View, the view's events back to the view model. Showed is sent once the
 * screen is visible and has data.
 */
class PaywallThemed1Fragment : Fragment() {
    val viewModel: PaywallThemed1ViewModel by viewModels()

    private var paywallView: PaywallThemed1View? = null
    private var params: Bundle? = null
    /**
     * Guards onShow and onHide, so repeated lifecycle callbacks show or hide the view only once
     * per change.
     */
    var isShowing = false
    /**
     * Never reset, so Showed goes out at most once per fragment instance, even across view
     * recreation.
     */
    private var showedSent = false

    /**
     * Creates the bundle on first use and returns this, so chained calls add to the same params.
     */
    fun applyParams(block: Bundle.() -> Unit): PaywallThemed1Fragment {
        if (this.params == null) this.params = Bundle()
        this.params?.let { block.invoke(it) }
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host passes the type in the arguments.
        arguments?.let { args -> applyParams { putAll(args) } }
        // A weak reference keeps the view model, which can outlive the view, from holding the
        // activity.
        viewModel.activityWeak = WeakReference(requireActivity())
        viewModel.applyParams(params)

        val view = PaywallThemed1View(requireContext())
        view.setEventHandler { event -> viewModel.handleEvent(event) }
        paywallView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getState().collect { state -> paywallView?.setState(state) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getData().collect { data ->
                // The remote default product is selected until the products have been shown.
                if (data != null && data.isCorrectProducts() && !viewModel.getState().value.productsShowed) {
                    // Done only while products have not been shown, so later data updates leave
                    // the selection alone.
                    viewModel.handleEvent(PaywallEvent.SelectProduct(data.defaultSelectedProduct))
                }
                paywallView?.setData(data)
                paywallView?.updateProductViewsFromData()
                // Data may arrive after onShow, so this covers a screen that was already visible.
                trySendShowed()
            }
        }
    }

    /**
     * A fragment inside a hidden parent counts as hidden.
     */
    private fun isHiddenNow() = isHidden || parentFragment?.isHidden == true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHiddenNow()) onShow() else onHide()
    }

    override fun onStart() {
        super.onStart()
        if (!isHiddenNow()) onShow()
    }

    override fun onStop() {
        super.onStop()
        onHide()
    }

    fun onShow() {
        if (isShowing) return
        isShowing = true
        paywallView?.show()
        trySendShowed()
    }

    fun onHide() {
        if (!isShowing) return
        isShowing = false
        paywallView?.hide()
    }

    private fun trySendShowed() {
        if (!isShowing || showedSent) return
        val data = viewModel.getData().value ?: return
        showedSent = true
        viewModel.handleEvent(PaywallEvent.Showed(data))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paywallView?.release()
        // Cleared so that the safe calls elsewhere skip the view until onCreateView builds a new
        // one.
        paywallView = null
    }
}
