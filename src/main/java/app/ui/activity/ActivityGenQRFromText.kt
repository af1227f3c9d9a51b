/*
 * Lets the user type text, checks that it is not empty, and saves it as a "text" barcode entry
 * before opening the result screen. Extras can prefill the field under "text", and a "dbDataId"
 * key switches the screen to editing that stored entry, with the button relabelled. dbDataId
 * carries the id from the extras through generate, into QRUtils.barcodeToDB, and on to
 * ActivityQRCode.show.
 */
package app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityTextQrBinding
import app.old.Global.GlobalMethods
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import shared.ads.Ads

class ActivityGenQRFromText : ActivityEdgeToEdge() {

    var dbDataId: Long? = null

    lateinit var binding: ActivityTextQrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeHolder in onDestroy.
        App.session.addHolder(this)

        binding = ActivityTextQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()
        binding.btnBack.onClick {
            finish()
        }
        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this, getString(R.string.helpText))
        }
        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Drops the "enter text" error as soon as the user edits, but only while an error
                // is shown.
                if (binding.textInputLayout.isErrorEnabled) binding.textInputLayout.error = null
            }
        })
        binding.btnGenerateQRCode.onClick {
            // generate runs only as the callback handed to Ads.tryShowRepeatable, and only after
            // validate passes.
            if (validate()) Ads.tryShowRepeatable(this) { generate() }
        }
        intent.extras?.let {
            binding.text.setText(it.getString("text") ?: "")
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would otherwise be taken as a stored id.
            if (it.containsKey("dbDataId")) {
                this.dbDataId = it.getLong("dbDataId")
                binding.btnGenerateQRCode.text = getString(R.string.edit)
            }
        }
    }

    fun validate(): Boolean {
        // validate's result is read back from this error, so an empty field yields false.
        binding.textInputLayout.error = when (binding.text.text.isNullOrEmpty()) {
            true -> getString(R.string.enter_text)
            else -> null
        }
        return binding.textInputLayout.error == null
    }

    fun generate() {
        val data = binding.text.text.toString()
        // A null id stores a new entry; the returned id is kept for the result screen.
        dbDataId = QRUtils.barcodeToDB(
            context = this,
            qrString = data,
            qrType = "text",
            isScanned = false,
            id = dbDataId
        )
        ActivityQRCode.show(this, dbDataId)
        // Finishing here keeps the form out of the back stack behind the result screen.
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
    }
}
