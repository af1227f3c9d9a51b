/*
 * Turns one phone number into a tel: string, stores it via QRUtils.barcodeToDB and opens
 * ActivityQRCode for the stored record before finishing. Extras prefill the number under the key
 * number and may name a record to edit. Generation waits for Ads.tryShowRepeatable once validation
 * passes.
 */
package app.ui.activity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityTelephoneQrBinding
import app.old.Global.GlobalMethods
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import shared.ads.Ads

/**
 * Form that builds a phone code ("tel:") from a number. With a "dbDataId" extra it updates that
 * stored record instead of adding a new one.
 */
class ActivityGenQRFromTelephone : ActivityEdgeToEdge() {
    lateinit var binding: ActivityTelephoneQrBinding

    var dbDataId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.session.addHolder(this)
        binding = ActivityTelephoneQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        binding.btnBack.onClick { finish() }
        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this, getString(R.string.helpTelephone))
        }
        // Editing the number clears the error that validate() set on it.
        binding.phoneNumber.doAfterTextChanged {
            if (binding.telephoneInputLayout.isErrorEnabled) binding.telephoneInputLayout.error = null
        }
        binding.btnGenerateQRCode.onClick {
            if (validate()) Ads.tryShowRepeatable(this) { generate() }
        }

        intent.extras?.let {
            binding.phoneNumber.setText(it.getString("number") ?: "")
            // containsKey guards against getLong returning 0 for an absent key.
            if (it.containsKey("dbDataId")) {
                dbDataId = it.getLong("dbDataId")
                binding.btnGenerateQRCode.text = getString(R.string.edit)
            }
        }
    }

    /**
     * The method sets the error first and then reads it back as the result. An empty number sets
     * enter_text, so error is non-null and false is returned; any text clears the error to null
     * and true is returned.
     */
    fun validate(): Boolean {
        binding.telephoneInputLayout.error = when (binding.phoneNumber.text.isNullOrEmpty()) {
            true -> getString(R.string.enter_text)
            else -> null
        }
        return binding.telephoneInputLayout.error == null
    }

    fun generate() {
        // For example "tel:123456".
        val tel = "tel:" + binding.phoneNumber.text.toString()
        // The current dbDataId selects update or insert, and the returned ID replaces it before
        // show.
        dbDataId = QRUtils.barcodeToDB(this, tel, "telephone", false, dbDataId)
        ActivityQRCode.show(this, dbDataId)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
    }
}
