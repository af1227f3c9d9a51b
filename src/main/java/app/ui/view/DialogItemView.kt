/*
 * Row view for a dialog list that inflates the radio-item layout into itself and exposes its
 * binding.
 */
package app.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.ItemWithRadioBinding

class DialogItemView(context: Context) : RelativeLayout(context) {
    val binding = ItemWithRadioBinding.inflate(LayoutInflater.from(context), this, true)
}
