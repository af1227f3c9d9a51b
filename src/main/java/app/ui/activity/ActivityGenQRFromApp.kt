/*
 * Lists the device's installed packages and turns the tapped one into a store-link QR code.
 * onCreate builds the adapter, reads an optional "dbDataId" extra and starts a background load
 * while a cancelable progress dialog is shown. Cancelling the dialog stops the load and closes the
 * screen. A tap sets selectedApp; if validate passes, generate runs inside the ad callback, saves
 * the link through QRUtils and opens ActivityQRCode. The activity registers with App.session in
 * onCreate and unregisters in onDestroy.
 */
package app.ui.activity

import android.app.ProgressDialog
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityApplicationQrBinding
import app.old.Global.GlobalMethods
import app.old.Model.InstalledApps
import app.ui.view.InstalledAppItemView
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import com.p.inemu.ui_lists.UniversalRecyclerAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.ads.Ads

class ActivityGenQRFromApp : ActivityEdgeToEdge() {

    lateinit var binding: ActivityApplicationQrBinding
    var apps: List<InstalledApps> = emptyList()
    var selectedApp: InstalledApps? = null

    var adapter: UniversalRecyclerAdapter? = null
    /**
     * Record id taken from the "dbDataId" extra; generate passes it to QRUtils.barcodeToDB and
     * then replaces it with the id that call returns.
     */
    var dbDataId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.session.addHolder(this)
        binding = ActivityApplicationQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        binding.btnBack.onClick {
            finish()
        }
        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this, getString(R.string.helpApplication))
        }

        // The item count starts at 0, so nothing is bound before apps is filled. Each view gets
        // its click handler once when created, and binding only swaps in apps[position].
        adapter = UniversalRecyclerAdapter(
            0,
            false,
            true,
            { parent, _ ->
                val v = InstalledAppItemView(parent.context)
                // selectedApp is read from the view's data at tap time, so a recycled view selects
                // the app it currently shows.
                v.onClick = {
                    selectedApp = v.data
                    if (validate()) {
                        Ads.tryShowRepeatable(this@ActivityGenQRFromApp) {
                            generate()
                        }
                    }
                }
                v
            },
            { holder, position ->
                val v = holder.itemView as InstalledAppItemView
                v.data = apps[position]
            }
        )
        binding.installAppRecyclerView.adapter = adapter

        // If there are no extras, or no "dbDataId" key, dbDataId stays null.
        intent.extras?.let {
            if (it.containsKey("dbDataId")) {
                this.dbDataId = it.getLong("dbDataId")
            }
        }

        val pd = ProgressDialog(this)
        pd.setCancelable(true)
        pd.setMessage(getString(R.string.loading))
        pd.show()

        // Loads the app list off the main thread; the adapter count is set only on Main once the
        // list is ready, so binding never reads past apps. The load ends with the activity.
        val job = lifecycleScope.launch(Dispatchers.IO) {
            apps = getInstalledApps()
            withContext(Dispatchers.Main) {
                Log.e("ActivityGenQRFromApp", apps.size.toString())
                adapter?.apply {
                    setItemsCount(apps.size)
                    notifyDataSetChanged()
                }
                if (pd.isShowing) {
                    pd.dismiss()
                }
            }

        }

        // The listener is attached after launch because it needs the job reference to cancel the
        // load.
        pd.setOnCancelListener {
            job.cancel()
            finish()
        }

    }

    fun getInstalledApps(): MutableList<InstalledApps> {
        val res = mutableListOf<InstalledApps>()
        val packs = packageManager.getInstalledPackages(0)
        for (i in packs.indices) {
            // Null entries in the package list, and packages without application info, are skipped.
            val p = packs[i] ?: continue
            val info = p.applicationInfo ?: continue
            // skip system apps
            if ((info.flags and ApplicationInfo.FLAG_SYSTEM) == 1) continue

            val appName = info.loadLabel(packageManager).toString()
            val icon = info.loadIcon(packageManager)
            res.add(InstalledApps(appName, p.packageName, icon))
        }
        return res
    }

    fun validate(): Boolean {
        return selectedApp != null
    }

    fun generate() {
        selectedApp?.let {
            val barcode_data = "market://details?id=" + it.packageName
            this.dbDataId =
                QRUtils.barcodeToDB(this, barcode_data, "application", false, dbDataId)
            ActivityQRCode.show(this, dbDataId)
            // Finishing after starting the QR screen means Back from there skips this list.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
    }

}
