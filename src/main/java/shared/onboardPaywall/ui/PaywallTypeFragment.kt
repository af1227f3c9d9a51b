/*
 * Hosts one paywall type's screen inside a bare FrameLayout, showing whichever fragment the
 * provider gives for the type's current paywall id. The type has to be set before the view is
 * created, because onViewCreated passes it to tryLoadForType and then collects paywall ids for as
 * long as the view lives. Each new non-null id is handed to the provider, and the fragment it
 * returns replaces the container's child. The id last shown is written to the saved state, so
 * after recreation the same id does not replace it again.
 */
package shared.onboardPaywall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.R
import kotlinx.coroutines.launch

/**
 * Hosts the paywall of a type: follows the type's paywall id (PaywallTypeViewModel) and shows the
 * provider's fragment for it as a child, with the type in its arguments ("type").
 */
class PaywallTypeFragment : Fragment() {
    private val viewModel: PaywallTypeViewModel by viewModels()

    private var type: String = ""
    private var paywallFragmentsProvider: ((type: String, paywallId: Int?) -> Fragment?)? = null
    private var shownPaywallId: Int? = null

    fun setType(type: String) {
        this.type = type
    }

    fun setPaywallFragmentsProvider(provider: (type: String, paywallId: Int?) -> Fragment?) {
        paywallFragmentsProvider = provider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored id keeps showPaywall from replacing the child that the child fragment manager
        // restores on its own for that same id.
        savedInstanceState?.let { if (it.containsKey("shownPaywallId")) shownPaywallId = it.getInt("shownPaywallId") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.paywall_type_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tryLoadForType(type)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paywallId.collect { showPaywall(it) }
        }
    }

    private fun showPaywall(paywallId: Int?) {
        // Null ids and the id already shown are ignored. When the provider returns null,
        // shownPaywallId stays unchanged, so a later emission of the same id tries again.
        if (paywallId == null || paywallId == shownPaywallId) return
        val fragment = paywallFragmentsProvider?.invoke(type, paywallId) ?: return
        shownPaywallId = paywallId
        // Any arguments the provider set are kept; only "type" is added or overwritten.
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putString("type", type) }
        childFragmentManager.beginTransaction().replace(R.id.paywall_type_container, fragment).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        shownPaywallId?.let { outState.putInt("shownPaywallId", it) }
    }

    // Children are not told when their parent is hidden or shown.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragmentManager.fragments.forEach { it.onHiddenChanged(hidden) }
    }
}
