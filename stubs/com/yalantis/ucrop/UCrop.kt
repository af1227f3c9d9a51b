// Stand-in for uCrop (com.yalantis.ucrop): the served 2.2.0 is built on the old support library, whose resources
// aapt can't link beside AndroidX ("Attribute ... already defined with incompatible format") and whose start()
// takes no AndroidX Fragment. UCrop builds the request; UCropActivity (this folder) does the crop for real.
// Only the members the app calls.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withMaxResultSize(width: Int, height: Int) = apply {
        extras.putInt(EXTRA_MAX_SIZE_X, width)
        extras.putInt(EXTRA_MAX_SIZE_Y, height)
    }

    fun withOptions(options: Options) = apply { extras.putAll(options.bundle) }

    /** Starts UCropActivity; its result comes to the fragment's onActivityResult under REQUEST_CROP. */
    fun start(context: Context, fragment: Fragment) {
        fragment.startActivityForResult(Intent(context, UCropActivity::class.java).putExtras(extras), REQUEST_CROP)
    }

    class Options {
        internal val bundle = Bundle()

        fun setToolbarColor(color: Int) = bundle.putInt(EXTRA_TOOL_BAR_COLOR, color)
        fun setStatusBarColor(color: Int) = bundle.putInt(EXTRA_STATUS_BAR_COLOR, color)
        fun setRootViewBackgroundColor(color: Int) = bundle.putInt(EXTRA_ROOT_VIEW_BACKGROUND_COLOR, color)
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        internal const val EXTRA_INPUT_URI = "ucrop.input"
        internal const val EXTRA_OUTPUT_URI = "ucrop.output"
        internal const val EXTRA_ERROR = "ucrop.error"
        internal const val EXTRA_MAX_SIZE_X = "ucrop.maxWidth"
        internal const val EXTRA_MAX_SIZE_Y = "ucrop.maxHeight"
        internal const val EXTRA_TOOL_BAR_COLOR = "ucrop.toolbarColor"
        internal const val EXTRA_STATUS_BAR_COLOR = "ucrop.statusBarColor"
        internal const val EXTRA_ROOT_VIEW_BACKGROUND_COLOR = "ucrop.rootViewBackgroundColor"

        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        /** The cropped image's Uri from a RESULT_OK result. */
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
