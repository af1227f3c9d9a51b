/*
 * Sets up the app process: creates the shared session factory and, on startup, fills global
 * AppUtils settings such as the splash and consent timeouts, legal page links, feedback contact
 * and share text.
 */
package app

import android.app.Application
import android.os.Build
import android.webkit.WebView

import com.p.inemu.session.SessionContextCreator

import shared.AppUtils

class App : Application() {
    companion object {
        /**
         * Each session context created here is wrapped in an AppSession, which AppAds and AppIap
         * reach through inst.
         */
        val session = SessionContextCreator { AppSession(it) }
    }

    override fun onCreate() {
        super.onCreate()
        // Separate WebView data directory for secondary processes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            // WebView can't share one data directory between processes, so each process other than
            // the main one gets its own suffix.
            if (this.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        AppUtils.splashMs = 6000
        AppUtils.umpSkipMs = 2000

        AppUtils.termsUrl = "https://app-site.example/scanner/terms-of-service/"
        AppUtils.privacyUrl = "https://app-site.example/scanner/privacy-policy/"
        AppUtils.feedbackEmail = "feedback@mail.example"
        AppUtils.feedbackAppName = "QR Code Scanner"
        AppUtils.shareAppDescText = getString(R.string.onboard1_title1)
    }
}
