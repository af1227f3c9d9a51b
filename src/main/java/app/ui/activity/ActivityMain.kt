/*
 * Main screen with four bottom tabs, each swapping a page fragment into fragment_container.
 * currentTab is the shared state: toTab sets it, updateTabView colors the tab bar from it, and
 * onSaveInstanceState stores it so onCreate can restore it. Tab taps go through
 * Ads.tryShowRepeatable, and the tab switch runs in its callback. onStart and onStop track
 * isForeground, which the rate-timer callback checks before showing the rate prompt.
 */
package app.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.App
import app.AppRate
import app.AppSession
import app.R
import app.databinding.ActivityMainBinding
import app.ui.fragment.FragmentPageGen
import app.ui.fragment.FragmentPageHistory
import app.ui.fragment.FragmentPageScan
import app.ui.fragment.FragmentPageSettings
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFG
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import shared.ads.Ads

class ActivityMain : ActivityEdgeToEdge() {
    lateinit var binding: ActivityMainBinding
    /**
     * True only between onStart and onStop; the onRateTimeDone callback reads it.
     */
    var isForeground = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.session.addHolder(this)
        // The session is counted by now, so from the second one the "second" paywall shows once, over main.
        AppSession.tryShowPaywallSecond(this)
        AppRate.tryBegin()
        binding = ActivityMainBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        this.setNavBarLightFGAuto()
        this.setStatusBarLightFG()


        binding.nav1.onClick { Ads.tryShowRepeatable(this) { toTab(0) } }
        binding.nav2.onClick { Ads.tryShowRepeatable(this) { toTab(1) } }
        binding.nav3.onClick { Ads.tryShowRepeatable(this) { toTab(2) } }
        binding.nav4.onClick { Ads.tryShowRepeatable(this) { toTab(3) } }



        // Takes the saved state first, then the intent extra, then 0. A fresh instance has
        // currentTab -1, so this call always shows a page.
        toTab(
            savedInstanceState?.getInt("currentTab") ?:
            intent?.extras?.getInt("currentTab")?:
            0)
    }

    /**
     * -1 means no page is shown yet. For example, the first toTab(0) passes the guard because -1
     * differs from 0.
     */
    var currentTab = -1
    fun toTab(tab: Int)
    {
        // Tapping the current tab again creates no new fragment and does no recoloring.
        if(currentTab == tab) return
        currentTab = tab
        // A value outside 0..3 is still stored but shows no fragment, and updateTabView then
        // leaves every tab in the normal color.
        when(tab)
        {
            0-> showFragment(FragmentPageScan())
            1-> showFragment(FragmentPageGen())
            2-> showFragment(FragmentPageHistory())
            3-> showFragment(FragmentPageSettings())
        }
        updateTabView()
    }
    /**
     * Resets all four tabs to tabFg, then gives only the currentTab entry tabFgSelected.
     */
    fun updateTabView()
    {
        val colorBtn = resources.getColor(R.color.tabFg)
        val colorBtnSelected = resources.getColor(R.color.tabFgSelected)

        val imgColor  = ColorStateList.valueOf(colorBtn)
        val imgColorSelected  = ColorStateList.valueOf(colorBtnSelected)

        binding.nav1Img.imageTintList = imgColor
        binding.nav2Img.imageTintList = imgColor
        binding.nav3Img.imageTintList = imgColor
        binding.nav4Img.imageTintList = imgColor

        binding.nav1Text.setTextColor(colorBtn)
        binding.nav2Text.setTextColor(colorBtn)
        binding.nav3Text.setTextColor(colorBtn)
        binding.nav4Text.setTextColor(colorBtn)


        when(currentTab)
        {
            0 ->
            {
                binding.nav1Img.imageTintList = imgColorSelected
                binding.nav1Text.setTextColor(colorBtnSelected)
            }
            1 ->
            {
                binding.nav2Img.imageTintList = imgColorSelected
                binding.nav2Text.setTextColor(colorBtnSelected)
            }
            2 ->
            {
                binding.nav3Img.imageTintList = imgColorSelected
                binding.nav3Text.setTextColor(colorBtnSelected)
            }
            3 ->
            {
                binding.nav4Img.imageTintList = imgColorSelected
                binding.nav4Text.setTextColor(colorBtnSelected)
            }
        }


    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate on recreation.
        outState.putInt("currentTab",currentTab)
    }

    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Entries go on the back stack, but onBackPressed finishes the activity instead of popping
        // them.
        transaction.addToBackStack(null)
        transaction.commit()
    }
    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // Back closes the whole screen without calling super.
        finish()
    }

    override fun onStart() {
        super.onStart()
        isForeground = true
        // The prompt is tried on every start. The callback is set again here and checks
        // isForeground and the finishing state because the timer can fire while the screen is
        // hidden. If inst or rate is null, nothing happens.
        App.session.inst?.rate?.tryShowRate(this)
        App.session.inst?.rate?.onRateTimeDone = {
            if(isForeground && !isDestroyed && !isFinishing)
            {
                App.session.inst?.rate?.tryShowRate(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the addHolder call made in onCreate.
        App.session.removeHolder(this)
    }
}
