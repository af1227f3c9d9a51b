/*
 * Runs a system consent prompt supplied as an IntentSender, used here for delete requests, from a
 * short-lived activity and reports the result to a Boolean callback. withDeletePermission stores
 * the sender, the request code and the callback in companion fields and starts the activity.
 * onCreate launches the sender for a result, and onActivityResult maps RESULT_OK to true and
 * anything else to false, then finishes. Below Android Q the activity is not started and the
 * callback is not called.
 */
package com.p.inemu.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class RequestMediaStorePermission: AppCompatActivity() {

    companion object {
        /**
         * These fields are shared by the static starter and the activity instance, and a new
         * request overwrites any pending one.
         */
        private var onPermissionRequestedAction: ((Boolean) -> Unit)? = null
        private var onPermissionRequestedId: String? = null
        private var onPermissionRequestedUris: List<Uri>? = null
        private var onPermissionRequestedRequestCode: Int? = null
        private var onPermissionRequestedIntentSender: IntentSender? = null

        fun withDeletePermission(context: Context, intentSender: IntentSender, requestCode: Int = 0, onRequestedAction: (permissionGranted: Boolean) -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                onPermissionRequestedId = "delete"
                onPermissionRequestedRequestCode = requestCode
                onPermissionRequestedIntentSender = intentSender
                onPermissionRequestedAction = onRequestedAction
                Log.e("MediaStorePermission", "startActivity")

                context.startActivity(Intent(context, RequestMediaStorePermission::class.java))
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("MediaStorePermission", "onCreate")
        super.onCreate(savedInstanceState)

        // After each result the action and sender are cleared while the id and code are kept, so a
        // later onCreate without a new request finishes here.
        if(onPermissionRequestedId == null || onPermissionRequestedRequestCode == null || onPermissionRequestedIntentSender == null) {
            Log.e("MediaStorePermission", "finish")
            finish()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    ActivityCompat.startIntentSenderForResult(this, onPermissionRequestedIntentSender!!, onPermissionRequestedRequestCode!!, null, 0, 0, 0, null)
                } catch (e: IntentSender.SendIntentException) {
                    // A sender that cannot be launched is reported as a refusal.
                    onPermissionRequestedAction?.invoke(false)
                    finish()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("MediaStorePermission", "onActivityResult")
        // Results for other request codes are ignored.
        if(onPermissionRequestedRequestCode != null && requestCode == onPermissionRequestedRequestCode!!) {
            if (resultCode == Activity.RESULT_OK){
                onPermissionRequestedAction?.invoke(true)
            }
            else {
                onPermissionRequestedAction?.invoke(false)
            }
            // The finished request holds on to nothing.
            onPermissionRequestedAction = null
            onPermissionRequestedIntentSender = null
            finish()
        }
    }

}
