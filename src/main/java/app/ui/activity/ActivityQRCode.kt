/*
 * Shows one stored code record, loaded by the database id passed in the launching intent, and
 * offers actions on it: run its action, toggle favourite, save images, share, copy and edit.
 * onCreate reads the record, then QRUtils parses its raw value into a type string and a positional
 * list of fields. The update methods fill the heading, type label, images and text from that
 * shared state. qrType and qrData drive both the action button and the edit routing. An optional
 * auto-close timeout starts a timer that finishes the screen, and onStop and onDestroy cancel that
 * timer; the companion show method builds the launching intent.
 */
package app.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityQrCodeBinding
import app.old.DBHelper.DatabaseAccess
import app.old.Global.GlobalMethods
import app.old.Model.CodeDetails
import app.ui.fragment.FragmentPageScan

import com.p.inemu.perms.Perms
import com.p.inemu.ui.activityFadeInOut
import com.p.inemu.ui.fadeIn
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import com.sachinvarma.easypermission.EasyPermissionInit

import java.util.Timer
import java.util.TimerTask

import shared.ads.Ads

class ActivityQRCode : ActivityEdgeToEdge() {
    
    lateinit var binding: ActivityQrCodeBinding
    /**
     * Raw value of the record; it is what gets displayed, copied, shared, rendered as the QR image
     * and passed to the text editor.
     */
    var qrString: String = ""
    /**
     * Set from the record, then overwritten by the parser result in onCreate; a null value makes
     * buttonPress fall back to the "text" action.
     */
    var qrType: String? = null
    /**
     * Parsed fields in a fixed positional order per type; the edit handler reads them by index,
     * for example wifi as encryption type, ssid, password.
     */
    var qrData = mutableListOf<String>()
    /**
     * -1 means no record; onCreate finishes when the id is -1 or lower.
     */
    var dbDataId: Long = -1
    var codeDetails: CodeDetails? = null
    /**
     * Kept so share and save can reuse the rendered images; barcodeBitmap stays null unless
     * updateImageView draws a barcode.
     */
    var qrBitmap: Bitmap? = null
    var barcodeBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the app session here and removed again in onDestroy.
        App.session.addHolder(this)
        binding = ActivityQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        binding.btnBack.onClick { onBackPressed() }

        val intentExtras = intent.extras
        // Bundle.getLong returns 0 for a missing key, so the -1 fallback applies only when the
        // intent has no extras at all.
        dbDataId = intentExtras?.getLong("dbDataId") ?: dbDataId
        if (dbDataId <= -1) {
            finish()
            return
        }

        val db = DatabaseAccess.getInstance(this)
        // The database is opened for this single lookup and closed right after it.
        db.open()
        codeDetails = db.getCodeDetailsById(dbDataId)
        db.close()
        if (codeDetails == null) {
            finish()
            return
        }

        if (codeDetails?.isScanned == true) {
            binding.txtHeading.text = getString(R.string.scannedQrCode)
        } else {
            binding.txtHeading.text = getString(R.string.createdQrCode)
        }

        // codeDetails was checked for null just above, so these !! calls cannot throw.
        qrString = codeDetails!!.rawValue
        qrType = codeDetails!!.qrType

