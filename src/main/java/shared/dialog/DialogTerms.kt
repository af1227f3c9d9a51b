/*
 * Shows a terms-consent dialog. Link index 0 calls AppUtils.privacy and index 1 calls
 * AppUtils.terms. The button stores consent, runs onComplete, then calls tryDismiss.
 */
package shared.dialog

import android.app.Activity
import android.view.LayoutInflater

import app.databinding.DialogTermsBinding

import com.p.inemu.ui.onClick

import shared.AppUtils

class DialogTerms(val activity: Activity) : DialogRect(activity) {

    val binding = DialogTermsBinding.inflate(LayoutInflater.from(activity))

    var isConsented = false

    var onComplete: (() -> Unit)? = null

    init {

        binding.linkTextView.setOnLinkClickAction {
            if (it == 0) AppUtils.privacy(activity)
            if (it == 1) AppUtils.terms(activity)
        }

        binding.button.onClick {

            isConsented = true
            AppUtils.consentTerms(activity, true)
            onComplete?.invoke()
            tryDismiss()
        }

        // This goes through DialogRect.setContent, which places the layout inside the rect's
        // content container.
        setContent(binding.root)
    }
}
