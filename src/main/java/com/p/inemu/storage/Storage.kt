/*
 * Groups file helpers: reading a media file's duration, asking the media scanner to index a file,
 * stripping a file name's extension, copying a file into a stream with periodic progress reports,
 * and deleting a file. Exceptions from the copy and the delete go to the shared onExceptionAction
 * hook. The copy shares a running byte count with a background timer task, which reads it to
 * report progress.
 */
package com.p.inemu.storage

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

object Storage {
    var onLog: ((String, String) -> Unit)? = null
    /**
     * Gets IOExceptions from fileToStreamWithProgress and any exception from deleteOnlyFile; while
     * null, those errors are dropped.
     */
    var onExceptionAction: ((e: Exception) -> Unit)? = null

    // Periodically reports the fraction of bytes copied so far
    private class ProgressTask(
        val onProgressAction: (Float) -> Unit,
        val byteCount: Ref.LongRef,
        val totalByteCount: Long
    ) : TimerTask() {
        override fun run() {
            // Fraction of the file copied so far, e.g. 2048 of 8192 bytes gives 0.25.
            // An empty file counts as 1 byte, so it reports 0 rather than NaN.
            val progress = (byteCount.element.toFloat() / totalByteCount.coerceAtLeast(1).toFloat())
            onProgressAction(progress)
        }

    }

    /**
     * Returns null when the file can't be opened, has no duration tag, or the tag isn't a whole
     * number.
     */
    fun getFileDurationMs(file: File): Long? {
        var result: Long? = null

        val retriever = MediaMetadataRetriever()
        try{
            retriever.setDataSource(file.absolutePath)

            result = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch(e: Exception){
            result = null
        } finally {
            retriever.release()
        }

        return result
    }

    fun scanFile(context: Context, file: File?) {
        MediaScannerConnection.scanFile(context,
            arrayOf<String?>(file?.absolutePath), null
        ) { path, uri ->
            Log.i("LegacyStorage", "Scanned $path:")
            Log.i("LegacyStorage", "-> uri=$uri")
        }
    }

    fun getFileNameWithoutExtension(fileName: String): String{
        var result = fileName
        // The last dot decides, e.g. "a.tar.gz" gives "a.tar", ".bashrc" gives "", and "readme" is
        // returned unchanged.
        val lastPointPosition = fileName.lastIndexOf('.')

        if(lastPointPosition != -1){
            result = if(lastPointPosition != 0)
                fileName.substring(0, lastPointPosition)
            else
                ""
        }

        return result
    }

    fun fileToStreamWithProgress(file: File, outputStream: FileOutputStream, updatePeriodMs: Long = 1000, bufferSize: Int = 4096,
                                 onProgressAction: (Float) -> Unit){
        val inputStream = FileInputStream(file)
        val totalByteCount = file.length()
        // Holds the running total of copied bytes, shared with ProgressTask on the timer thread.
        val byteCount = Ref.LongRef()
        val buffer = ByteArray(bufferSize)
        var bytesRead: Int

        val progressTimer = Timer()
        // A delay of 0 sends the first report at once, then one every updatePeriodMs.
        progressTimer.schedule(
            ProgressTask(onProgressAction, byteCount, totalByteCount),
            0, updatePeriodMs
        )

        try{
            while (true){
                bytesRead = inputStream.read(buffer)
                if(bytesRead == -1) break

                byteCount.element += bytesRead
                outputStream.write(buffer, 0, bytesRead)
            }

            onProgressAction(1.0f)
        } catch (e: IOException){
            // The output stream is left open either way; closing it is the caller's job.
            onProgressAction(0f)
            onExceptionAction?.invoke(e)
        }

        inputStream.close()
        progressTimer.cancel()
    }

    fun deleteOnlyFile(file: File): Boolean{
        if(file.exists()){
            try{
                // The result of delete is ignored; whether the file still exists afterwards
                // decides the return value.
                file.delete()
            } catch(e: Exception){
                onExceptionAction?.invoke(e)
            }

            return !file.exists()
        }
        else{
            return true
        }
    }

}
