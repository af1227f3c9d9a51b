// Stand-in for Firebase Installations (needs a configured Firebase project): an installation id and an auth token
// made on this device (random, kept for the process), given as play-services-tasks Tasks.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() {
    private val installationId = UUID.randomUUID().toString().replace("-", "")
    private var token: InstallationTokenResult? = null

    val id: Task<String>
        get() = Tasks.forResult(installationId)

    @Synchronized
    fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> {
        val current = token
        val result = if (current == null || forceRefresh) InstallationTokenResult(UUID.randomUUID().toString()).also { token = it } else current
        return Tasks.forResult(result)
    }

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance() = instance
    }
}

class InstallationTokenResult(val token: String)
