// Stand-in for EasyPermission (com.sachinvarma.easypermission, not served here): constructing it asks the
// system for the listed permissions that are not granted yet; it does not wait for the answer.
package com.sachinvarma.easypermission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class EasyPermissionInit(activity: Activity, permissions: ArrayList<String>) {
    init {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 7
    }
}
