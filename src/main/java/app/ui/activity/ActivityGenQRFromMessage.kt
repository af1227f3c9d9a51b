/*
 * Turns a phone number and a message into an SMSTO string, stores it via QRUtils.barcodeToDB,
 * opens ActivityQRCode for the stored record and closes. Extras prefill both fields and may name a
 * record to edit. The generate button validates first and then waits for Ads.tryShowRepeatable
 * before generating.
 */
package app.ui.activity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityMessageQrBinding
import app.old.Global.GlobalMethods
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import shared.ads.Ads

/**
 * Form that builds an SMS code (SMSTO) from a phone number and a message. With a "dbDataId" extra
 * it updates that stored record instead of adding a new one.
 */
class ActivityGenQRFromMessage : ActivityEdgeToEdge() {
    lateinit var binding: ActivityMessageQrBinding

    var dbDataId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.session.addHolder(this)
        binding = ActivityMessageQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        binding.btnBack.onClick { finish() }
        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this, getString(R.string.helpMessage))
        }
        // Editing a field clears the error that validate() set on it.
        binding.phoneNumber.doAfterTextChanged {
            if (binding.phoneNumberInputLayout.isErrorEnabled) binding.phoneNumberInputLayout.error = null
        }
        binding.message.doAfterTextChanged {
            if (binding.messageInputLayout.isErrorEnabled) binding.messageInputLayout.error = null
        }
        binding.btnGenerateQRCode.onClick {
            if (validate()) Ads.tryShowRepeatable(this) { generate() }
        }

        intent.extras?.let {
            // Extras use the keys address and body for the number and the text; a missing key
            // leaves the field empty.
            binding.phoneNumber.setText(it.getString("address") ?: "")
            binding.message.setText(it.getString("body") ?: "")
            // Checked with containsKey because getLong gives 0 for an absent key.
            if (it.containsKey("dbDataId")) {
                dbDataId = it.getLong("dbDataId")
                binding.btnGenerateQRCode.text = getString(R.string.edit)
            }
        }
    }

    /** Both fields are required, the number first. */
    fun validate(): Boolean {
        // The method returns at the first empty field, so with both fields empty only the number
        // shows an error until it is filled.
        if (binding.phoneNumber.text.isNullOrEmpty()) {
            binding.phoneNumberInputLayout.error = getString(R.string.enter_text)
            return false
        } else binding.phoneNumberInputLayout.error = null
        if (binding.message.text.isNullOrEmpty()) {
            // The message field gets its own prompt string rather than the shared enter_text.
            binding.messageInputLayout.error = getString(R.string.EnterMeassagehere)
            return false
        } else binding.messageInputLayout.error = null
        return true
    }

    fun generate() {
        // For example "SMSTO:123:hello".
        val sms = "SMSTO:" + binding.phoneNumber.text.toString() + ":" + binding.message.text.toString()
        // The dbDataId passed in decides update or insert, and the returned ID replaces it before
        // show.
        dbDataId = QRUtils.barcodeToDB(this, sms, "message", false, dbDataId)
        ActivityQRCode.show(this, dbDataId)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
    }
}
