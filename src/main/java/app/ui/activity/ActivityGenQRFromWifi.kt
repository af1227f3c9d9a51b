/*
 * Builds a Wi-Fi network QR payload from an SSID, a password and a security choice, saves it, and
 * opens the QR display. onCreate wires the buttons and text watchers, then prefills the form from
 * intent extras; a "dbDataId" extra switches the form into edit mode. The generate button calls
 * validate, and only on success hands generate to Ads.tryShowRepeatable as a callback. generate
 * escapes the fields, builds the WIFI: string, stores it through QRUtils.barcodeToDB, then shows
 * ActivityQRCode and finishes. The activity registers with App.session on create and removes
 * itself on destroy.
 */
package app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityWifiQrBinding
import app.old.Global.GlobalMethods
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import shared.ads.Ads

class ActivityGenQRFromWifi : ActivityEdgeToEdge() {
    lateinit var binding: ActivityWifiQrBinding
    /**
     * Null means a new record; it is set from the "dbDataId" extra when editing and replaced by
     * the id that barcodeToDB returns.
     */
    var dbDataId : Long? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.session.addHolder(this)
        binding = ActivityWifiQrBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()


        binding.btnBack.onClick {
            finish()
        }

        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this,getString(R.string.helpWifi))
        }

        binding.wifiSSID.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clears the error validate left on the SSID field as soon as the user edits it.
                if (binding.ssidInputLayout.isErrorEnabled)
                    binding.ssidInputLayout.error = null
            }
        })

        binding.wifiPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same as the SSID watcher: editing the password clears its validation error.
                if (binding.passwordInputLayout.isErrorEnabled)
                    binding.passwordInputLayout.error = null
            }
        })

        binding.btnGenerateQRCode.onClick {
            if(validate())
                // generate is not called directly; it runs from the callback given to
                // Ads.tryShowRepeatable, and only after validate returns true.
                Ads.tryShowRepeatable(this) {generate()}
        }


        val extras = intent.extras
        extras?.let {
            val encryptionType = it.getString("encryptionType")
            // A missing key gives an empty field rather than null text.
            binding.wifiSSID.setText(it.getString("ssid")?:"")
            binding.wifiPassword.setText(it.getString("password")?:"")

            // "WPA", "WPA/WPA2" and "WPA2" all check the wpa2 button; any other value, including a
            // missing key, checks none.
            when (encryptionType) {
                "WPA", "WPA/WPA2", "WPA2" -> binding.securityRadioGroup.check(R.id.wpa2)
                "WEP" -> binding.securityRadioGroup.check(R.id.wep)
                else -> binding.securityRadioGroup.check(R.id.none)
            }
            // containsKey is needed because Bundle.getLong returns 0 for a missing key, which
            // would look like a real id.
            if (it.containsKey("dbDataId"))
            {
                dbDataId = it.getLong("dbDataId")
                binding.btnGenerateQRCode.text = getString(R.string.edit)
            }
        }
    }


    /**
     * The SSID is always required, and the password only when security is not none; each check
     * sets or clears its field's error. For example, SSID "Home" with an empty password fails
     * under WEP but passes under none.
     */
    fun validate(): Boolean {
        val ssid = binding.wifiSSID.text
        val password = binding.wifiPassword.text

        if (ssid.isNullOrEmpty() == true) {
            binding.ssidInputLayout.error = getString(R.string.enter_text)
            return false
        } else binding.ssidInputLayout.error = null

        val selectedId = binding.securityRadioGroup.checkedRadioButtonId
        // Same mapping as generate: the wpa2 button yields "WPA", and no checked button yields
        // "None".
        val encryptionType = when (selectedId) {
            R.id.wpa2 -> "WPA"
            R.id.wep -> "WEP"
            else -> "None"
        }

        if (password.isNullOrEmpty() == true && encryptionType != "None") {
            binding.passwordInputLayout.error = getString(R.string.enter_text)
            return false
        } else binding.passwordInputLayout.error = null

        return true
    }

    fun generate() {
        // The payload's reserved characters \ ; , : and " are escaped with a backslash.
        val escape = { text: String -> text.replace(Regex("""([\\;,:"])"""), """\\$1""") }
        // For example, the SSID ab;c becomes ab\;c in the payload.
        val ssid = escape(binding.wifiSSID.text.toString())
        val password = escape(binding.wifiPassword.text.toString())
        val selectedId = binding.securityRadioGroup.checkedRadioButtonId
        val encryptionType = when (selectedId) {
            R.id.wpa2 -> "WPA"
            R.id.wep -> "WEP"
            else -> "None"
        }

        // For example, SSID "Home", password "abc" and WPA/WPA2 give
        // "WIFI:T:WPA;S:Home;P:abc;;". With no security they give "WIFI:T:nopass;S:Home;;".
        val barcodeData = if (encryptionType != "None") {
            "WIFI:T:$encryptionType;S:$ssid;P:$password;;"
        } else {
            "WIFI:T:nopass;S:$ssid;;"
        }
        // The previous id (null for a new entry) is passed in and the returned id kept, so an edit
        // targets the same record.
        dbDataId =  QRUtils.barcodeToDB(this,barcodeData,"wifi",false, dbDataId)
        ActivityQRCode.show(this,dbDataId)
        // Finishing removes the form, so back from the QR screen skips it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the addHolder call made in onCreate.
        App.session.removeHolder(this)
    }
}
