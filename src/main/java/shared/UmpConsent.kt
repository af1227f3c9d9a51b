/*
 * Runs the User Messaging Platform consent flow for one activity and reports at most once whether
 * ads may be requested. tryConsent starts a consent info update that can lead to the consent form,
 * then checks the consent already stored, while an optional skip timer races both. The flags
 * showConsent, showCalled, skipActive and onCompleteCalled decide which path may still act: the
 * first to report sets onCompleteCalled and drops the callback. cancel, also run when the
 * activity's lifecycle reaches onDestroy, sets the flags so no pending path reports.
 */
package shared

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class UmpConsent(val activity: Activity) : DefaultLifecycleObserver{


    companion object{
        /**
         * Shared by all instances; the stored-consent check and the form result update it, but the
         * skip timer does not.
         */
        var canAds = false
            private set
    }
    var onComplete: ((Boolean) -> Unit)? = null
    var showCalled = false
    var onCompleteCalled = false
    var showConsent = true
    var skipActive = true
    val handler = Handler(Looper.getMainLooper())

    // Gives up on the consent form after the delay and reports no consent
    private val skipRunnable : () -> Unit = {
        if(!showCalled && skipActive){
            showConsent = false
            if(!onCompleteCalled){
                onCompleteCalled = true
                onComplete?.invoke(false)
                onComplete = null
            }
        }
    }

    fun tryConsent(
        delayToSkipDialogMs: Long = 0,
        onShow: (() -> Unit)? = null,
        onComplete: (Boolean) -> Unit
    ){
        if(activity.isDestroyed || activity.isFinishing) return
        this.onComplete = onComplete
        skipActive = false
        // With 3000, for example, the timer reports false after three seconds unless the form has
        // started or stored consent already allowed ads; a zero or negative delay posts no timer.
        if(delayToSkipDialogMs > 0){
            skipActive = true
            handler.postDelayed({ skipRunnable.invoke() }, delayToSkipDialogMs)
        }

        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        onCompleteCalled = false
        showConsent = true
        showCalled = false

        requestConsentInfo(activity, consentInformation) {
            // False once the skip timer or the stored-consent check has reported, so a late update
            // shows no form.
            if (showConsent) {
                showCalled = true
                onShow?.invoke()
                showConsentForm(activity, consentInformation) { canRequestAds ->
                    if(!onCompleteCalled){
                        onCompleteCalled = true
                        canAds = canRequestAds
                        if(!activity.isDestroyed && !activity.isFinishing)
                            this.onComplete?.invoke(canRequestAds)
                        this.onComplete = null
                    }
                }
            }
        }

        // If stored consent already allows ads, true is reported at once unless a report went out,
        // and the pending update will not open the form.
        canAds = consentInformation.canRequestAds()
        if (canAds) {
            // The skip timer is the only thing this handler posts.
            handler.removeCallbacksAndMessages(null)
            skipActive = false
            showConsent = false
            if(!onCompleteCalled) {
                onCompleteCalled = true
                if(!activity.isDestroyed && !activity.isFinishing)
                    this.onComplete?.invoke(true)
                this.onComplete = null
            }
        }else{
            skipActive = true
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancel()
    }

    fun cancel(){
        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        handler.removeCallbacksAndMessages(null)
        skipActive = false
        onComplete = null
        showConsent = false
        // These values make every pending timer, form and update callback return without
        // reporting.
        showCalled = true
        onCompleteCalled = true
    }

    private fun showConsentForm(
        activity: Activity,
        consentInformation: ConsentInformation,
        onComplete: (Boolean) -> Unit
    ) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity
        ) {
            // The form error passed here is ignored; success and failure both report the current
            // canRequestAds value.
            onComplete.invoke(consentInformation.canRequestAds())
        }
    }

    private fun requestConsentInfo(
        activity: Activity,
        consentInformation: ConsentInformation,
        onComplete: () -> Unit
    ) {

        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .setForceTesting(false)
            .build()
        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        // Success and failure both continue to the form step, so an update error does not stop the
        // flow.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                onComplete.invoke()
            },
            {
                onComplete.invoke()
            })
    }
}
