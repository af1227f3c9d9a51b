/*
 * Wraps the MediaStore audio table: it queries rows by filter, by exact file path or by content
 * URI, writes new audio through an inserted row, and deletes by path, AudioData or URI. The three
 * query methods request the same five columns and turn each row into AudioData the same way, with
 * the added time scaled from seconds to milliseconds. toMedia inserts a row, streams bytes into it
 * through writeAction, then calls queryByUri to learn the stored path. Deletion goes from path to
 * queryByFile, then to the AudioData overload, then to either the URI overload or
 * Storage.deleteOnlyFile. Failures go to Storage.onExceptionAction and progress to Storage.onLog,
 * and most methods return null instead of throwing.
 */
package com.p.inemu.storage.audio

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.p.inemu.storage.RequestMediaStorePermission
import com.p.inemu.storage.Storage
import com.p.inemu.storage.Storage.onExceptionAction
import com.p.inemu.storage.Storage.onLog
import java.io.File
import java.io.FileOutputStream

/**
 * Holds no state of its own; the only shared state is the onLog and onExceptionAction callbacks
 * read from Storage.
 */
object Audio {

    /**
     * Passed as the first argument of every onLog call in this object.
     */
    val TAG = "Storage.Audio"

    /**
     *
     * @param relativePath path under Environment.getExternalStorageDirectory(),
     * just simply put path for example: DICM/example for any custom folder.
     * Set it to null if you want to search all over the folder from MediaStore API for external storage
     * @param searchPhrase a phrase to match file title
     * @param excludeNonExists if true, files that do not exits will be skipped
     * @param fromPrimaryStorage get files from primary storage
     * @param fromOtherStorage get files from other storage beside primary storage
     * @return list of AudioData objects
     *
     */
    fun query(
        context: Context,
        relativePath: String? = null,
        searchPhrase: String? = null,
        excludeNonExists: Boolean = true,
        fromPrimaryStorage: Boolean = true,
        fromOtherStorage: Boolean = false
    ): List<AudioData>? {

        onLog?.invoke(TAG, "query")

        // With neither source wanted there is nothing to search, and the result is null, the same
        // value returned for no rows or a failure.
        if(!fromPrimaryStorage && !fromOtherStorage)
            return null

        var isQOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        // On Q and above, primary-only uses the primary volume; other-only or both uses all
        // external volumes and relies on the path check in the loop to sort rows. Before Q there
        // is one external URI for every case.
        val queryUri = if (isQOrHigher) {
            if (fromPrimaryStorage && !fromOtherStorage)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }else{
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        // Serves twice: as the prefix of customPath and as the substring that marks a row as being
        // on primary storage.
        val externalStorageDir = Environment.getExternalStorageDirectory().absolutePath

        // relativePath only takes effect for primary-only queries. For example, a root of
        // /storage/emulated/0 with relativePath Music/A gives /storage/emulated/0/Music/A.
        val customPath: String? =
            if (fromPrimaryStorage && !fromOtherStorage) {
                if (relativePath != null) "$externalStorageDir${File.separator}$relativePath" else null
            }
            else
                null

        val selectionList = ArrayList<String>()
        val selectionArgsList = ArrayList<String>()
        customPath?.let {
            // The trailing /% matches files at any depth under the folder, so
            // /storage/emulated/0/Music/A/% also matches .../Music/A/b/c.mp3.
            selectionList.add("_data LIKE ?")
            selectionArgsList.add("${File(it).absolutePath}/%")
        }
        searchPhrase?.let {
            // The phrase goes in by string concatenation with no bound argument, so quotes,
            // percent signs and slashes in the phrase become spaces before it goes into the LIKE
            // pattern. For example, rock'n%roll is searched as rock n roll.
            it.replace("'", " ").replace("\"", " ").replace("%", " ").replace("/", " ")
                .replace("\\", " ")?.let { phrase -> selectionList.add("title LIKE '%$phrase%'") }
        }

        // Joins the clauses with AND, so two clauses give "_data LIKE ? AND title LIKE '%x%'".
        // With no clauses the result is an empty string, not null.
        val selection: String? = StringBuilder().run {
            for (i in selectionList.indices) {
                append(if (i < selectionList.size) selectionList[i] else "")
                if (i < selectionList.size - 1)
                    append(" AND ")
            }
            toString()
        }

        onLog?.invoke(TAG, "query selection: $selection")

        // Only the path clause uses a placeholder, so the title clause adds no argument here.
        val selectionArgs: Array<String>? = if (selectionArgsList.isEmpty()) null else selectionArgsList.toTypedArray()
        val sortOrder: String? = null

        // The order here sets the indexes read in the loop: 0 id, 1 display name, 2 path, 3
        // duration, 4 date added.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED
        )

        try {

            onLog?.invoke(TAG, "query try")

            val cursor: Cursor? =
                context.contentResolver.query(
                    queryUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )

            // use closes the cursor on every exit. A count of 0 falls through to return null,
            // while rows that are all filtered out give an empty list.
            cursor?.use {

                if (it.count > 0) {

                    val audioDataList = ArrayList<AudioData>()

                    // DATE_ADDED is stored in seconds and is multiplied by 1000 below; for
                    // example, 12 becomes 12000 ms.
                    while (it.moveToNext()) {

                        val audioId: Long = it.getLong(0)

                        val path = it.getString(2)

                        // A null display name falls back to the last segment of the path.
                        val title = if (!it.isNull(1)) it.getString(1) else File(path).name

                        val contentUri: Uri =
                            ContentUris.withAppendedId(
                                queryUri,
                                audioId
                            )

                        // The missing-file check runs before the storage check. After it, a row is
                        // kept if the primary flag is set and its path contains
                        // externalStorageDir, or the other flag is set and it does not. For
                        // example, with other-only, /storage/ABCD-1234/x.mp3 is kept.
                        if (excludeNonExists && !File(path).exists()) continue

                        // the primary-only volume query on Q+ needs no path filtering
                        if ((isQOrHigher && fromPrimaryStorage && !fromOtherStorage) || (fromPrimaryStorage && path.contains(externalStorageDir) || fromOtherStorage && !path.contains(
                                externalStorageDir
                            ))
                        ) audioDataList.add(
                            AudioData(
                                contentId = audioId,
                                contentUri = contentUri,
                                displayName = title,
                                path = path,
                                durationMs = it.getLong(3),
                                addedTimeMs = it.getLong(4) * 1000
                            )
                        )
                    }

                    onLog?.invoke(TAG, "query list")

                    return audioDataList
                }
            }

        } catch (exception: Exception) {

            // Any failure, including a denied read, is reported through the callback and the
            // method ends with null.
            onLog?.invoke(TAG, "query catch")

            onExceptionAction?.invoke(exception)
        }

        onLog?.invoke(TAG, "query null")

        return null
    }