        // A missing key reads as 0 here as well, and 0 or less leaves auto-close off; the value is
        // a delay in milliseconds.
        autoCloseTimeout = intentExtras?.getLong("autoCloseTimeout") ?: autoCloseTimeout
        if (autoCloseTimeout > 0) {
            autoCloseTimer?.cancel()
            autoCloseTimer = Timer()
            autoCloseTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the timer thread. The fired timer is cancelled so its thread
                    // ends, clearing the reference first stops onStop from treating it as pending,
                    // and finish is posted to the UI thread.
                    autoCloseTimer?.cancel()
                    autoCloseTimer = null
                    runOnUiThread {
                        finish()
                        this@ActivityQRCode.activityFadeInOut()
                    }
                }
            }, autoCloseTimeout)
        }

        // The type is recomputed from the raw string rather than kept from the record; first is
        // the type and second is the field list.
        val result = QRUtils.getBarcodeTypeAndDataFromString(qrString)
        qrType = result.first
        qrData = result.second.toMutableList()

        binding.chooseOpen.onClick { buttonPress() }

        binding.favourite.onClick {
            if (codeDetails == null) return@onClick
            val db = DatabaseAccess.getInstance(this)
            db.open()
            // The flag is flipped in memory first, then the new value is written for this id, so
            // the record and the icon stay in step.
            codeDetails?.isFavourite = !codeDetails!!.isFavourite
            db.historyToFavourite(dbDataId, codeDetails!!.isFavourite)
            db.close()
            updateFavouriteView()
        }

        binding.download.onClick { downloadPress() }

        binding.share.onClick {
            // Sharing does nothing until a QR bitmap exists.
            if (qrBitmap != null) {
                val uri = GlobalMethods.bitmapToUri(qrBitmap, this)
                GlobalMethods.shareImage(uri, this, qrString)
            }
        }

        binding.copy.onClick {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("", qrString)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this@ActivityQRCode, R.string.copytext, Toast.LENGTH_SHORT).show()
        }

        binding.edit.onClick {
            // dbDataId travels with every edit request so the editor works on the same record.
            Bundle().also {
                it.putLong("dbDataId", dbDataId)
                try {
                    // A field list shorter than its type expects throws on indexing and lands in
                    // the catch. For example, wifi with only 2 fields fails at qrData[2] and opens
                    // the text editor with the whole raw string. Application and location pass
                    // only the id.
                    when(qrType) {
                        "website" -> {
                            it.putString("url", qrData[0])
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromWebsite::class.java).putExtras(it), null)
                        }
                        "wifi" -> {
                            it.putString("encryptionType", qrData[0])
                            it.putString("ssid", qrData[1])
                            it.putString("password", qrData[2])
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromWifi::class.java).putExtras(it), null)
                        }
                        "email" -> {
                            it.putString("address", qrData[0])
                            it.putString("subject", qrData[1])
                            it.putString("body", qrData[2])
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromEmail::class.java).putExtras(it), null)
                        }
                        "event" -> {
                            it.putString("summary", qrData[0])
                            it.putString("description", qrData[1])
                            it.putString("location", qrData[2])
                            it.putString("start", qrData[3])
                            it.putString("end", qrData[4])
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromEvent::class.java).putExtras(it), null)
                        }
                        "telephone" -> {
                            it.putString("number", qrData[0])
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromTelephone::class.java).putExtras(it), null)
                        }
                        "contact" -> {
                            it.putString("name", qrData[0])
                            it.putString("phone", qrData[1])
                            it.putString("email", qrData[2])
                            it.putString("address", qrData[3])
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromContact::class.java).putExtras(it), null)
                        }
                        "message" -> {
                            it.putString("address", qrData[0])
                            it.putString("body", qrData[1])
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromMessage::class.java).putExtras(it), null)
                        }
                        "application" -> {
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromApp::class.java).putExtras(it), null)
                        }
                        "location" -> {
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromLocation::class.java).putExtras(it), null)
                        }
                        else -> {
                            it.putString("text", qrString)
                            startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromText::class.java).putExtras(it), null)
                        }
                    }
                } catch (e: Exception) {
                    // A second failure is swallowed, so the edit button then only closes this
                    // screen.
                    try {
                        it.putString("text", qrString)
                        startActivity(Intent(this@ActivityQRCode, ActivityGenQRFromText::class.java).putExtras(it), null)
                    } catch (e1: Exception) {
                    }
                }
            }
            // Runs after every branch and after a failure, so this screen closes even when no
            // editor was started.
            finish()
        }

        updateTypeView()
        updateImageView()
        updateTextView()
        updateFavouriteView()
    }

    fun updateFavouriteView() {
        if ((codeDetails != null) && codeDetails!!.isFavourite) {
            binding.favourite.setImageResource(R.drawable.ic_favourite_click)
        } else{
            binding.favourite.setImageResource(R.drawable.ic_favourite_unclick)
        }
    }

    override fun onBackPressed() {
        // Clears the scan fragment's continuous-scan flag before leaving. Back navigation happens
        // only inside the Ads callback, so it waits for that call.
        FragmentPageScan.isScanContinuously = false
        Ads.tryShowRepeatable(this) {
            super.onBackPressed()
        }
    }

    /**
     * Sets the type label, action button text and icon; any type not listed, null included, gets
     * the text labels, matching the "text" fallback in buttonPress.
     */
    fun updateTypeView() {
        when (qrType) {
            "website" -> {
                binding.txtType.text = resources.getString(R.string.website)
                binding.chooseOpen.text = getString(R.string.Searchontheweb)
                binding.imgType.setImageResource(R.drawable.ic_website)
            }
            "wifi" -> {
                binding.txtType.text = resources.getString(R.string.wifi)
                binding.chooseOpen.text = getString(R.string.Connecttowifi)
                binding.imgType.setImageResource(R.drawable.ic_wifi)
            }
            "email" -> {
                binding.txtType.text = resources.getString(R.string.email)
                binding.chooseOpen.text = getString(R.string.Sendmail)
                binding.imgType.setImageResource(R.drawable.ic_email)
            }
            "event" -> {
                binding.txtType.text = resources.getString(R.string.event)
                binding.chooseOpen.text = getString(R.string.Openincalendar)
                binding.imgType.setImageResource(R.drawable.ic_event)
            }
            "telephone" -> {
                binding.txtType.text = resources.getString(R.string.telephone)
                binding.chooseOpen.text = getString(R.string.Call)
                binding.imgType.setImageResource(R.drawable.ic_telephone)
            }
            "contact" -> {
                binding.txtType.text = resources.getString(R.string.contact)
                binding.chooseOpen.text = getString(R.string.AddTocontact)
                binding.imgType.setImageResource(R.drawable.ic_contact)
            }
            "message" -> {
                binding.txtType.text = resources.getString(R.string.message)
                binding.chooseOpen.text = getString(R.string.Sendmessage)
                binding.imgType.setImageResource(R.drawable.ic_message)
            }
            "application" -> {
                binding.txtType.text = resources.getString(R.string.application)
                binding.chooseOpen.text = getString(R.string.OpenApplication)
                binding.imgType.setImageResource(R.drawable.ic_app)
            }
            "location" -> {
                binding.txtType.text = resources.getString(R.string.location)
                binding.chooseOpen.text = getString(R.string.Openinmap)
                binding.imgType.setImageResource(R.drawable.ic_location)
            }
            else -> {
                binding.txtType.text = resources.getString(R.string.text)
                binding.chooseOpen.text = getString(R.string.Searchontheweb)
                binding.imgType.setImageResource(R.drawable.ic_text)
            }
        }
    }

    /**
     * With no type, the raw string is sent as the single field of a "text" action.
     */
    fun buttonPress() {
        if (qrType == null) {
            QRUtils.qrCodeStartAction(this, "text", listOf(qrString))
        }else {
            when (qrType) {
                "wifi" -> Perms.with(this@ActivityQRCode, Manifest.permission.ACCESS_WIFI_STATE) {
                    Perms.with(this@ActivityQRCode, Manifest.permission.CHANGE_WIFI_STATE) {
                        Perms.with(this@ActivityQRCode, Manifest.permission.ACCESS_NETWORK_STATE) {
                            Perms.with(this@ActivityQRCode, Manifest.permission.CHANGE_NETWORK_STATE) {
                                QRUtils.qrCodeStartAction(this@ActivityQRCode, qrType!!, qrData)
                            }
                        }
                    }
                }
                else -> QRUtils.qrCodeStartAction(this, qrType!!, qrData)
            }
        }
    }

    fun downloadPress() {
        // Storage permissions are requested here, but the dialog is built and shown straight
        // after, without waiting for the result.
        val permissions = arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        EasyPermissionInit(this, permissions)

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(R.string.save_confirmation)
            .setMessage(R.string.are_you_sure_want_to_save_qr_code)
            .setIcon(R.drawable.ic_confirmation)
            .setNegativeButton(R.string.cancel) { dialog1, _ ->
                dialog1?.dismiss()
            }.setPositiveButton(R.string.save) { _, _ ->
                // Save qrBitmap; insertImage gives null when nothing was stored
                val qrSaved = if (qrBitmap != null)
                    MediaStore.Images.Media.insertImage(this@ActivityQRCode.contentResolver, qrBitmap, null, null) else null
                // Save barcodeBitmap
                val barcodeSaved = if (barcodeBitmap != null)
                    MediaStore.Images.Media.insertImage(this@ActivityQRCode.contentResolver, barcodeBitmap, null, null) else null
                // The failure toast appears only when both saves return null, so saving just the
                // QR image with no barcode still reports success.
                if ((qrSaved==null) && (barcodeSaved==null))
                    Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show()
                else
                    Toast.makeText(this, R.string.saved, Toast.LENGTH_LONG).show()
            }
        builder.show()
    }

    // Draws the QR code, plus a barcode when the text is a number longer than 7 digits
    fun updateImageView() {
        // Both bitmaps are cleared first so a barcode from an earlier call is not kept when the
        // new text no longer qualifies.
        qrBitmap = null
        barcodeBitmap = null
        qrBitmap = QRUtils.generateQRCode(qrString)
        binding.imgBarCode.setImageBitmap(qrBitmap)
        // The barcode also requires the type "text": "12345678" gets one with 8 digits, while
        // "1234567" with 7 digits or "12a45678" hide it.
        if ((qrType == "text") && (qrString.length > 7) && qrString.matches("[0-9]+".toRegex())) {
            binding.BarCode.visibility = View.VISIBLE
            barcodeBitmap = QRUtils.generateBarCode(qrString)
            binding.BarCode.setImageBitmap(barcodeBitmap)
        } else {
            binding.BarCode.visibility = View.GONE
        }
    }

    /**
     * Delay in milliseconds before the screen closes itself; 0 disables it.
     */
    var autoCloseTimeout = 0L
    /**
     * Non-null only while a scheduled close is still pending; the timer task clears it when it
     * fires.
     */
    var autoCloseTimer: Timer? = null

    override fun onStop() {
        super.onStop()
        // Leaving the screen while a close is pending cancels the timer and finishes at once;
        // after the timer has fired the reference is null, so this does not finish a second time.
        if (autoCloseTimer!=null) {
            autoCloseTimer?.cancel()
            autoCloseTimer = null
            finish()
        }
    }

    fun updateTextView() {
        binding.txtQrCodeText.text = qrString
    }

    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
        // Cancelling again covers teardown without an earlier onStop; Timer.cancel may be called
        // more than once.
        autoCloseTimer?.cancel()
        autoCloseTimer = null
    }

    companion object {
        /**
         * A null dbDataId adds no id key, so the screen finishes at once unless extras supply one.
         * Extras are merged after the id, so an extras "dbDataId" overrides the argument. fadeAnim
         * selects the fade options bundle; otherwise default transitions are used.
         */
        fun show(context: Context, dbDataId: Long?=null, fadeAnim: Boolean = false, extras: Bundle?=null) {
            val args = Bundle()
            if (dbDataId!=null)
                args.putLong("dbDataId", dbDataId)
            if (extras!=null)
                args.putAll(extras)
            val bundle = if (fadeAnim) context.fadeIn() else null
            val intent = Intent(context, ActivityQRCode::class.java)
            intent.putExtras(args)
            context.startActivity(intent, bundle)
        }
    }

}
