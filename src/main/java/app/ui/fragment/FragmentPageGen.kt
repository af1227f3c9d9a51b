/*
 * Shows a list of QR code types and opens the matching generator screen when a row is tapped.
 * onCreateView clears itemsList, fills it through createList, and only then builds the adapter,
 * because the adapter takes the row count from the list at that moment. Each bound row reads its
 * QRMenu by position. A row tap may first show an ad through Ads.tryShowRepeatable, and the screen
 * is launched from that callback. The info button shows the row's help text through
 * GlobalMethods.QrInfo.
 */
package app.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.FragmentPageGenBinding
import app.old.Global.GlobalMethods
import app.old.Model.QRMenu
import app.ui.activity.ActivityGenQRFromApp
import app.ui.activity.ActivityGenQRFromContact
import app.ui.activity.ActivityGenQRFromEmail
import app.ui.activity.ActivityGenQRFromEvent
import app.ui.activity.ActivityGenQRFromLocation
import app.ui.activity.ActivityGenQRFromMessage
import app.ui.activity.ActivityGenQRFromTelephone
import app.ui.activity.ActivityGenQRFromText
import app.ui.activity.ActivityGenQRFromWebsite
import app.ui.activity.ActivityGenQRFromWifi
import app.ui.view.GenQrListItemView
import com.p.inemu.ui.onClick
import com.p.inemu.ui_lists.UniversalRecyclerAdapter
import shared.ads.Ads
import java.util.ArrayList
import java.util.Locale

class FragmentPageGen : Fragment() {
    /**
     * Assigned anew on every onCreateView, so it always refers to the current view. Reading it
     * before the first onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPageGenBinding

    //QR Type
    private val itemsList: MutableList<QRMenu> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPageGenBinding.inflate(layoutInflater)
        // requireContext throws IllegalStateException if the fragment is not attached. This local
        // name hides the Fragment's own activity property inside the lambdas below, which is why
        // the click handler qualifies it with this@FragmentPageGen.
        val activity = requireContext()
        // Fills itemsList with one entry per QR type. The order of the add calls sets the row
        // order, and bind positions index straight into this list. It is emptied first, as a view
        // recreated on the same fragment runs this again.
        itemsList.clear()
        createList(activity)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // size is passed as a plain Int, 10 after createList. Entries added to itemsList after
        // this point are not counted by the adapter.
        binding.recyclerView.adapter = UniversalRecyclerAdapter(
            size = itemsList.size,
            removeAnimation = true,
            getViewHolder = { parent, _ ->
                GenQrListItemView(parent.context)
            },
            bindViewHolder = { holder, position ->
                val view = holder.itemView as GenQrListItemView
                val menu = itemsList[position]

                view.binding.apply {
                    qrTypeTitle.text = menu.title
                    qrTypeDescription.text = menu.description
                    qrTypeImage.setImageResource(menu.resId)
                    // The listener is set again on every bind, so a recycled row launches the menu
                    // entry it was last bound to. The null check keeps requireActivity from
                    // throwing when a tap arrives after the fragment has detached.
                    layoutScanDetail.onClick {
                        if (this@FragmentPageGen.activity != null) {
                            Ads.tryShowRepeatable(requireActivity()) {
                                // The launch sits inside the Ads callback, so when the screen
                                // opens, and whether it opens at all, is decided by
                                // Ads.tryShowRepeatable.
                                startActivity(Intent(requireContext(), menu.cls))
                            }
                        }
                    }
                    btnInfo.onClick {
                        // The null check on context keeps requireContext from throwing once the
                        // fragment has detached. The let value itself is not used.
                        context?.let {
                            GlobalMethods.QrInfo(requireContext(), menu.infoText)
                        }
                    }
                }
            })
        return binding.root
    }


    /**
     * Appends one QRMenu per type, always in the same order: text, website, email, contact,
     * message, telephone, event, application, location, wifi. Each entry holds the uppercased
     * title, the description, the icon, the target activity class and the help text. Nothing is
     * cleared here, so calling it twice without clearing gives 20 rows.
     */
    fun createList(context: Context) {
        var key = context.getString(R.string.text)
        var description = context.getString(R.string.createText)
        val help = context.getString(R.string.helpText)
        // Locale.ROOT keeps casing independent of the device locale. For example, "i" becomes "I"
        // even under a Turkish locale.
        val uppercase = key.uppercase(Locale.ROOT)
        itemsList.add(
            QRMenu(
                uppercase,
                description,
                R.drawable.ic_text,
                ActivityGenQRFromText::class.java,
                help
            )
        )
        //QR from Website
        key = resources.getString(R.string.website)
        // From here on, the strings come from the fragment's resources rather than the context
        // parameter. That works only while the fragment is attached, which holds when this runs
        // from onCreateView.
        description = resources.getString(R.string.createWebsite)
        val helpWebsite = resources.getString(R.string.helpWeb)
        // Kotlin's uppercase() with no argument is also locale-invariant, so these titles are
        // cased the same way as the first one.
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_website,
                ActivityGenQRFromWebsite::class.java,
                helpWebsite
            )
        )
        //QR from Email
        key = resources.getString(R.string.email)
        description = resources.getString(R.string.createEmail)
        val helpEmail = resources.getString(R.string.helpEmail)
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_email,
                ActivityGenQRFromEmail::class.java,
                helpEmail
            )
        )
        //QR from Contact
        key = resources.getString(R.string.contact)
        description = resources.getString(R.string.createContact)
        val helpContact = resources.getString(R.string.helpContact)
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_contact,
                ActivityGenQRFromContact::class.java,
                helpContact
            )
        )
        //QR from Message
        key = resources.getString(R.string.message)
        description = resources.getString(R.string.createMessage)
        val helpMessage = resources.getString(R.string.helpMessage)
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_message,
                ActivityGenQRFromMessage::class.java,
                helpMessage
            )
        )
        //QR from Telephone
        key = resources.getString(R.string.telephone)
        description = resources.getString(R.string.createTelephone)
        val helpTel = resources.getString(R.string.helpTelephone)
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_telephone,
                ActivityGenQRFromTelephone::class.java,
                helpTel
            )
        )
        //QR from Event
        key = resources.getString(R.string.event)
        description = resources.getString(R.string.createEvent)
        val helpEvent = resources.getString(R.string.helpEvent)
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_event,
                ActivityGenQRFromEvent::class.java,
                helpEvent
            )
        )
        //QR from Application
        key = resources.getString(R.string.application)
        description = resources.getString(R.string.createApplication)
        val helpApplication = resources.getString(R.string.helpApplication)
        // The infoText passed last is what the row's info button shows through
        // GlobalMethods.QrInfo.
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_app,
                ActivityGenQRFromApp::class.java,
                helpApplication
            )
        )
        //QR from Location
        key = resources.getString(R.string.location)
        description = resources.getString(R.string.createLocation)
        val helpLocation = resources.getString(R.string.helpLocation)
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_location,
                ActivityGenQRFromLocation::class.java,
                helpLocation
            )
        )
        //QR from Wifi

        key = resources.getString(R.string.wifi)
        description = resources.getString(R.string.createWifi)
        val helpWifi = resources.getString(R.string.helpWifi)
        // Wifi is added last, so it is the last row. A new type needs only another add here,
        // because the adapter reads the size after createList returns.
        itemsList.add(
            QRMenu(
                key.uppercase(),
                description,
                R.drawable.ic_wifi,
                ActivityGenQRFromWifi::class.java,
                helpWifi
            )
        )


    }

}
