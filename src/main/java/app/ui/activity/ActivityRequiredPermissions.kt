/*
 * Screen whose only action is a back button that finishes it; it is registered with App.session as
 * a holder from onCreate until onDestroy.
 */
package app.ui.activity

import android.os.Bundle
import app.App
import app.databinding.ActivityRequiredPermissionsBinding
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge

class ActivityRequiredPermissions : ActivityEdgeToEdge() {

    lateinit var binding: ActivityRequiredPermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.session.addHolder(this)
        // The binding must be inflated before btnBack is used below.
        binding = ActivityRequiredPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()

        binding.btnBack.onClick {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes what onCreate added, keeping addHolder and removeHolder paired.
        App.session.removeHolder(this)
    }

}
