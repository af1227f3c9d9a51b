/*
 * Requests one runtime permission through a dedicated activity and reports the outcome to a
 * Boolean callback. with() and its read, write and record shorthands first apply optional API
 * bounds and the current grant state, and start the activity only when a prompt is needed. The
 * callback is handed over through a companion field, while the permission and the error flag
 * travel as Intent extras. The activity prompts, re-prompts after each denial until its budget
 * runs out, then shows an error and reports false. The check functions apply the same bounds
 * without ever prompting.
 */
package com.p.inemu.storage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class Perms: AppCompatActivity() {

    companion object {
        /**
         * When set, this replaces the built-in toast in showError and receives the context and the
         * permission string.
         */
        var onRequestError: ((Context, String) -> Unit)? = null

        /**
         * A minApi or maxApi of -1 means no bound. Outside a set bound, the callback gets
         * defaultResult and nothing is checked or requested; for example, maxApi = 28 on SDK 30
         * returns defaultResult at once.
         */
        fun with(context: Context, permission: String, minApi: Int = -1, maxApi: Int = -1, defaultResult: Boolean = true, showError: Boolean =  true, onRequestedAction: (permissionGranted: Boolean) -> Unit) {
            Log.e("Perms", "With() 1")
            if(minApi != -1 && Build.VERSION.SDK_INT < minApi) {
                onRequestedAction(defaultResult)
                return
            }
            Log.e("Perms", "With() 2")
            if(maxApi != -1 && Build.VERSION.SDK_INT > maxApi) {
                onRequestedAction(defaultResult)
                return
            }
            Log.e("Perms", "With() 3")
            // An already granted permission invokes the callback synchronously, before with()
            // returns; otherwise the callback runs later from the activity.
            if(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                Log.e("Perms", "With() 4")
                onRequestedAction(true)
            } else {
                Log.e("Perms", "With() 5")
                // A lambda cannot travel in Intent extras, so it waits in the companion until
                // onCreate takes it; a second with() before that replaces the first callback.
                requestingAction = onRequestedAction
                val intent = Intent(context, Perms::class.java)
                intent.putExtra("requestCode", 1)
                intent.putExtra("permission", permission)
                intent.putExtra("showError", showError)
                context.startActivity(intent)
                Log.e("Perms", "With() 6")
            }
        }

        fun withRead(context: Context, minApi: Int = -1, maxApi: Int = -1, defaultResult: Boolean = true, showError: Boolean =  true, onRequestedAction: (permissionGranted: Boolean) -> Unit) {
            with(context, Manifest.permission.READ_EXTERNAL_STORAGE, minApi, maxApi, defaultResult, showError, onRequestedAction)
        }

        fun withWrite(context: Context, minApi: Int = -1, maxApi: Int = -1, defaultResult: Boolean = true, showError: Boolean =  true, onRequestedAction: (permissionGranted: Boolean) -> Unit) {
            with(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, minApi, maxApi, defaultResult, showError, onRequestedAction)
        }

        fun withRecord(context: Context, minApi: Int = -1, maxApi: Int = -1, defaultResult: Boolean = true, showError: Boolean =  true, onRequestedAction: (permissionGranted: Boolean) -> Unit) {
            with(context, Manifest.permission.RECORD_AUDIO, minApi, maxApi, defaultResult, showError, onRequestedAction)
        }

        /**
         * Uses the same API-bound rules as with(), but only reports the current grant state and
         * never shows a prompt.
         */
        fun check(context: Context, permission: String, minApi: Int = -1, maxApi: Int = -1, defaultResult: Boolean = true) = when {
            minApi != -1 && Build.VERSION.SDK_INT < minApi -> defaultResult
            maxApi != -1 && Build.VERSION.SDK_INT > maxApi -> defaultResult
            else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        fun checkWrite(context: Context, minApi: Int = -1, maxApi: Int = -1, defaultResult: Boolean = true) = check(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, minApi, maxApi, defaultResult)

        fun checkRead(context: Context, minApi: Int = -1, maxApi: Int = -1, defaultResult: Boolean = true) = check(context, Manifest.permission.READ_EXTERNAL_STORAGE, minApi, maxApi, defaultResult)

        fun checkRecord(context: Context, minApi: Int = -1, maxApi: Int = -1, defaultResult: Boolean = true) = check(context, Manifest.permission.RECORD_AUDIO, minApi, maxApi, defaultResult)

        fun showError(context: Context, permission: String) {
            if(onRequestError == null ) {
                val m = when(permission) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> "Write storage permission required!"
                    Manifest.permission.READ_EXTERNAL_STORAGE -> "Read storage permission required!"
                    Manifest.permission.RECORD_AUDIO -> "Record audio permission required!"
                    else -> "Permission required!"
                }
                Toast.makeText(context, m, Toast.LENGTH_LONG).show()
            } else onRequestError?.invoke(context, permission)
        }

        // Handed over to the activity instance in onCreate
        private var requestingAction: ((Boolean) -> Unit)? = null
    }

    /**
     * -1 marks a missing extra, which makes onCreate finish; with() always sends 1.
     */
    private var requestCode = -1
    private var permission: String? = null
    private var showError = true
    private var requestingAction: ((Boolean) -> Unit)? = null
    /**
     * This is the prompt budget: onCreate spends one and each retry spends another. Trace: 3
     * becomes 2 at the first prompt; a denial at 2 retries (now 1); a denial at 1 retries (now 0);
     * a denial at 0 takes the error path, so three denials end the flow.
     */
    private var requestsCount = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("Perms", "onCreate")
        super.onCreate(savedInstanceState)
        Log.e("Perms", "onCreate Companion.requestingAction: ${Companion.requestingAction}")
        // Without a pending callback there is nobody to answer. This also covers a recreated
        // instance, because the first onCreate already emptied the companion slot.
        if(Companion.requestingAction == null) {
            finish()
            return
        }
        Log.e("Perms", "onCreate 1")
        requestingAction = Companion.requestingAction
        // Cleared at once so the callback belongs only to this instance and cannot be picked up
        // again.
        Companion.requestingAction = null


        requestCode = intent.getIntExtra("requestCode", requestCode)
        permission = intent.getStringExtra("permission")
        showError = intent.getBooleanExtra("showError", showError)
        Log.e("Perms", "onCreate requestCode: $requestCode")
        Log.e("Perms", "onCreate permission: $permission")
        Log.e("Perms", "onCreate showError: $showError")

        Log.e("Perms", "onCreate 2")
        if(requestCode == -1 || permission == null) {
            finish()
            return
        }

        Log.e("Perms", "onCreate 3")
        requestsCount--
        ActivityCompat.requestPermissions(this, arrayOf(permission!!), requestCode)
        Log.e("Perms", "onCreate 4")

    }

    override fun onRequestPermissionsResult(

        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.e("Perms", "onRequestPermissionsResult 1")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Log.e("Perms", "onRequestPermissionsResult 2")
        // permission is null after onDestroy or when onCreate finished early, so late results are
        // dropped.
        if (permission == null) return

        Log.e("Perms", "onRequestPermissionsResult 3")
        if (this.requestCode != requestCode) return

        Log.e("Perms", "onRequestPermissionsResult 4")
        if (permissions.isEmpty() || grantResults.isEmpty()) return

        Log.e("Perms", "onRequestPermissionsResult 5")
        // Only one permission is requested, so only the first entry is inspected.
        if (permissions[0] != permission) return

        Log.e("Perms", "onRequestPermissionsResult 6")
        val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        Log.e("Perms", "onRequestPermissionsResult granted: $granted")
        Log.e("Perms", "onRequestPermissionsResult this.requestingAction: $requestingAction")
        if (granted) {
            finish()
            requestingAction?.invoke(true)
        } else {
            if (requestsCount > 0) {
                // Posted so the new request starts after this callback has returned, instead of
                // from inside it.
                Handler(Looper.getMainLooper()).post {
                    requestsCount--
                    ActivityCompat.requestPermissions(this, permissions, requestCode)
                }
            } else {

                // The error is shown with this activity as context before the callback hears
                // false.
                if (showError) showError(this, permission!!)
                requestingAction?.invoke(false)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing these makes onRequestPermissionsResult ignore anything delivered after
        // destruction and drops the reference to the caller's lambda.
        permission = null
        requestingAction = null
    }

}