    /**
     * Matches the DATA column exactly against file.absolutePath across all external volumes on Q
     * and above. It returns the first row that passes the existence check, and null if there are
     * no rows, if every row is skipped, or on error.
     */
    fun queryByFile(context: Context, file: File, excludeNonExists: Boolean = true): AudioData? {

        onLog?.invoke(TAG, "queryByFile")

        var isQOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        val queryUri =  if (isQOrHigher) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }else{
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        val selection =  "${MediaStore.Audio.Media.DATA}=?"

        val selectionArgs = arrayOf(file.absolutePath)

        onLog?.invoke(TAG, "queryByFile selection: $selection")

        onLog?.invoke(TAG, "queryByFile selectionArgs: $selectionArgs")

        val sortOrder: String? = null

        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED
        )

        try {

            onLog?.invoke(TAG, "queryByFile try")

            val cursor: Cursor? =
                context.contentResolver.query(
                    queryUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )

            cursor?.use {

                if (it.count > 0) {

                    var audioData: AudioData? = null

                    while (it.moveToNext()) {

                        val audioId: Long = it.getLong(0)

                        val path = it.getString(2)

                        val title = if (!it.isNull(1)) it.getString(1) else File(path).name

                        val contentUri: Uri =
                            ContentUris.withAppendedId(
                                queryUri,
                                audioId
                            )

                        if (excludeNonExists && !File(path).exists()) continue

                        audioData = AudioData(
                            contentId = audioId,
                            contentUri = contentUri,
                            displayName = title,
                            path = path,
                            durationMs = it.getLong(3),
                            addedTimeMs = it.getLong(4) * 1000
                        )

                        // Only the first accepted row is kept; any further rows for the same path
                        // are ignored.
                        break
                    }

                    onLog?.invoke(TAG, "queryByFile list")

                    return audioData
                }
            }

        } catch (exception: Exception) {

            onLog?.invoke(TAG, "queryByFile catch")

            onExceptionAction?.invoke(exception)
        }

        onLog?.invoke(TAG, "queryByFile null")

