/*
 * Plain value holder describing one video item found in device storage.
 */
package com.p.inemu.storage.video

import android.net.Uri

data class VideoData(
    val contentId: Long?,
    val contentUri: Uri?,
    val displayName: String,
    val path: String,
    val durationMs: Long,
    val addedTimeMs: Long?
)
