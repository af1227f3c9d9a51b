/*
 * Writes a file into a filesystem directory through a caller-supplied stream action and lists a
 * directory's entries; any exception during the write goes to Storage.onExceptionAction and
 * becomes a null result.
 */
package com.p.inemu.storage

import android.content.Context
import java.io.File
import java.io.FileOutputStream

object LegacyStorage {

    val TAG = "LegacyStorage"

    /**
     * Returns an empty list when the path does not exist, when listFiles returns null, or when the
     * directory has no entries.
     */
    fun getFiles(path: String): List<File> = File(path).let {
        if(it.exists()) {
            it.listFiles()?.takeIf { it.isNotEmpty() }?.asList() ?: listOf()
        } else listOf()
    }

    fun toMedia(context: Context, newFileName: String,  path: String, writeAction: (FileOutputStream) -> Unit): File? {
        var newFile: File? = null
        try {
            val pathFile = File(path)
            pathFile.mkdirs()
            newFile = File(pathFile, newFileName)
            Storage.onLog?.invoke(TAG, newFile.absolutePath)

            // Any existing file of that name is deleted, so writeAction always writes into a
            // freshly created file.
            if(newFile.exists()) newFile.delete()
            newFile.createNewFile()
            FileOutputStream(newFile).use { writeStream -> writeAction.invoke(writeStream) }
            Storage.scanFile(context, newFile)
        } catch (e: Exception) {
            Storage.onExceptionAction?.invoke(e)
            newFile = null
        }

        return newFile
    }

}
