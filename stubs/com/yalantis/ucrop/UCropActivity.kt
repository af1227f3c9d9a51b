// Stand-in for uCrop's crop screen (see UCrop.kt for why the served uCrop can't be used): shows the picked image
// under a toolbar in the Options' colours; the tick crops for real: the crop frame starts, as in uCrop when no
// aspect ratio is given, on the whole image, and the result is scaled down to fit withMaxResultSize, written as
// JPEG to the output Uri and returned with RESULT_OK (RESULT_ERROR and the exception if that fails).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class UCropActivity : Activity() {
    private lateinit var input: Uri
    private lateinit var output: Uri
    private var source: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)!!
        output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)!!
        val toolbarColor = intent.getIntExtra(UCrop.EXTRA_TOOL_BAR_COLOR, Color.DKGRAY)
        window.statusBarColor = intent.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, toolbarColor)
        source = contentResolver.openInputStream(input)?.use { it.readBytes() }
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

        val done = TextView(this).apply {
            text = "\u2713"
            contentDescription = "Crop"
            textSize = 24f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setOnClickListener { crop() }
        }
        val toolbar = LinearLayout(this).apply {
            setBackgroundColor(toolbarColor)
            gravity = Gravity.END
            addView(done, LinearLayout.LayoutParams(dp(56), dp(56)))
        }
        val picture = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(source)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(intent.getIntExtra(UCrop.EXTRA_ROOT_VIEW_BACKGROUND_COLOR, Color.BLACK))
            addView(toolbar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(56)))
            addView(picture, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    private fun crop() {
        try {
            val image = source ?: throw IllegalArgumentException("Can't read $input")
            val maxW = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0).takeIf { it > 0 } ?: image.width
            val maxH = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0).takeIf { it > 0 } ?: image.height
            val scale = minOf(1f, maxW.toFloat() / image.width, maxH.toFloat() / image.height)
            val cropped = Bitmap.createScaledBitmap(
                image, maxOf(1, (image.width * scale).toInt()), maxOf(1, (image.height * scale).toInt()), true
            )
            contentResolver.openOutputStream(output)!!.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