        return null
    }

    /**
     * Queries the given URI directly with no selection and keeps that same URI in the result
     * instead of rebuilding it. It reads only the first row, does no file-existence check, and
     * returns null on no rows or error.
     */
    fun queryByUri(context: Context, contentUri: Uri): AudioData? {

        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED
        )

        try {

            onLog?.invoke(TAG, "queryByUri try")

            val cursor: Cursor? =
                context.contentResolver.query(
                    contentUri,
                    projection,
                    null,
                    null,
                    null
                )

            cursor?.use {

                if (it.count > 0) {

                    var audioData: AudioData? = null

                    if (it.moveToNext()) {

                        val audioId: Long = it.getLong(0)

                        val path = it.getString(2)

                        val title = if (!it.isNull(1)) it.getString(1) else File(path).name

                        audioData = AudioData(
                            contentId = audioId,
                            contentUri = contentUri,
                            displayName = title,
                            path = path,
                            durationMs = it.getLong(3),
                            addedTimeMs = it.getLong(4) * 1000
                        )
                    }

                    onLog?.invoke(TAG, "queryByFile list")

                    return audioData
                }
            }

        } catch (exception: Exception) {

            onLog?.invoke(TAG, "queryByFile catch")

            onExceptionAction?.invoke(exception)
        }

        return null
    }

    /**
     * Builds AudioData with null contentId and contentUri, so delete(AudioData) on it removes only
     * the file. File.lastModified gives 0 for a missing file, and a null duration from Storage
     * becomes 0.
     */
    fun dummyAudioDataFromFile(file: File): AudioData {
        return AudioData(
            contentId = null,
            contentUri = null,
            displayName = file.name,
            path = file.absolutePath,
            addedTimeMs = try { file.lastModified() } catch (e: Exception) { null },
            durationMs = Storage.getFileDurationMs(file) ?: 0L
        )
    }

    /**
     * Returns the file behind the new entry, or null if the insert, the write or a close fails.
     * writeAction gets a stream that is closed here after it returns, so it should not close or
     * keep it.
     */
    fun toMedia(
        context: Context,
        newFileName: String, //e.g. MyVoice_95e7cad9-12f7-45ec-b4a0-85ad110731d0.mp3
        relativePath: String = "", //e.g. A/B/C
        environmentDirType: String = Environment.DIRECTORY_MUSIC,
        mimeType: String = "audio/mpeg",
        writeAction: (FileOutputStream) -> Unit
    ): File? {

        onLog?.invoke(TAG, "toMedia")

        try {
            // Set only after writeAction returns normally; it decides between deleting the row and
            // returning a file.
            var success = false

            val isQOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

            val contentResolver = context.contentResolver

            var contentUri: Uri? = null

            val collection =
                if (isQOrHigher)
                    //will create in primary storage
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                else
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            // DATE_ADDED and DATE_MODIFIED take seconds while DATE_TAKEN takes milliseconds; for
            // example, nowMs 12345 gives now 12.
            val nowMs = System.currentTimeMillis()

            val now = nowMs / 1000

            // With the default empty relativePath this ends in a separator, such as .../Music/,
            // which File accepts.
            val filePath =
                "${Environment.getExternalStoragePublicDirectory(environmentDirType).absolutePath}${File.separator}${relativePath}"

            val dir = File(filePath)

            // The result is ignored. Before Q the DATA path below points into this folder, so it
            // is created first.
            dir.mkdirs()

            // An assumed location, replaced after a successful write by the path MediaStore
            // reports for the row when that lookup works.
            var newFile =
                File(dir, newFileName)

            val contentValues = ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, newFileName)
                put(MediaStore.Audio.Media.DISPLAY_NAME, newFileName)
                put(MediaStore.Audio.Media.MIME_TYPE, mimeType)
                put(
                    MediaStore.Audio.Media.DATE_ADDED,
                    now
                )
                put(
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    now
                )
                if (isQOrHigher) {
                    // DATE_TAKEN gets milliseconds, unlike the two seconds columns above.
                    put(
                        MediaStore.Audio.Media.DATE_TAKEN,
                        nowMs
                    )
                    // MediaStore places the file from this path, for example Music/A/B/C; with the
                    // empty default it is Music/.
                    put(
                        MediaStore.Audio.Media.RELATIVE_PATH,
                        "$environmentDirType${File.separator}$relativePath"
                    )
                } else {
                    // Shadows the outer filePath; before Q the full file path goes into DATA.
                    val filePath = newFile.absolutePath

                    onLog?.invoke(TAG, "toMedia newFile: $filePath")

                    put(MediaStore.Audio.Media.DATA, filePath)
                }
            }

            var parcelFile: ParcelFileDescriptor? = null

            var fos: FileOutputStream? = null

            try {
                // A null URI from insert, or a null descriptor, fails at !! inside this try, so
                // success stays false.
                contentUri = contentResolver.insert(
                    collection,
                    contentValues
                )

                parcelFile = contentResolver.openFileDescriptor(contentUri!!, "w")

                fos = FileOutputStream(parcelFile!!.fileDescriptor)

                writeAction.invoke(fos!!)

                success = true

            } catch (exception: Exception) {

                onExceptionAction?.invoke(exception)
                success = false
            }

            // Closes the stream, then the descriptor, whatever the outcome. An exception from
            // close skips the cleanup and reaches the outer catch, which returns null.
            if (fos != null) {
                fos.close()
            }

            if (parcelFile != null) {
                parcelFile.close()
            }

            // A failed write leaves no empty entry behind.
            if (!success) contentUri?.let { contentResolver.delete(it, null, null) }

            if (success) {

                try {
                    // If the lookup fails, the assumed newFile is still scanned and returned.
                    newFile = File(queryByUri(context, contentUri!!)!!.path)
                } catch (e: Exception) {
                    onExceptionAction?.invoke(e)
                }

                Storage.scanFile(context, newFile)

                onLog?.invoke(TAG, "toMedia Q newFile: $newFile")

                return newFile
            }

        } catch (exception: Exception) {
            onExceptionAction?.invoke(exception)
        }
        return null
    }

    /**
     *
     * @param context context
     * @param path Audio path
     * @param onComplete when operation is done
     */
    fun delete(context: Context, path: String, onComplete: ((isSuccess: Boolean) -> Unit)? = null) {

        // Tries the MediaStore row first so the index entry is removed too, and falls back to
        // deleting the bare file.
        onLog?.invoke(TAG, "delete() path: $path")

        var file: File? = null

        try{
            file = File(path)
        }catch (e: Exception){
            onComplete?.invoke(false)
            return
        }

        // Uses the default existence check, so a row whose file is already gone gives null and
        // leads to the file-only branch.
        val audioData = queryByFile(context,file)

        if(audioData != null)
            delete(context, audioData, onComplete)
        else{
            val isDeleted = deleteOnlyFile(file)
            onComplete?.invoke(isDeleted)
        }
    }

    /**
     *
     * @param context context
     * @param audioData audioData object
     * @param onComplete when operation is done
     */
    fun delete(context: Context, audioData: AudioData, onComplete: ((isSuccess: Boolean) -> Unit)? = null) {

        onLog?.invoke(TAG, "delete() audioData: $audioData")


        // Only AudioData from a query carries a URI; data from dummyAudioDataFromFile takes the
        // file branch.
        if(audioData.contentUri != null)
            delete(context, audioData.contentUri!!, onComplete)
        else{
            var file: File? = null

            try{
                file = File(audioData.path)
            }catch (e: Exception){
                onComplete?.invoke(false)
                return
            }

            val isDeleted = deleteOnlyFile(file)
            onComplete?.invoke(isDeleted)
        }
    }

    /**
     *
     * @param context context
     * @param uri uri
     * @param onComplete when operation is done
     */
    fun delete(context: Context, uri: Uri, onComplete: ((isSuccess: Boolean) -> Unit)? = null) {

        onLog?.invoke(TAG, "delete() uri: $uri")

        // Reports true whenever delete returns without throwing, whatever row count it returns.
        try {

            context.contentResolver.delete(uri, null, null)

            onComplete?.invoke(true)

        } catch (securityException: SecurityException) {

            // Only SecurityException is caught, so other exceptions reach the caller. On Q and
            // above a recoverable one carries an intent that asks the user to grant the delete.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                if (securityException is RecoverableSecurityException) {

                    RequestMediaStorePermission.withDeletePermission(
                        context,
                        securityException.userAction.actionIntent.intentSender
                    ) {
                        // The callback's flag tells whether permission was granted; a refusal
                        // reports false without a second try.
                        if(!it){
                            onComplete?.invoke(false)
                            return@withDeletePermission
                        }

                        try {

                            // Repeats the delete once after permission is granted; any failure now
                            // reports false.
                            context.contentResolver.delete(uri, null, null)

                            onComplete?.invoke(true)

                        } catch (e: Exception) {
                            onComplete?.invoke(false)
                        }
                    }

                } else {

                    onComplete?.invoke(false)
                }

            }else{
                onComplete?.invoke(false)
            }
        }
    }

    /**
     * Delegates to Storage so path and AudioData deletes share one file-removal rule.
     */
    fun deleteOnlyFile(file: File): Boolean = Storage.deleteOnlyFile(file)
}
