/*
 * Collects contact fields and checks the required ones. It then turns them into a MECARD string
 * and stores it through QRUtils.barcodeToDB before opening ActivityQRCode and closing. Intent
 * extras prefill the form, and generation waits for Ads.tryShowRepeatable. dbDataId carries the
 * record to update in and the stored record's ID out.
 */
package app.ui.activity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityContactQrBinding
import app.old.Global.GlobalMethods
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import shared.ads.Ads

/**
 * Form that builds a contact card (MECARD) from name, phone, email and address. With a "dbDataId"
 * extra it updates that stored record instead of adding a new one.
 */
class ActivityGenQRFromContact : ActivityEdgeToEdge() {
    lateinit var binding: ActivityContactQrBinding

    /**
     * Null means a new record; after generate it holds what barcodeToDB returned, and that value
     * is what ActivityQRCode.show receives.
     */
    var dbDataId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added here and removed in onDestroy, so the session holds the activity only while it
        // exists.
        App.session.addHolder(this)
        binding = ActivityContactQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        binding.btnBack.onClick { finish() }
        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this, getString(R.string.helpContact))
        }
        // Editing a field clears the error that validate() set on it.
        binding.fullName.doAfterTextChanged {
            if (binding.fullNameInputLayout.isErrorEnabled) binding.fullNameInputLayout.error = null
        }
        binding.phone.doAfterTextChanged {
            if (binding.phoneInputLayout.isErrorEnabled) binding.phoneInputLayout.error = null
        }
        // Validation runs before the ad, so an incomplete form shows its errors and no ad;
        // generate runs only inside the ad callback.
        binding.btnGenerateQRCode.onClick {
            if (validate()) Ads.tryShowRepeatable(this) { generate() }
        }

        intent.extras?.let {
            // A missing key falls back to an empty string, so a partial set of extras still leaves
            // every field defined.
            binding.fullName.setText(it.getString("name") ?: "")
            binding.phone.setText(it.getString("phone") ?: "")
            binding.email.setText(it.getString("email") ?: "")
            binding.address.setText(it.getString("address") ?: "")
            // containsKey is checked first because Bundle.getLong returns 0 for a missing key, and
            // that 0 would otherwise be taken as a record ID.
            if (it.containsKey("dbDataId")) {
                dbDataId = it.getLong("dbDataId")
                binding.btnGenerateQRCode.text = getString(R.string.edit)
            }
        }
    }

    /** Name and phone are required, checked in that order; email and address may stay empty. */
    fun validate(): Boolean {
        // The method returns at the first empty field, so while the name is empty no phone error
        // is shown.
        if (binding.fullName.text.isNullOrEmpty()) {
            binding.fullNameInputLayout.error = getString(R.string.enter_text)
            return false
        } else binding.fullNameInputLayout.error = null
        if (binding.phone.text.isNullOrEmpty()) {
            binding.phoneInputLayout.error = getString(R.string.enter_text)
            return false
        } else binding.phoneInputLayout.error = null
        return true
    }

    fun generate() {
        // For example "MECARD:N:Ann;TEL:123;EMAIL:a@b.c;ADR:Main St;".
        val card = "MECARD:N:" + binding.fullName.text.toString() + ";" +
                "TEL:" + binding.phone.text.toString() + ";" +
                "EMAIL:" + binding.email.text.toString() + ";" +
                "ADR:" + binding.address.text.toString() + ";"
        // Passing the current dbDataId makes the same call update the opened record or add a new
        // one.
        dbDataId = QRUtils.barcodeToDB(this, card, "contact", false, dbDataId)
        ActivityQRCode.show(this, dbDataId)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
    }
}
