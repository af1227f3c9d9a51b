/*
 * Builds the settings page: it inflates the binding and attaches click handlers that open the
 * paywall, the permissions screen, the privacy page, the licenses dialog, the share, rate and
 * feedback actions, and two pickers for app theme and language. Both pickers run the same way.
 * They refill the shared itemsList through createList, build a DialogSelectValue whose list
 * adapter reads itemsList and a local selected position, and then act on that position when the
 * dialog is applied. Applying a theme recreates the activity. Applying a language starts a fresh
 * ActivityMain and finishes the current one.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.App
import app.DataDialog
import app.FeedbackUtils
import app.R
import app.databinding.FragmentPageSettingsBinding
import app.ui.activity.ActivityMain
import app.ui.activity.ActivityRequiredPermissions
import app.ui.dialog.DialogSelectValue
import app.ui.view.DialogItemView

import com.p.inemu.translates.Locales
import com.p.inemu.ui.UiUtils
import com.p.inemu.ui.fadeIn
import com.p.inemu.ui.onClick
import com.p.inemu.ui_lists.UniversalRecyclerAdapter

import de.psdev.licensesdialog.LicensesDialog

import shared.AppUtils
import shared.onboardPaywall.ui.ActivityOnboardPaywall

class FragmentPageSettings : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPageSettingsBinding
    /**
     * Holds the rows for whichever picker was opened last, because each createList call clears and
     * refills it.
     */
    private val itemsList = mutableListOf<DataDialog>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order here sets the row indices 0, 1 and 2 that the apply action maps to theme
        // states, and it must match the icon order below.
        val listDarkModes: List<String> = listOf(
            getString(R.string.app_theme_system),
            getString(R.string.app_theme_light),
            getString(R.string.app_theme_dark)
        )
        val listDarkModesIcons: List<Int> = listOf(
            R.drawable.ic_smartphone,
            R.drawable.ic_light,
            R.drawable.ic_dark
        )

        // Inflates with the fragment's own layoutInflater and no parent, so the root is returned
        // unattached and the fragment attaches it.
        binding = FragmentPageSettingsBinding.inflate(layoutInflater)
        binding.apply {

            removeads.onClick {
                // activity?.let makes taps while the fragment is detached do nothing, and the
                // handlers below follow the same pattern.
                activity?.let { ActivityOnboardPaywall.showPaywall(it) }
            }

            perms.onClick {
                activity?.let {
                    it.startActivity(
                        Intent(it, ActivityRequiredPermissions::class.java),
                        null
                    )
                }
            }

            privacy.onClick { activity?.let { AppUtils.privacy(it) } }
            licenses.onClick {
                activity?.let {
                    LicensesDialog.Builder(it)
                        .setNotices(R.raw.notices)
                        .build().show()
                }
            }

            version.text = "v3.2.4"


            darkMode.onClick {
                if (activity != null) {
                    val dialog = DialogSelectValue(requireActivity())
                    dialog.setTitle(getString(R.string.app_theme))
                    // Must run before the adapter is built, since the adapter takes itemsList.size
                    // as its item count at construction.
                    createList(listDarkModes, listDarkModesIcons)
                    dialog.binding.recyclerView.layoutManager =
                        LinearLayoutManager(requireContext())
                    dialog.binding.recyclerView.itemAnimator = DefaultItemAnimator()
                    // The selected row starts at the stored state, which is the row's index (0
                    // system, 1 light, 2 dark).
                    var position = UiUtils.getDayNightThemeState(requireContext())
                    // The bind lambda compares each index with the captured position, so a full
                    // rebind moves the check mark to the selected row.
                    dialog.binding.recyclerView.adapter = UniversalRecyclerAdapter(
                        itemsList.size,
                        false,
                        observable = true,
                        { _, parent, _ ->
                            DialogItemView(parent.context)
                        },
                        { _, holder, index ->
                            val view = holder.itemView as DialogItemView
                            val item = itemsList[index]
                            view.binding.ivItem.setImageResource(item.icon)
                            view.binding.tvItem.text = item.text
                            view.binding.rbItem.isChecked = index == position
                            // Only the last row gets vTheme set to INVISIBLE.
                            if (index == itemsList.size - 1) {
                                view.binding.vTheme.visibility = View.INVISIBLE
                            }

                            view.binding.rbItem.setOnClickListener {
                                // Tapping a row stores its index and rebinds every row. For
                                // example, with position 0, tapping index 2 sets position to 2,
                                // and rebinding unchecks row 0 and checks row 2.
                                position = index
                                dialog.binding.recyclerView.adapter?.notifyDataSetChanged()
                            }
                        }
                    )

                    dialog.setOnApplyAction {
                        // Positions follow listDarkModes (system, light, dark), and the value
                        // passed is UiUtils' state: 1 light, 2 dark, anything else 0 (system).
                        when (position) {
                            1 -> UiUtils.setDayNightThemeState(
                                requireActivity(),
                                1
                            )

                            2 -> UiUtils.setDayNightThemeState(
                                requireActivity(),
                                2
                            )

                            else -> UiUtils.setDayNightThemeState(
                                requireActivity(),
                                0
                            )
                        }
                        // The dialog is dismissed before recreate, so the new theme is applied to
                        // a rebuilt activity.
                        dialog.tryDismiss()
                        requireActivity().recreate()
                    }
                    dialog.tryShow(requireActivity())
                }
            }

            language.onClick {
                if (activity != null) {
                    val dialog = DialogSelectValue(requireActivity())
                    val listLang: List<String> =
                        Locales.localesList.map { it.originalName ?: "" }
                    dialog.setTitle(Locales.getString(requireActivity(), R.string.language))
                    // Passing no icon list fills every icon with 0, and the bind step below uses 0
                    // to hide the icon.
                    createList(listLang)
                    dialog.binding.recyclerView.layoutManager =
                        LinearLayoutManager(requireContext())
                    dialog.binding.recyclerView.itemAnimator = DefaultItemAnimator()
                    // The current locale's row starts selected.
                    var position = Locales.localesList.indexOfFirst { it.code == Locales.getCurrentLocaleCode() }.coerceAtLeast(0)
                    dialog.binding.recyclerView.adapter = UniversalRecyclerAdapter(
                        itemsList.size,
                        false,
                        observable = true,
                        { _, parent, _ ->
                            DialogItemView(parent.context)
                        },
                        { _, holder, index ->
                            val view = holder.itemView as DialogItemView
                            val item = itemsList[index]
                            view.binding.ivItem.setImageResource(item.icon)
                            view.binding.tvItem.text = item.text
                            view.binding.rbItem.isChecked = index == position
                            view.binding.rbItem.setOnClickListener {
                                position = index
                                dialog.binding.recyclerView.adapter?.notifyDataSetChanged()
                            }
                            if (item.icon == 0) {
                                view.binding.ivItem.visibility = View.GONE
                            }
                            // Unlike the theme picker, this sets vTheme both ways, so a reused row
                            // view gets its state back.
                            view.binding.vTheme.visibility = if (index == listLang.size - 1) View.INVISIBLE else View.VISIBLE
                        }
                    )
                    dialog.setOnApplyAction {
                        if (activity != null) {
                            // The position indexes localesList directly, which works because
                            // listLang was mapped from localesList in the same order.
                            Locales.setCurrentLocale(Locales.localesList[position])
                            val context = requireActivity()
                            val options = requireActivity().fadeIn()
                            val settings =
                                Intent(context, ActivityMain::class.java).apply {
                                    // The new ActivityMain receives currentTab = 3 in its extras.
                                    putExtras(Bundle().apply { putInt("currentTab", 3) })
                                }
                            context.startActivity(settings, options)
                            // The finish is posted to the main looper, so it runs after this click
                            // handler returns and after the new activity has been started.
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                requireActivity().finish()
                            }
                        }
                        // The dialog is dismissed after the locale switch whether or not the
                        // fragment was still attached.
                        dialog.tryDismiss()
                    }
                    dialog.tryShow(requireActivity())
                }
            }

            llShareApp.onClick {
                // Sharing is skipped when the fragment has no context.
                if (context != null) {
                    AppUtils.shareApp(requireContext())
                }
            }

            llRateApp.onClick {
                if (activity != null) {
                    // If inst or rate is null, the safe calls make this show nothing.
                    App.session.inst?.rate?.showRateImmediate(requireActivity())
                }
            }
            llGiveFeedBack.onClick {
                if (activity != null) {
                    FeedbackUtils.showFeedback(requireActivity())
                }
            }
        }
        return binding.root
    }

    /**
     * Turns parallel label and icon lists into itemsList rows. listIcons must be at least as long
     * as listString, or listIcons[i] throws. For example, three labels with the default icons give
     * three rows with icon 0.
     */
    private fun createList(
        listString: List<String>,
        listIcons: List<Int> = List(listString.size) { 0 }
    ) {
        // Clearing first keeps rows from a previous picker out of the new one.
        itemsList.clear()
        for (i in listString.indices) {
            itemsList.add(DataDialog(listIcons[i], listString[i]))
        }
    }
}
