/*
 * Puts the inflated layout into the DialogRect at construction and forwards apply-button clicks to
 * the action set last.
 */
package app.ui.dialog

import android.app.Activity
import android.view.LayoutInflater

import app.databinding.DialogSelectValueBinding

import com.p.inemu.ui.onClick

import shared.dialog.DialogRect

/**
 * A titled list (binding.recyclerView, filled by the caller) with an apply button.
 */
class DialogSelectValue(activity: Activity) : DialogRect(activity) {

    val binding = DialogSelectValueBinding.inflate(LayoutInflater.from(activity))

    /**
     * Null until setOnApplyAction runs, so a click before then does nothing; the dialog does not
     * dismiss itself on apply.
     */
    private var onApplyAction: (() -> Unit)? = null

    init {
        binding.buttonApply.onClick {
            onApplyAction?.invoke()
        }
        setContent(binding.root)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setOnApplyAction(action: () -> Unit) {
        onApplyAction = action
    }
}
