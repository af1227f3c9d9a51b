/*
 * List row that inflates the QR type layout straight into this frame and exposes the binding.
 */
package app.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.QrTypeListBinding

class GenQrListItemView(context: Context) : FrameLayout(context) {

    val binding: QrTypeListBinding = QrTypeListBinding.inflate(LayoutInflater.from(context),this,true)
}
