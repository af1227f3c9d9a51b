/*
 * Row that shows one installed app: assigning data or calling updateView copies its icon, name and
 * package name into the layout, and taps on the clickable area are forwarded to onClick.
 */
package app.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.InstallAppListItemBinding
import app.old.Model.InstalledApps
import com.p.inemu.ui.onClick

class InstalledAppItemView(context: Context) : FrameLayout(context) {

    /**
     * Each assignment refreshes icon, name and package name together.
     */
    var data: InstalledApps? = null
        set(value) {
            field = value
            updateView()
        }
    val binding = InstallAppListItemBinding.inflate(LayoutInflater.from(context), this, true)

    var onClick : (() -> Unit)? = null

    init {
        binding.clickable.onClick {
            onClick?.invoke()
        }
        updateView()
    }

    fun updateView(){
        // With null data nothing is cleared, so the previous item's values stay on screen.
        if (data != null){
            binding.appIcon.setImageDrawable(data!!.getAppIcon())
            binding.appName.text = data!!.getAppName()
            binding.versionName.text = data!!.getPackageName()
        }
    }
}
