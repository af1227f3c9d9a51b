/*
 * Shows a screen of code-type checkboxes and hands the chosen filter back to the calling activity
 * as a condition string. onCreate pairs each row view with a checkbox by list position, so tapping
 * anywhere on a row flips its box. OK builds the condition through calculateFilterValue and
 * returns it under "filterValue" with result code 1; Back returns the same code with "back", so
 * the caller must tell that value apart from a real condition. The activity registers with the app
 * session on create and unregisters on destroy.
 */
package app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import app.App
import app.R
import app.databinding.ActivityCodeFilterBinding
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge

class ActivityFilter : ActivityEdgeToEdge() {
  lateinit var binding: ActivityCodeFilterBinding
  /**
   * Parallel to checkBoxes: the row at index i toggles the checkbox at index i, so both lists must
   * be filled in the same order.
   */
  var views: MutableList<View> = mutableListOf()
  var checkBoxes: MutableList<CheckBox> = mutableListOf()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Paired with removeHolder in onDestroy; both sides must stay in place so the session never
    // keeps a finished activity.
    App.Companion.session.addHolder(this)
    binding = ActivityCodeFilterBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setNavBarLightFGAuto()
    setStatusBarLightFGAuto()
    binding.btnBack.onClick {
      onBackPressed()
    }
    // The add order here must match the checkbox order below, or a row would toggle another type's
    // box.
    views.add(binding.favourite)
    views.add(binding.text)
    views.add(binding.website)
    views.add(binding.email)
    views.add(binding.contact)
    views.add(binding.message)
    views.add(binding.telephone)
    views.add(binding.event)
    views.add(binding.application)
    views.add(binding.location)
    views.add(binding.wifi)

    checkBoxes.add(binding.cbFavourite)
    checkBoxes.add(binding.cbText)
    checkBoxes.add(binding.cbWebsite)
    checkBoxes.add(binding.cbEmail)
    checkBoxes.add(binding.cbContact)
    checkBoxes.add(binding.cbMessage)
    checkBoxes.add(binding.cbTelephone)
    checkBoxes.add(binding.cbEvent)
    checkBoxes.add(binding.cbApplication)
    checkBoxes.add(binding.cbLocation)
    checkBoxes.add(binding.cbWifi)
    // Tapping a row toggles the checkbox at the same position
    views.forEachIndexed { index, view ->
      view.onClick {
        val cb = checkBoxes[index]
        cb.isChecked = !cb.isChecked
      }
    }
    binding.btnOk.onClick {
      val filterValue = calculateFilterValue()
      // An empty string means no box is checked, so no result is set and the screen stays open.
      if (filterValue.isEmpty()) {
        Toast.makeText(this, R.string.at_least_on_select_option, Toast.LENGTH_LONG).show()
      } else {
        val intent = Intent()
        intent.putExtra("filterValue", filterValue)
        // The code is 1, not RESULT_OK (-1), so the caller has to test for 1.
        setResult(1, intent)
        finish()
      }
    }
  }

  /**
   * Builds a condition string by joining the checked fragments with " OR ", so Favourite widens
   * the match instead of narrowing it, in parentheses so the caller's tab condition still holds.
   * Favourite plus Wifi gives "( IS_FAVOURITE = '1'  OR  QR_TYPE = 'wifi' )". Returns "" when
   * nothing is checked.
   */
  fun calculateFilterValue(): String {
    val list = mutableListOf<String>()
    // Fragments are added in this fixed order whatever order the boxes were ticked in, so equal
    // selections always give equal strings.
    if (binding.cbFavourite.isChecked)
      list.add(" IS_FAVOURITE = '1' ")
    if (binding.cbText.isChecked)
      list.add(" QR_TYPE = 'text' ")
    if (binding.cbWebsite.isChecked)
      list.add(" QR_TYPE = 'website' ")
    if (binding.cbEmail.isChecked)
      list.add(" QR_TYPE = 'email' ")
    if (binding.cbContact.isChecked)
      list.add(" QR_TYPE = 'contact' ")
    if (binding.cbMessage.isChecked)
      list.add(" QR_TYPE = 'message' ")
    if (binding.cbTelephone.isChecked)
      list.add(" QR_TYPE = 'telephone' ")
    if (binding.cbEvent.isChecked)
      list.add(" QR_TYPE = 'event' ")
    if (binding.cbApplication.isChecked)
      list.add(" QR_TYPE = 'application' ")
    if (binding.cbLocation.isChecked)
      list.add(" QR_TYPE = 'location' ")
    if (binding.cbWifi.isChecked)
      list.add(" QR_TYPE = 'wifi' ")

    if (list.isEmpty()) {
      return ""
    }
    val sb = StringBuilder()
    list.forEachIndexed { index, s ->
      if (index != 0) {
        sb.append(" OR ")
      }
      sb.append(s)
    }

    return "($sb)"
  }

  override fun onBackPressed() {
    val intent = Intent()
    // "back" takes the place of a condition, and finish() is called directly without the default
    // back handling.
    intent.putExtra("filterValue", "back")
    setResult(1, intent)
    finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    App.session.removeHolder(this)
  }
}
