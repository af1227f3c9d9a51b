/*
 * Collects an email address, subject and body, checks them, and turns them into a MATMSG text that
 * is stored and shown as a QR code. Launch extras can prefill the fields, and a "dbDataId" extra
 * switches the button to edit mode and keeps that record id for saving. Each field's watcher
 * clears its error as the user types. validate() marks the first field that fails, and generate()
 * runs from the callback handed to Ads.tryShowRepeatable. The activity adds itself to App.session
 * on create and removes itself on destroy.
 */
package app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityEmailQrBinding
import app.old.Global.GlobalMethods
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import shared.ads.Ads

class ActivityGenQRFromEmail : ActivityEdgeToEdge() {
    lateinit var binding: ActivityEmailQrBinding
    var emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"

    /**
     * Null means no stored record yet; it is filled from the launch extras or from the id that
     * barcodeToDB returns.
     */
    var dbDataId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.session.addHolder(this)

        binding = ActivityEmailQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        binding.btnBack.onClick { finish() }

        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this, getString(R.string.helpEmail))
        }

        binding.emailTo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only an error that is showing is cleared, so validate() sets it again on the
                // next failed attempt.
                if (binding.toInputLayout.isErrorEnabled) {
                    binding.toInputLayout.error = null
                }
            }
        })

        binding.emailSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.subjectInputLayout.isErrorEnabled) {
                    binding.subjectInputLayout.error = null
                }
            }
        })

        binding.emilBody.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.bodyInputLayout.isErrorEnabled) {
                    binding.bodyInputLayout.error = null
                }
            }
        })

        binding.btnGenerateQRCode.onClick {
            if (validate()) {
                Ads.tryShowRepeatable(this) {
                    generate()
                }
            }
        }

        val extras = intent.extras
        if (extras != null) {
            binding.emailTo.setText(extras.getString("address") ?: "")
            binding.emailSubject.setText(extras.getString("subject") ?: "")
            binding.emilBody.setText(extras.getString("body") ?: "")

            // Bundle.getLong returns 0 for a missing key, so this check keeps a new entry at null
            // instead of id 0.
            if (extras.containsKey("dbDataId")) {
                dbDataId = extras.getLong("dbDataId")

                binding.btnGenerateQRCode.setText(getString(R.string.edit))
            }
        }
    }

    fun validate(): Boolean {
        // An empty field gets the same message here before the pattern check runs.
        if (binding.emailTo.text.isNullOrEmpty()) {
            binding.toInputLayout.error = getString(R.string.enterEmailAddress)
            return false
        }
        if (!binding.emailTo.text.toString().matches(emailPattern.toRegex())) {
            binding.toInputLayout.error = getString(R.string.enterEmailAddress)
            return false
        } else {
            binding.toInputLayout.error = null
        }
        // Checks stop at the first failing field, so only one error is set per attempt.
        if (binding.emailSubject.text.isNullOrEmpty()) {
            binding.subjectInputLayout.error = getString(R.string.enter_text)
            return false
        } else {
            binding.subjectInputLayout.error = null
        }
        if (binding.emilBody.text.isNullOrEmpty()) {
            binding.bodyInputLayout.error = getString(R.string.EnterMeassagehere)
            return false
        } else {
            binding.bodyInputLayout.error = null
        }

        return true
    }

    fun generate() {
        // MATMSG e-mail payload format
        val msg = "MATMSG:TO:" + binding.emailTo.text.toString() + ";" + "SUB:" + binding.emailSubject.text.toString() + ";" + "BODY:" + binding.emilBody.text.toString() + ";"

        // Passes the current id, which is null for a new entry, and keeps the returned id for the
        // QR screen.
        dbDataId = QRUtils.barcodeToDB(this, msg, "email", false, dbDataId)

        ActivityQRCode.show(this, dbDataId)

        // Closes the form, so going back from the QR screen does not return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        App.session.removeHolder(this)
    }
}
