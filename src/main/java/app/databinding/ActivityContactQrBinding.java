package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.textfield.TextInputLayout;
import com.p.inemu.ui.Inset;

import shared.ads.BannerView;

/**
 * Binding class for the activity_contact_qr layout.
 * This class provides access to the views inside the layout.
 */
public final class ActivityContactQrBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final Inset rootView;

  /**
   * BannerView for displaying ads.
   */
  @NonNull
  public final BannerView adView;

  /**
   * EditText for entering the address.
   */
  @NonNull
  public final EditText address;

  /**
   * TextInputLayout to contain the address EditText.
   */
  @NonNull
  public final TextInputLayout addressInputLayout;

  /**
   * ImageView for the back button.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Button to generate a QR code.
   */
  @NonNull
  public final Button btnGenerateQRCode;

  /**
   * ImageView for the info button.
   */
  @NonNull
  public final ImageView btnInfo;

  /**
   * RelativeLayout for the corner image.
   */
  @NonNull
  public final RelativeLayout cornerImage;

  /**
   * EditText for entering the email address.
   */
  @NonNull
  public final EditText email;

  /**
   * TextInputLayout to contain the email EditText.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * RelativeLayout for the form section.
   */
  @NonNull
  public final RelativeLayout form;

  /**
   * EditText for entering the full name.
   */
  @NonNull
  public final EditText fullName;

  /**
   * TextInputLayout to contain the full name EditText.
   */
  @NonNull
  public final TextInputLayout fullNameInputLayout;

  /**
   * RelativeLayout for the header.
   */
  @NonNull
  public final RelativeLayout header;

  /**
   * EditText for entering the phone number.
   */
  @NonNull
  public final EditText phone;

  /**
   * TextInputLayout to contain the phone EditText.
   */
  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * RelativeLayout for selecting a contact.
   */
  @NonNull
  public final RelativeLayout selContact;

  /**
   * ImageView for the select contact icon.
   */
  @NonNull
  public final ImageView selectContactIcon;

  /**
   * TextView for the "Choose Contact" text.
   */
  @NonNull
  public final TextView txtChooseContact;

  /**
   * TextView for the heading text.
   */
  @NonNull
  public final TextView txtHeading;

  /**
   * The argument order must match the call in bind. There are four each of EditText,
   * TextInputLayout and RelativeLayout parameters, so swapping two of the same type compiles and
   * silently crosses the fields.
   */
  private ActivityContactQrBinding(@NonNull Inset rootView, @NonNull BannerView adView,
      @NonNull EditText address, @NonNull TextInputLayout addressInputLayout,
      @NonNull ImageView btnBack, @NonNull Button btnGenerateQRCode, @NonNull ImageView btnInfo,
      @NonNull RelativeLayout cornerImage, @NonNull EditText email,
      @NonNull TextInputLayout emailInputLayout, @NonNull RelativeLayout form,
      @NonNull EditText fullName, @NonNull TextInputLayout fullNameInputLayout,
      @NonNull RelativeLayout header, @NonNull EditText phone,
      @NonNull TextInputLayout phoneInputLayout, @NonNull RelativeLayout selContact,
      @NonNull ImageView selectContactIcon, @NonNull TextView txtChooseContact,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.adView = adView;
    this.address = address;
    this.addressInputLayout = addressInputLayout;
    this.btnBack = btnBack;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.btnInfo = btnInfo;
    this.cornerImage = cornerImage;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.form = form;
    this.fullName = fullName;
    this.fullNameInputLayout = fullNameInputLayout;
    this.header = header;
    this.phone = phone;
    this.phoneInputLayout = phoneInputLayout;
    this.selContact = selContact;
    this.selectContactIcon = selectContactIcon;
    this.txtChooseContact = txtChooseContact;
    this.txtHeading = txtHeading;
  }

  /**
   * Retrieves the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  /**
   * Inflates the contact QR layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of ActivityContactQrBinding representing the inflated layout.
   */
  @NonNull
  public static ActivityContactQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the contact QR layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view to which the inflated layout will be attached.
   * @param attachToParent True if the inflated layout should be attached to the parent view, false otherwise.
   * @return An instance of ActivityContactQrBinding representing the inflated layout.
   */
  @NonNull
  public static ActivityContactQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching is done separately so this
    // method always binds the layout's own root.
    View root = inflater.inflate(R.layout.activity_contact_qr, parent, false);
    // If attachToParent is true with a null parent, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the provided root view to an instance of ActivityContactQrBinding.
   *
   * @param rootView The root view to be bound.
   * @return An instance of ActivityContactQrBinding representing the bound root view.
   */
  @NonNull
  public static ActivityContactQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The ad view is required like the form views, so a layout variant without adView makes bind
      // throw.
      id = R.id.adView;
      // findChildViewById looks only below rootView. The returned view is cast to BannerView, so a
      // different class under this id throws ClassCastException.
      BannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Each text field has both an EditText and its TextInputLayout, looked up as two separate
      // required ids.
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGenerateQRCode;
      Button btnGenerateQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQRCode == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // The resource id is corner_image, and only the field is named cornerImage. An error message
      // for this view therefore shows corner_image.
      id = R.id.corner_image;
      RelativeLayout cornerImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.form;
      RelativeLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.fullName;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameInputLayout;
      TextInputLayout fullNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInputLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.selContact;
      RelativeLayout selContact = ViewBindings.findChildViewById(rootView, id);
      if (selContact == null) {
        break missingId;
      }

      id = R.id.selectContactIcon;
      ImageView selectContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectContactIcon == null) {
        break missingId;
      }

      id = R.id.txtChooseContact;
      TextView txtChooseContact = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseContact == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The Inset cast on the root runs only after all 19 lookups pass, so a root of another type
      // fails with ClassCastException.
      return new ActivityContactQrBinding((Inset) rootView, adView, address, addressInputLayout,
          btnBack, btnGenerateQRCode, btnInfo, cornerImage, email, emailInputLayout, form, fullName,
          fullNameInputLayout, header, phone, phoneInputLayout, selContact, selectContactIcon,
          txtChooseContact, txtHeading);
    }
    // The id holds the first lookup that failed, and that is the one reported even if later views
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
