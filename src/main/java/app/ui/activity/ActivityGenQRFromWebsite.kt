/*
 * Collects a web address, checks it against the platform WEB_URL pattern, adds an https scheme
 * when none is typed, and saves it as a "website" barcode entry before opening the result screen.
 * Extras may prefill the address under "url", and a "dbDataId" key turns the screen into editing
 * that entry. The id flows from the extras through generate into QRUtils.barcodeToDB, and the
 * returned id goes on to ActivityQRCode.show.
 */
package app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityWebsiteQrBinding
import app.old.Global.GlobalMethods
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import java.util.Locale
import shared.ads.Ads

class ActivityGenQRFromWebsite : ActivityEdgeToEdge() {

    var dbDataId: Long? = null

    lateinit var binding: ActivityWebsiteQrBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeHolder in onDestroy.
        App.session.addHolder(this)
        binding = ActivityWebsiteQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()
        binding.btnBack.onClick {
            finish()
        }
        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this, getString(R.string.helpWeb))
        }
        binding.websiteWebAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clears a shown validation error as soon as the address is edited.
                if (binding.webAddressInputLayout.isErrorEnabled) binding.webAddressInputLayout.error = null
            }
        })
        binding.btnGenerateQRCode.onClick {
            // generate runs only as the callback given to Ads.tryShowRepeatable, and only once
            // validate passes.
            if (validate()) Ads.tryShowRepeatable(this) { generate() }
        }
        intent.extras?.let {
            binding.websiteWebAddress.setText(it.getString("url") ?: "")
            // getLong yields 0 for an absent key, so presence is checked before treating the
            // screen as an edit.
            if (it.containsKey("dbDataId")) {
                this.dbDataId = it.getLong("dbDataId")
                binding.btnGenerateQRCode.text = getString(R.string.edit)
            }
        }
    }
    fun validate(): Boolean {
        // Empty input gets the "enter text" message, a non-matching address gets a fixed message,
        // and a match clears the error; the return value is read from that error.
        binding.webAddressInputLayout.error = when {
            binding.websiteWebAddress.text.isNullOrEmpty() -> getString(R.string.enter_text)
            else -> {
                if (!isValidUrl(binding.websiteWebAddress.text.toString())) {
                    "Enter valid url!"
                } else null
            }
        }
        return binding.webAddressInputLayout.error == null
    }

    private fun isValidUrl(str: String): Boolean {
        // Lowering with Locale.ROOT keeps the device locale from changing the letters, so
        // "Example.COM" is matched as "example.com".
        return Patterns.WEB_URL.matcher(str.lowercase(Locale.ROOT)).matches()
    }

    fun generate() {
        val website = binding.websiteWebAddress.text.toString().let { word ->
            if (!word.startsWith("http://", ignoreCase = true) && !word.startsWith("https://", ignoreCase = true)) {
                "https://$word"
            } else word
        }
        // A null dbDataId stores a new entry; an id taken from the extras is passed as id when
        // editing.
        dbDataId = QRUtils.barcodeToDB(
            context = this,
            qrString = website,
            qrType = "website",
            isScanned = false,
            id = dbDataId
        )
        ActivityQRCode.show(this, dbDataId)
        // Finishing keeps this form out of the back stack behind the result screen.
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
    }
}
