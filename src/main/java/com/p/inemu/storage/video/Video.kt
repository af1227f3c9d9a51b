/*
 * Wraps MediaStore video access: it lists and looks up video rows as VideoData, inserts new videos
 * whose bytes come from a caller-supplied writer, deletes videos, and opens them in a player. All
 * three query functions use the same five-column projection and read the columns by index, so the
 * projection order and the cursor.getX indices must stay aligned. toMedia inserts a row, writes
 * through a file descriptor, then reads the row back with queryByUri to learn the stored path
 * before scanning it. The delete overloads pass a path to a VideoData and then to a Uri, and only
 * the Uri form calls the resolver; on Android Q and later it may ask the user for permission, so
 * onComplete can fire later. Logging and error reporting go through the optional Storage.onLog and
 * Storage.onExceptionAction.
 */
package com.p.inemu.storage.video

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log

import com.p.inemu.storage.RequestMediaStorePermission
import com.p.inemu.storage.Storage

import java.io.File
import java.io.FileOutputStream

object Video {
    val TAG: String = "Storage.Video"

    /**
     * Returns videos that match an optional folder filter and title filter. It returns null when
     * both storage flags are false, when no row matches, or when the query throws. It can return
     * an empty list when rows exist but every row is filtered out by the checks in the loop.
     */
    fun query(
        context: Context,
        relativePath: String? = null, // relative to the primary external storage root
        searchPhrase: String? = null,
        excludeNonExists: Boolean = true,
        fromPrimaryStorage: Boolean = true,
        fromOtherStorage: Boolean = false
    ): MutableList<VideoData>? {
        Storage.onLog?.invoke(TAG, "query")

        if (!fromPrimaryStorage && !fromOtherStorage) return null
        else {
            var isPrimaryOnly = false
            // On Q and later, a primary-only search uses the primary volume uri so that the
            // provider does the volume filtering. isPrimaryOnly records this so the per-row path
            // check below can be skipped. Older versions have a single external uri.
            val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (fromPrimaryStorage && !fromOtherStorage) {
                    isPrimaryOnly = true
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                }
                else MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            // sdCard is used again in the loop to classify each row as primary or other by a
            // substring match on its path.
            val sdCard = Environment.getExternalStorageDirectory()
            // The folder filter applies only when searching primary storage alone; if other
            // storage is included, relativePath is ignored. For example, root /storage/emulated/0
            // with relativePath "Movies/Clips" gives /storage/emulated/0/Movies/Clips.
            val primaryPath = if (fromPrimaryStorage && !fromOtherStorage && relativePath != null) {
                buildString {
                    append(sdCard.absolutePath)
                    append(File.separator)
                    append(relativePath)
                }
            } else null

            val queryItems = mutableListOf<String>()

            // The pattern ends in "/%", so it matches files anywhere below the folder, including
            // subfolders, but not the folder path itself.
            if (primaryPath != null) {
                // single quotes are doubled so the path stays inside the SQL string literal
                queryItems += "${MediaStore.MediaColumns.DATA} LIKE '${File(primaryPath).absolutePath.replace("'", "''")}/%'"
            }

            // The phrase is inlined into the SQL text, so quotes, percent signs, slashes and
            // backslashes become spaces. For example, "it's 50%" becomes "it s 50 " and matches
            // titles that contain that text.
            if (searchPhrase != null) {
                val secureQuerySearch = searchPhrase
                    .replace(("\'").toRegex(), " ")  // just completely replace these special characters
                    .replace(("\"").toRegex(), " ")
                    .replace(("%").toRegex(), " ")
                    .replace(("/").toRegex(), " ")
                    .replace(("\\\\").toRegex(), " ")
                queryItems += "${MediaStore.MediaColumns.TITLE} LIKE '%${secureQuerySearch}%'"
            }

            // Joins the conditions with AND. With no filters the selection is an empty string.
            val queryItemStringBuilder = StringBuilder()
            queryItems.forEachIndexed { index, item ->
                queryItemStringBuilder.append(item)
                if ((index + 1) < queryItems.size) queryItemStringBuilder.append(" AND ")
            }
            val selection = queryItemStringBuilder.toString()

            Storage.onLog?.invoke(TAG, "query selection: $selection")

            // The loop reads these columns by position 0 to 4, so their order here must match
            // those indices.
            val queryProjection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_ADDED
            )
            try {
                Storage.onLog?.invoke(TAG, "query try")
                context.contentResolver.query(contentUri, queryProjection, selection, null, null)?.use { cursor ->
                    if (cursor.count > 0) {
                        val dataList = mutableListOf<VideoData>()
                        while (cursor.moveToNext()) {
                            val idColumn = cursor.getLong(0)
                            val dataColumn = cursor.getString(2)
                            // the display name may be missing; fall back to the file name
                            var displayNameColumn = if (!cursor.isNull(1)) cursor.getString(1)
                            else File(dataColumn).name

                            // The item uri is built from the same volume uri that was queried,
                            // plus the row id.
                            val uri = ContentUris.withAppendedId(contentUri, idColumn)

                            // When excludeNonExists is set, rows whose file is no longer on disk
                            // are skipped.
                            if (excludeNonExists && !File(dataColumn).exists()) continue

                            // the primary volume uri already limits the result, otherwise filter by path
                            if (!(fromPrimaryStorage && !fromOtherStorage && isPrimaryOnly)) {
                                val isOnPrimary = dataColumn.contains(sdCard.absolutePath)
                                if (!(fromPrimaryStorage && isOnPrimary) && !(fromOtherStorage && !isOnPrimary)) continue
                            }

                            val durationColumn = cursor.getLong(3)
                            // DATE_ADDED is stored in seconds, and the multiply turns it into
                            // milliseconds; for example, 1600000000 becomes 1600000000000.
                            val dateAdded = cursor.getLong(4) * 1000L

                            val data = VideoData(
                                contentId = idColumn,
                                contentUri = uri,
                                displayName = displayNameColumn,
                                path = dataColumn,
                                durationMs = durationColumn,
                                addedTimeMs = dateAdded
                            )
                            dataList += data
                        }
                        cursor.close()
                        Storage.onLog?.invoke(TAG, "query list")
                        return dataList
                    }
                }
            } catch (exception: Exception) {
                Storage.onLog?.invoke(TAG, "query catch")
                Storage.onExceptionAction?.invoke(exception)
            }

            Storage.onLog?.invoke(TAG,"query null")
            return null
        }
    }

    /**
     * Finds the row whose DATA column equals the file's absolute path exactly. The path is passed
     * as a bound argument, not inlined into the SQL. On Q and later it searches all external
     * volumes. It returns the first row that passes the existence check, and null if no row passes
     * or the query throws.
     */
    fun queryByFile(
        context: Context,
        file: File,
        excludeNonExists: Boolean = true
    ): VideoData? {
        Storage.onLog?.invoke(TAG,"queryByFile")
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val selection =  "${MediaStore.MediaColumns.DATA}=?"
        val selectionArgs = arrayOf(file.absolutePath)

        Storage.onLog?.invoke(TAG, "queryByFile selection: $selection")
        Storage.onLog?.invoke(TAG, "queryByFile selectionArgs: $selectionArgs")

        val queryProjection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED
        )
        try {
            Storage.onLog?.invoke(TAG,"queryByFile try")
            context.contentResolver.query(contentUri, queryProjection, selection, selectionArgs, null)?.use {  cursor ->
                if (cursor.count > 0) {
                    // If rows exist but every one is skipped, data stays null and null is
                    // returned.
                    var data: VideoData? = null
                    while (cursor.moveToNext()) {
                        val idColumn = cursor.getLong(0)
                        val dataColumn = cursor.getString(2)
                        // the display name may be missing; fall back to the file name
                        var displayNameColumn = if (!cursor.isNull(1)) cursor.getString(1)
                        else File(dataColumn).name

                        val uri = ContentUris.withAppendedId(contentUri, idColumn)

                        if (excludeNonExists && !File(dataColumn).exists()) continue

                        val durationColumn = cursor.getLong(3)
                        val dateAdded = cursor.getLong(4) * 1000L

                        data = VideoData(
                            contentId = idColumn,
                            contentUri = uri,
                            displayName = displayNameColumn,
                            path = dataColumn,
                            durationMs = durationColumn,
                            addedTimeMs = dateAdded
                        )
                        break
                    }
                    cursor.close()
                    Storage.onLog?.invoke(TAG, "queryByFile list")
                    return data
                }
            }
        } catch (exception: Exception) {
            Storage.onLog?.invoke(TAG, "queryByFile catch")
            Storage.onExceptionAction?.invoke(exception)
        }

        Storage.onLog?.invoke(TAG,"queryByFile null")
        return null
    }

    /**
     * Reads the row at the given content uri with no selection. The VideoData keeps the given uri
     * rather than rebuilding one from the id. There is no existence check, so a row whose file is
     * missing is still returned. toMedia uses this to learn the stored path of a new entry.
     */
    fun queryByUri(context: Context, contentUri: Uri): VideoData? {
        val queryProjection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED
        )
        try {
            Storage.onLog?.invoke(TAG,"queryByUri try")
            context.contentResolver.query(contentUri, queryProjection, null, null, null)?.use {  cursor ->
                if (cursor.count > 0) {
                    var data: VideoData? = null
                    while (cursor.moveToNext()) {
                        val idColumn = cursor.getLong(0)
                        val dataColumn = cursor.getString(2)
                        // the display name may be missing; fall back to the file name
                        var displayNameColumn = if (!cursor.isNull(1)) cursor.getString(1)
                        else File(dataColumn).name

                        val durationColumn = cursor.getLong(3)
                        val dateAdded = cursor.getLong(4) * 1000L

                        data = VideoData(
                            contentId = idColumn,
                            contentUri = contentUri,
                            displayName = displayNameColumn,
                            path = dataColumn,
                            durationMs = durationColumn,
                            addedTimeMs = dateAdded
                        )
                        break
                    }
                    cursor.close()
                    Storage.onLog?.invoke(TAG, "queryByFile list")
                    return data
                }
            }
        } catch (exception: Exception) {
            Storage.onLog?.invoke(TAG,"queryByFile catch")
            Storage.onExceptionAction?.invoke(exception)
        }

        return null
    }

    /**
     * Builds a VideoData for a file without a MediaStore row. Because it has no id or uri, the
     * VideoData delete overload treats it as a plain file. Duration falls back to 0 when Storage
     * cannot read one, and the added time is the file's last-modified time in milliseconds, or
     * null if that call throws.
     */
    fun dummyVideoDataFromFile(file: File): VideoData {
        val dtModMs = try {
            file.lastModified()
        } catch (e: Exception) {
            null
        }
        return VideoData(
            contentId = null,
            contentUri = null,
            displayName = file.name,
            path = file.absolutePath,
            durationMs = Storage.getFileDurationMs(file) ?: 0L,
            addedTimeMs = dtModMs
        )
    }

    /**
     * Creates a video entry on primary storage, lets writeAction fill it, and returns the
     * resulting File. Every failure path reports to onExceptionAction and returns null.
     */
    fun toMedia(
        context: Context,
        newFileName: String,
        relativePath: String = "",
        environmentDirType: String = Environment.DIRECTORY_MOVIES,
        mimeType: String = "video/mp4",
        writeAction: (FileOutputStream) -> Unit
    ): File? {
        Storage.onLog?.invoke(TAG, "toMedia")
        try {
            // CONTENT URI
            val extVolumeUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            // DATE
            val dt = System.currentTimeMillis()
            // DATE_ADDED and DATE_MODIFIED take seconds, while DATE_TAKEN takes milliseconds, so
            // both forms are kept.
            val unixtime = (dt / 1000)

            // FILE
            val sdCard = Environment.getExternalStoragePublicDirectory(environmentDirType)
            // With the default empty relativePath, this is the public folder itself followed by a
            // trailing separator.
            val dirPath = buildString {
                append(sdCard.absolutePath)
                append(File.separator)
                append(relativePath)
            }
            val dir = File(dirPath)
            dir.mkdirs() // creates the folder including any missing parent folders
            // This is a provisional location; after the insert it is replaced by the path the
            // provider reports.
            var newFile = File(dir, newFileName)

            val newEntry = ContentValues().apply {
                put(MediaStore.MediaColumns.TITLE, newFileName)
                put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.DATE_ADDED, unixtime)
                put(MediaStore.MediaColumns.DATE_MODIFIED, unixtime)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.DATE_TAKEN, dt)
                    // On Q and later the provider places the file from RELATIVE_PATH. For example,
                    // "Movies" with "Clips" gives "Movies/Clips", and an empty relativePath gives
                    // "Movies/". Older versions need the absolute path in DATA instead.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "${environmentDirType}${File.separator}${relativePath}")
                } else {
                    dir.mkdirs()
                    val newFilePath = newFile.absolutePath
                    Storage.onLog?.invoke(TAG, "toMedia newFile: $newFilePath")
                    put(MediaStore.MediaColumns.DATA, newFilePath)
                }
            }

            // token to write file
            var success = false
            var resultUri: Uri? = null
            var pfd: ParcelFileDescriptor? = null
            var outputStream: FileOutputStream? = null
            try {
                // Null results from insert and openFileDescriptor are turned into exceptions so
                // they reach the same failure handling as thrown errors.
                resultUri = context.contentResolver.insert(extVolumeUri, newEntry) ?: throw NullPointerException()
                pfd = context.contentResolver.openFileDescriptor(resultUri, "w") ?: throw NullPointerException()
                outputStream = FileOutputStream(pfd.fileDescriptor)
                writeAction(outputStream)
                success = true
            } catch (exception: Exception) {
                Storage.onExceptionAction?.invoke(exception)
            }
            // The stream and descriptor are closed whether the write succeeded or not. The stream
            // is closed before the descriptor it wraps.
            outputStream?.close()
            pfd?.close()

            // If the insert itself failed, resultUri is still null and nothing is deleted.
            if (!success) {
                // A failed write leaves no empty entry behind.
                resultUri?.let { context.contentResolver.delete(it, null, null) }
                return null
            }
            try {
                // The stored path may differ from the one built above, so it is read back from the
                // provider. If the lookup fails, newFile keeps the built path.
                val data = queryByUri(context, resultUri!!)!!
                newFile = File(data.path)
            } catch (exception: Exception) {
                Storage.onExceptionAction?.invoke(exception)
            }
            try {
                // If scanning throws, the function returns null even though the entry has been
                // written and kept.
                Storage.scanFile(context, newFile)
                Storage.onLog?.invoke(TAG, "toMedia Q newFile: ${newFile}")
                return newFile
            } catch (exception: Exception) {
                Storage.onExceptionAction?.invoke(exception)
                return null
            }
        } catch (exception: Exception) {
            Storage.onExceptionAction?.invoke(exception)
            return null
        }
    }

    /**
     * Resolves the path to a MediaStore row, including rows whose file is already gone, because
     * excludeNonExists is false. If a row is found it deletes through that row; otherwise it
     * deletes only the file. onComplete receives the outcome.
     */
    fun delete(
        context: Context,
        path: String,
        onComplete: ((Boolean) -> Unit)? = null
    ) {
        Storage.onLog?.invoke(TAG, "delete() path: $path")

        val file = try {
            File(path)
        } catch (exc: Exception) {
            onComplete?.invoke(false)
            return
        }

        val data = queryByFile(context, file, false)
        if (data != null) delete(context, data, onComplete)
        else {
            val deleted = deleteOnlyFile(file)
            onComplete?.invoke(deleted)
        }
    }

    /**
     * An entry with a content uri is deleted through the resolver. An entry without one, such as
     * one from dummyVideoDataFromFile, is deleted as a plain file.
     */
    fun delete(
        context: Context,
        videoData: VideoData,
        onComplete: ((Boolean) -> Unit)? = null
    ) {
        Storage.onLog?.invoke(TAG, "delete() videoData: $videoData")

        if (videoData.contentUri != null) delete(context, videoData.contentUri, onComplete)
        else {
            val file = try {
                File(videoData.path)
            } catch (exc: Exception) {
                onComplete?.invoke(false)
                return
            }
            val deleted = deleteOnlyFile(file)
            onComplete?.invoke(deleted)
        }
    }

    /**
     * Reports true once the resolver call returns; the count of deleted rows is not checked. On Q
     * and later, a RecoverableSecurityException has the user asked through
     * RequestMediaStorePermission, and the delete is retried once if permission is granted. Other
     * SecurityExceptions, and any exception before Q, report false.
     */
    fun delete(
        context: Context,
        uri: Uri,
        onComplete: ((Boolean) -> Unit)? = null
    ) {
        Storage.onLog?.invoke(TAG, "delete() uri: $uri")
        try {
            context.contentResolver.delete(uri, null, null)
            onComplete?.invoke(true)
        } catch (securityException: SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException = securityException as? RecoverableSecurityException
                if (recoverableSecurityException != null) {
                    val intentSender = recoverableSecurityException.userAction.actionIntent.intentSender
                    RequestMediaStorePermission.withDeletePermission(context, intentSender) { isOk ->
                        if (!isOk) {
                            onComplete?.invoke(false)
                        } else {
                            try {
                                context.contentResolver.delete(uri, null, null)
                                onComplete?.invoke(true)
                            } catch (e: Exception) {
                                onComplete?.invoke(false)
                            }
                        }
                    }
                } else onComplete?.invoke(false)
            } else onComplete?.invoke(false)
        }
    }

    /**
     * Delegates to Storage.deleteOnlyFile and returns its result.
     */
    fun deleteOnlyFile(file: File): Boolean {
        return Storage.deleteOnlyFile(file)
    }

    /**
     * Returns false for a missing file without trying to open it. The Uri is parsed from the
     * absolute path string.
     */
    fun openInPlayer(
        context: Context,
        file: File
    ): Boolean {
        return if (file.exists()) {
            val uri = Uri.parse(file.absolutePath)
            openInPlayer(context, uri)
        } else false
    }

    /**
     * Returns true only when startActivity returns without throwing; if no app can handle the
     * intent, it returns false. The MIME type is always video/mp4, whatever the file's real
     * format.
     */
    fun openInPlayer(
        context: Context,
        uri: Uri
    ): Boolean {
        var success = false
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setDataAndType(uri, "video/mp4")
            context.startActivity(intent)
            success = true
        } catch (exception: Exception) {
            Log.e(TAG, "openInPlayer: ${exception.stackTraceToString()}")
            Storage.onExceptionAction?.invoke(exception)
        }
        return success
    }
}
