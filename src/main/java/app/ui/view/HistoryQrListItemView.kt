/*
 * Shows one saved scan in the history list: assigning data fills its text and type icon, wires the
 * row buttons and syncs the check and favourite indicators. The check toggle flips the in-memory
 * flag and notifies onCheckChanged, while the favourite toggle flips the flag and writes it
 * through DatabaseAccess between open and close. The direct action button parses the raw value for
 * the stored type and falls back to a plain text action. Tapping the row opens the detail screen
 * by database id.
 */
package app.ui.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.QRUtils
import app.R
import app.databinding.HistoryItemBinding
import app.old.DBHelper.DatabaseAccess
import app.old.Model.CodeDetails
import app.ui.activity.ActivityQRCode
import com.p.inemu.ui.onClick
import shared.ads.Ads

class HistoryQrListItemView(context: Context) : FrameLayout(context) {

    val binding: HistoryItemBinding = HistoryItemBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Assigning null resets both indicators to off, while text, icon and listeners keep the
     * previous item's values; the listeners then do nothing because each checks data first.
     */
    var data: CodeDetails? = null
        set(value) {
            field = value
            if (value != null) {
                binding.itemText.text = data!!.rawValue
                // This default covers any qrType string not matched below, so an unlisted type
                // shows the text icon.
                var qrImgId = R.drawable.ic_text
                when (data!!.qrType) {
                    "contact" -> {
                        qrImgId = R.drawable.ic_contact
                    }
                    "telephone" -> {
                        qrImgId = R.drawable.ic_telephone
                    }
                    "message" -> {
                        qrImgId = R.drawable.ic_message
                    }
                    "email" -> {
                        qrImgId = R.drawable.ic_email
                    }
                    "location" -> {
                        qrImgId = R.drawable.ic_location
                    }
                    "event" -> {
                        qrImgId = R.drawable.ic_event
                    }
                    "wifi" -> {
                        qrImgId = R.drawable.ic_wifi
                    }
                    "website" -> {
                        qrImgId = R.drawable.ic_website
                    }
                    "application" -> {
                        qrImgId = R.drawable.ic_app
                    }
                    "text" -> {
                        qrImgId = R.drawable.ic_text
                    }
                }

                binding.qrType.setImageResource(qrImgId)

                // Listeners are reinstalled on every non-null assignment and read data at click
                // time, so a recycled row acts on its current item.
                binding.rbChecked.onClick {
                    if (data != null) {
                        data!!.isChecked = !data!!.isChecked
                        onCheckChanged?.invoke()
                        updateCheckView()
                    }
                }

                binding.isFavourite.onClick {
                    if (data != null) {
                        // The flag is flipped before the write so the database gets the new value,
                        // and the icon is refreshed only after close.
                        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(context)
                        databaseAccess.open()
                        data!!.isFavourite = !data!!.isFavourite
                        databaseAccess.historyToFavourite(data!!.dbDataId, data!!.isFavourite)
                        databaseAccess.close()
                        updateFavouriteView()
                    }
                }

                binding.sendDirectAction.onClick {
                    if (data != null) {
                        // When this returns null, the raw string is passed as a one-element
                        // payload under the "text" type instead.
                        val barcodeData: List<String>? = QRUtils.tryGetBarcodeData(data!!.rawValue, data!!.qrType)
                        if (barcodeData != null) {
                            QRUtils.qrCodeStartAction(context, data!!.qrType, barcodeData)
                        } else {
                            QRUtils.qrCodeStartAction(context, "text", listOf(data!!.rawValue))
                        }
                    }
                }
            }
            // These run for null too, which is what clears the indicators when the item is
            // removed.
            updateCheckView()
            updateFavouriteView()
        }

    init {
        // Opens the code details, possibly after an ad is shown
        binding.rlClick.onClick {
            if (data != null) {
                (if (context is Activity) context else null)?.let {
                    Ads.tryShowRepeatable(it){
                        ActivityQRCode.show(context = context, dbDataId = data!!.dbDataId)
                    }
                }
            }
        }
    }

    /**
     * Invoked after the check flag flips but before the radio view updates, so a listener already
     * sees the new isChecked in data.
     */
    var onCheckChanged: (() -> Unit)? = null

    private fun updateCheckView() {
        // Both null data and an unchecked item leave the radio unchecked.
        binding.rbChecked.isChecked = data?.isChecked == true
    }

    private fun updateFavouriteView() {
        if (data?.isFavourite == true) {
            binding.isFavourite.setImageResource(R.drawable.ic_favourite_click)
        } else {
            binding.isFavourite.setImageResource(R.drawable.ic_favourite_unclick)
        }
    }
}
