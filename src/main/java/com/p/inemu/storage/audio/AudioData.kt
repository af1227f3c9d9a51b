/*
 * Plain value holder describing one audio item found in device storage.
 */
package com.p.inemu.storage.audio

import android.net.Uri

data class AudioData(
    val contentId: Long?,
    val contentUri: Uri?,
    val displayName: String,
    val path: String,
    val durationMs: Long,
    val addedTimeMs: Long?
)
