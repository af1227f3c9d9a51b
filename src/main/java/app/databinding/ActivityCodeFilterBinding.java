package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.ClickableLinearView;
import com.p.inemu.ui.ClickableView;
import com.p.inemu.ui.Inset;

/**
 * Binding class for the "activity_code_filter" layout.
 */
public final class ActivityCodeFilterBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final Inset rootView;

  /**
   * The ClickableView for the "Application" filter.
   */
  @NonNull
  public final ClickableView application;

  /**
   * The ImageView representing the back button in the layout.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * The ClickableLinearView for the "OK" button.
   */
  @NonNull
  public final ClickableLinearView btnOk;

  /**
   * The CheckBox for the "Application" filter.
   */
  @NonNull
  public final CheckBox cbApplication;

  /**
   * The CheckBox for the "Contact" filter.
   */
  @NonNull
  public final CheckBox cbContact;

  /**
   * The CheckBox for the "Email" filter.
   */
  @NonNull
  public final CheckBox cbEmail;

  /**
   * The CheckBox for the "Event" filter.
   */
  @NonNull
  public final CheckBox cbEvent;

  /**
   * The CheckBox for the "Favourite" filter.
   */
  @NonNull
  public final CheckBox cbFavourite;

  /**
   * The CheckBox for the "Location" filter.
   */
  @NonNull
  public final CheckBox cbLocation;

  /**
   * The CheckBox for the "Message" filter.
   */
  @NonNull
  public final CheckBox cbMessage;

  /**
   * The CheckBox for the "Telephone" filter.
   */
  @NonNull
  public final CheckBox cbTelephone;

  /**
   * The CheckBox for the "Text" filter.
   */
  @NonNull
  public final CheckBox cbText;

  /**
   * The CheckBox for the "Website" filter.
   */
  @NonNull
  public final CheckBox cbWebsite;

  /**
   * The CheckBox for the "Wifi" filter.
   */
  @NonNull
  public final CheckBox cbWifi;

  /**
   * The ClickableView for the "Contact" filter.
   */
  @NonNull
  public final ClickableView contact;

  /**
   * The ClickableView for the "Email" filter.
   */
  @NonNull
  public final ClickableView email;

  /**
   * The ClickableView for the "Event" filter.
   */
  @NonNull
  public final ClickableView event;

  /**
   * The ClickableView for the "Favourite" filter.
   */
  @NonNull
  public final ClickableView favourite;

  /**
   * The RelativeLayout representing the header section of the layout.
   */
  @NonNull
  public final RelativeLayout header;

  /**
   * The ClickableView for the "Location" filter.
   */
  @NonNull
  public final ClickableView location;

  /**
   * The ClickableView for the "Message" filter.
   */
  @NonNull
  public final ClickableView message;

  /**
   * The ClickableView for the "Telephone" filter.
   */
  @NonNull
  public final ClickableView telephone;

  /**
   * The ClickableView for the "Text" filter.
   */
  @NonNull
  public final ClickableView text;

  /**
   * The TextView representing the heading of the layout.
   */
  @NonNull
  public final TextView txtHeading;

  /**
   * The ClickableView for the "Website" filter.
   */
  @NonNull
  public final ClickableView website;

  /**
   * The ClickableView for the "Wifi" filter.
   */
  @NonNull
  public final ClickableView wifi;

  /**
   * bind must pass the arguments in exactly this order. There are eleven ClickableView and eleven
   * CheckBox parameters, so swapping two of the same type still compiles but wires the wrong views
   * to the fields.
   */
  private ActivityCodeFilterBinding(@NonNull Inset rootView, @NonNull ClickableView application,
      @NonNull ImageView btnBack, @NonNull ClickableLinearView btnOk,
      @NonNull CheckBox cbApplication, @NonNull CheckBox cbContact, @NonNull CheckBox cbEmail,
      @NonNull CheckBox cbEvent, @NonNull CheckBox cbFavourite, @NonNull CheckBox cbLocation,
      @NonNull CheckBox cbMessage, @NonNull CheckBox cbTelephone, @NonNull CheckBox cbText,
      @NonNull CheckBox cbWebsite, @NonNull CheckBox cbWifi, @NonNull ClickableView contact,
      @NonNull ClickableView email, @NonNull ClickableView event, @NonNull ClickableView favourite,
      @NonNull RelativeLayout header, @NonNull ClickableView location,
      @NonNull ClickableView message, @NonNull ClickableView telephone, @NonNull ClickableView text,
      @NonNull TextView txtHeading, @NonNull ClickableView website, @NonNull ClickableView wifi) {
    this.rootView = rootView;
    this.application = application;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.cbApplication = cbApplication;
    this.cbContact = cbContact;
    this.cbEmail = cbEmail;
    this.cbEvent = cbEvent;
    this.cbFavourite = cbFavourite;
    this.cbLocation = cbLocation;
    this.cbMessage = cbMessage;
    this.cbTelephone = cbTelephone;
    this.cbText = cbText;
    this.cbWebsite = cbWebsite;
    this.cbWifi = cbWifi;
    this.contact = contact;
    this.email = email;
    this.event = event;
    this.favourite = favourite;
    this.header = header;
    this.location = location;
    this.message = message;
    this.telephone = telephone;
    this.text = text;
    this.txtHeading = txtHeading;
    this.website = website;
    this.wifi = wifi;
  }

  /**
   * Get the root view of the layout.
   * 
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds the views inside.
   *
   * @param inflater    The LayoutInflater used to inflate the layout.
   * @return The binding object for the inflated layout.
   */
  @NonNull
  public static ActivityCodeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds the views inside.
   *
   * @param inflater    The LayoutInflater used to inflate the layout.
   * @param parent      The parent view to which the inflated view should be attached.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return The binding object for the inflated layout.
   */
  @NonNull
  public static ActivityCodeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing true to inflate would return the parent
    // instead of this layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_code_filter, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the given layout to their corresponding properties in the binding object.
   *
   * @param rootView    The root view of the layout.
   * @return The binding object with the views.
   */
  @NonNull
  public static ActivityCodeFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Every filter has two required views: a ClickableView row and a separate CheckBox. A layout
    // that drops either one makes bind throw.
    missingId: {
      // Ids are checked in alphabetical order of field name, which is also the constructor's
      // parameter order. This order is not the order of the views in the layout.
      id = R.id.application;
      // If a view under this id has a different class, the generic result fails its cast here with
      // ClassCastException, not with the missing-view error.
      ClickableView application = ViewBindings.findChildViewById(rootView, id);
      if (application == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ClickableLinearView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The checkbox ids follow the row ids with a "cb" prefix, for example cbWifi and wifi.
      // Renaming one of the pair does not rename the other.
      id = R.id.cbApplication;
      CheckBox cbApplication = ViewBindings.findChildViewById(rootView, id);
      if (cbApplication == null) {
        break missingId;
      }

      id = R.id.cbContact;
      CheckBox cbContact = ViewBindings.findChildViewById(rootView, id);
      if (cbContact == null) {
        break missingId;
      }

      id = R.id.cbEmail;
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cbEvent;
      CheckBox cbEvent = ViewBindings.findChildViewById(rootView, id);
      if (cbEvent == null) {
        break missingId;
      }

      id = R.id.cbFavourite;
      CheckBox cbFavourite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavourite == null) {
        break missingId;
      }

      id = R.id.cbLocation;
      CheckBox cbLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.cbMessage;
      CheckBox cbMessage = ViewBindings.findChildViewById(rootView, id);
      if (cbMessage == null) {
        break missingId;
      }

      id = R.id.cbTelephone;
      CheckBox cbTelephone = ViewBindings.findChildViewById(rootView, id);
      if (cbTelephone == null) {
        break missingId;
      }

      id = R.id.cbText;
      CheckBox cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      id = R.id.cbWebsite;
      CheckBox cbWebsite = ViewBindings.findChildViewById(rootView, id);
      if (cbWebsite == null) {
        break missingId;
      }

      id = R.id.cbWifi;
      CheckBox cbWifi = ViewBindings.findChildViewById(rootView, id);
      if (cbWifi == null) {
        break missingId;
      }

      id = R.id.contact;
      ClickableView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.email;
      ClickableView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.event;
      ClickableView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.favourite;
      ClickableView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      // header and txtHeading are looked up here like any other views, so they are required in
      // every variant of this layout.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.location;
      ClickableView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.message;
      ClickableView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.telephone;
      ClickableView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.text;
      ClickableView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.website;
      ClickableView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.wifi;
      ClickableView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      // The root cast runs only after all 26 lookups succeed. If the root is not an Inset, the
      // result is a ClassCastException.
      return new ActivityCodeFilterBinding((Inset) rootView, application, btnBack, btnOk,
          cbApplication, cbContact, cbEmail, cbEvent, cbFavourite, cbLocation, cbMessage,
          cbTelephone, cbText, cbWebsite, cbWifi, contact, email, event, favourite, header,
          location, message, telephone, text, txtHeading, website, wifi);
    }
    // Because the lookups stop at the first miss, the message names only one id even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
