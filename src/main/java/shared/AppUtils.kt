/*
 * Keeps app-wide settings and small helpers: links to privacy, terms, subscriptions and store
 * pages, app sharing, feedback mail, analytics events, terms consent and wiping local data. The
 * mutable fields start empty, except for the timing values, and are set from outside; the link and
 * feedback helpers do nothing until the fields they read are set. Terms consent is stored in a
 * private preferences file: consentTerms writes it, isTermsConsent reads it back, and
 * tryTermsConsent shows DialogTerms unless the stored value is true.
 */
package shared

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.App
import app.R
import com.google.firebase.installations.FirebaseInstallations
import com.p.inemu.ui.Utils
import java.util.Random
import kotlin.io.deleteRecursively
import shared.dialog.DialogTerms

object AppUtils {
    /**
     * Called by consentTerms after the new value has been stored, with the same activity and
     * value.
     */
    var onTermsConsent: ((Activity, Boolean?) -> Unit)? = null
    var privacyUrl: String? = null
    var termsUrl: String? = null
    val googlePlaySubsUrl: String get() = "https://play.google.com/store/account/subscriptions"
    var feedbackEmail:String? = null
    var feedbackAppName:String? = null

    var splashMs:Long = 6000L

    var umpSkipMs:Long = 0L

    var shareAppDescText:String? = null

    fun privacy(context: Context) {
        privacyUrl?.let { Utils.tryOpenUrl(context, it, true) }
    }

    fun terms(context: Context) {
        termsUrl?.let { Utils.tryOpenUrl(context, it, true) }
    }

    fun googlePlaySubs(context: Context) = Utils.tryOpenUrl(context, googlePlaySubsUrl, true)

    /**
     * Below 1 nothing passes and from 100 up everything passes; otherwise nextInt(100) draws
     * 0..99, so chance(30) is true for draws 0..29, which is 30 of 100.
     */
    fun chance(percent: Int) = percent >= 100 || (percent > 0 && percent > Random().nextInt(100))

    fun consentTerms(activity: Activity, isTermsConsent: Boolean?) {
        val prefs = activity.getSharedPreferences("__AppUtils", Context.MODE_PRIVATE)

        // Removing the key makes isTermsConsent return null again, meaning no decision yet; commit
        // writes synchronously, so the listener below already sees the new value.
        if (isTermsConsent == null) prefs.edit().remove("isTermsConsent").commit()
        else prefs.edit().putBoolean("isTermsConsent", isTermsConsent).commit()

        onTermsConsent?.invoke(activity, isTermsConsent)
    }

    fun isTermsConsent(context: Context): Boolean? {
        val prefs = context.getSharedPreferences("__AppUtils", Context.MODE_PRIVATE)
        // The false default is never used, because the key is checked first.
        return if (prefs.contains("isTermsConsent")) prefs.getBoolean("isTermsConsent", false) else null
    }

    fun tryTermsConsent(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        // Both a stored false and no stored value lead to the dialog, so only an earlier true
        // skips it.
        if (isTermsConsent(activity) != true) {
            val dlg = DialogTerms(activity)

            // isConsented is read when the dialog is dismissed, so the callback gets the choice
            // made in the dialog.
            dlg.setOnDismiss { callback(dlg.isConsented) }
            dlg.tryShow(activity)
        } else {
            callback(true)
        }
    }

    fun openGooglePlayPage(context: Context) = openGooglePlayPage(
        context,
        context.packageName)

    /**
     * The market scheme opens the store app; if no activity handles it, the same page opens over
     * the web instead.
     */
    fun openGooglePlayPage(context: Context, packageName: String) = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (anfe: ActivityNotFoundException) {
        Utils.tryOpenUrl(context,
            "https://play.google.com/store/apps/details?id=$packageName"
        )
    }

    fun shareApp(context: Context) {
        try {
            val pkg = "qr.code.barcode.scanner.generator.reader"
            // The description, if set, goes before the store link, with blank lines around both.
            val text = (if (shareAppDescText != null) "\n${shareAppDescText}\n\nhttps://play.google.com/store/apps/details?id=${pkg}\n\n" else "\n\nhttps://play.google.com/store/apps/details?id=${pkg}\n\n")

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
        } catch (e: Exception) {
            val msg = e.localizedMessage ?: e.message.toString()
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun makeFeedback(context: Context, feedbackText: String) {
        // Without both the address and the app name, no mail is started and nothing is reported.
        if (feedbackEmail == null || feedbackAppName == null) return
        sendMailTo(context, feedbackEmail!!, "$feedbackAppName feedback", "$feedbackText\n${getUserDeviceInfo()}")
    }

    fun sendMailTo(context: Context, email: String, contentSubject: String, contentText: String) {
        try {
            // Every & and = is stripped from the body before both parts are percent-encoded into
            // the mailto query.
            val text = contentText
                .replace("&", "")
                .replace("=", "")
            val uri = Uri.parse("mailto:" + email + "?subject="
                    + Uri.encode(contentSubject)
                    + "&body="
                    + Uri.encode(text)
            )
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            // NEW_TASK lets this start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
        }
    }

    fun getUserDeviceInfo(): String {
        return "${Build.BRAND}\n${Build.MODEL}\nAndroid version: ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})\nApplication version: 3.2.4"
    }

    fun event(name: String, params: Bundle? = null) {
        // The safe calls make this do nothing while either instance is missing.
        App.session.inst?.firebaseAnalytics?.logEvent(name, params)
    }

    fun event(name:String,
            param0: Pair<String, String>,
            param1: Pair<String, String>? = null,
            param2: Pair<String, String>? = null,
            param3: Pair<String, String>? = null,
            param4: Pair<String, String>? = null,
            param5: Pair<String, String>? = null
    ) {
        // Pairs are added in order, so a later pair with the same key overwrites an earlier one;
        // null pairs are skipped.
        val params = Bundle()
        params.putString(param0.first, param0.second)
        param1?.let { params.putString(it.first, it.second) }
        param2?.let { params.putString(it.first, it.second) }
        param3?.let { params.putString(it.first, it.second) }
        param4?.let { params.putString(it.first, it.second) }
        param5?.let { params.putString(it.first, it.second) }
        event(name, params)
    }

    fun wipeDataWithoutClose(context:Context) {
        // The parent of filesDir is the app data directory. Only entries inside its subdirectories
        // are deleted, so those subdirectories remain, and files lying directly in it are kept
        // because listFiles returns null for them. The process keeps running.
        context.filesDir.parentFile?.listFiles()?.forEach {
            it?.let { file ->
                file.listFiles()?.forEach { file ->
                    file?.let { if (file.deleteRecursively() == false) file.delete() }
                }
            }
        }
    }

    fun logFirebaseIds() {
        // The id and the token requests run separately, so their log lines may appear in either
        // order.
        FirebaseInstallations.getInstance().id.addOnCompleteListener {
            if (it.isSuccessful) Log.e(
                "Installations",
                "Installation auth id: " + it.result
            )
            else Log.e("Installations", "Installation auth id: Unable to get Installation auth id")
        }
        // Passing true forces a fresh token rather than a cached one.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener {
            if (it.isSuccessful) Log.e(
                "Installations",
                "Installation auth token: " + it.result?.token
            )
            else Log.e(
                "Installations",
                "Installation auth token: Unable to get Installation auth token"
            )
        }
    }
}
