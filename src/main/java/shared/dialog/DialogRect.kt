/*
 * Wraps content in a rect layout whose background tap calls onBackgroundClicked; subclasses then
 * call setContent to place views inside the inner container.
 */
package shared.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.databinding.DialogRectBinding

import com.p.inemu.ui_dialogs.CustomDialog

open class DialogRect(context: Context) : CustomDialog() {

    private val binding = DialogRectBinding.inflate(LayoutInflater.from(context))

    var dismissOnBackgroundClicked = true

    init {
        binding.background.setOnClickListener {
            onBackgroundClicked()
        }

        super.setContent(binding.root)
    }

    open fun onBackgroundClicked() {
        if(dismissOnBackgroundClicked) tryDismiss()
    }

    /**
     * Callers' views go into the inner container, while init used super.setContent to install the
     * whole layout.
     */
    override fun setContent(view: View) {
        binding.dialogContentContainer.addView(view)
    }
}
