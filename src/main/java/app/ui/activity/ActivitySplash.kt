/*
 * Splash screen whose work lives in ActivitySplashViewModel, which outlives configuration
 * recreation, while the activity shows a progress bar filling from 0 to 1 over 5000 ms. It tracks
 * foreground state in onStart and onStop and hands new intents to the view model. It calls
 * viewModel.cancel() on any stop or destroy that is not a configuration change. cancelled() hides
 * the logo and ends the task when adShowed is false.
 */
package app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import app.App
import app.databinding.SplashBinding
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge

class ActivitySplash : ActivityEdgeToEdge() {

    /**
     * Starts true so it reads as foreground before the first onStart.
     */
    var isForeground = true

    lateinit var binding: SplashBinding

    private var handler: Handler? = null
    val viewModel: ActivitySplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.session.addHolder(this, true)

        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        handler = Handler(Looper.getMainLooper())
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The flag is kept in the view model, so a recreated activity hides the logo again.
        if (viewModel.isLogoHided) {
            hideLogo()
        }
        viewModel.onCreate(this)
        // The duration is set first, then progress jumps to 0 and animates to 1.
        binding.progressBar.setSmoothDuration(5000L)
        binding.progressBar.setProgressImmediate(0f)
        binding.progressBar.progress = 1f
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.newIntent = intent
    }

    override fun onStart() {
        super.onStart()
        isForeground = true
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
        // onDestroy cancels as well, so cancel() may run twice. A recreation for a configuration
        // change (such as the stored night mode) is not the user leaving.
        if (!isChangingConfigurations) viewModel.cancel()
    }

    fun cancelled() {
        hideLogo()
        // Closes the whole task only when adShowed equals false.
        if (viewModel.adShowed == false) {
            finishAffinity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
        if (!isChangingConfigurations) viewModel.cancel()
    }

    fun hideLogo() {
    }

    fun startOldSplashAnim() {
    }

}
