package shared.onboardPaywall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.App
import app.OnboardPaywallDataGateway
import app.R

/**
 * Hosts the onboarding screen of a type: asks the provider for the fragment of the type's
 * onboard id and shows it as a child.
 */
class OnboardTypeFragment : Fragment() {
    private var type: String = ""
    private var onboardFragmentsProvider: ((type: String, onboardId: Int?) -> Fragment?)? = null

    fun setType(type: String) {
        this.type = type
    }

    fun setOnboardFragmentsProvider(provider: (type: String, onboardId: Int?) -> Fragment?) {
        onboardFragmentsProvider = provider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.paywall_type_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored child is kept.
        if (childFragmentManager.findFragmentById(R.id.paywall_type_container) != null) return
        val onboardId = OnboardPaywallDataGateway(requireActivity().application as App).getOnboardId(type)
        val fragment = onboardFragmentsProvider?.invoke(type, onboardId) ?: return
        (fragment as? Onboard)?.setOnboardType(type)
        childFragmentManager.beginTransaction().add(R.id.paywall_type_container, fragment).commit()
    }

    // Children are not told when their parent is hidden or shown.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragmentManager.fragments.forEach { it.onHiddenChanged(hidden) }
    }
}
