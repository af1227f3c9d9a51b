// Stand-in for QRGen's Android module (net.glxn.qrgen:android, not served here): only the builder calls
// the app makes. The encoding is done by zxing core (served); the result is drawn into an android Bitmap.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

class QRCode private constructor(private val text: String) {
    private var width = 125
    private var height = 125
    private val hints = HashMap<EncodeHintType, Any>()

    fun withSize(width: Int, height: Int): QRCode {
        this.width = width
        this.height = height
        return this
    }

    fun withCharset(charset: String): QRCode {
        hints[EncodeHintType.CHARACTER_SET] = charset
        return this
    }

    /** Black modules on white, one pixel per matrix cell; zxing scales the code to the requested size. */
    fun bitmap(): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        fun from(text: String): QRCode = QRCode(text)
    }
}
