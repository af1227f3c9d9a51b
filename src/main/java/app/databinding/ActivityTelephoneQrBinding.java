/*
 * Binds the views of the activity_telephone_qr layout to typed public final fields so callers can
 * reach them without their own ID lookups. Control flows from inflate(inflater) to
 * inflate(inflater, parent, attachToParent) to bind(root) to the private constructor, and bind can
 * also be called directly on a view inflated elsewhere. bind looks up all thirteen child IDs in a
 * fixed order and either returns a fully populated binding or throws, so no instance ever holds a
 * null view. The root must be an Inset, and getRoot returns it with that type.
 */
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

public final class ActivityTelephoneQrBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as Inset because bind casts the incoming root
   * to that class before construction.
   */
  @NonNull
  private final Inset rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnGenerateQRCode;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final RelativeLayout cornerImage;

  @NonNull
  public final RelativeLayout form;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final RelativeLayout rlBtnContact;

  @NonNull
  public final RelativeLayout selContact;

  @NonNull
  public final ImageView selectContactIcon;

  @NonNull
  public final TextInputLayout telephoneInputLayout;

  @NonNull
  public final TextView txtChooseContact;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private, so bind is the only way to build a binding; bind calls it only after all thirteen
   * lookups succeed, which keeps every field non-null.
   */
  private ActivityTelephoneQrBinding(@NonNull Inset rootView, @NonNull ImageView btnBack,
      @NonNull Button btnGenerateQRCode, @NonNull ImageView btnInfo,
      @NonNull RelativeLayout cornerImage, @NonNull RelativeLayout form,
      @NonNull RelativeLayout header, @NonNull EditText phoneNumber,
      @NonNull RelativeLayout rlBtnContact, @NonNull RelativeLayout selContact,
      @NonNull ImageView selectContactIcon, @NonNull TextInputLayout telephoneInputLayout,
      @NonNull TextView txtChooseContact, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.btnInfo = btnInfo;
    this.cornerImage = cornerImage;
    this.form = form;
    this.header = header;
    this.phoneNumber = phoneNumber;
    this.rlBtnContact = rlBtnContact;
    this.selContact = selContact;
    this.selectContactIcon = selectContactIcon;
    this.telephoneInputLayout = telephoneInputLayout;
    this.txtChooseContact = txtChooseContact;
    this.txtHeading = txtHeading;
  }

  /**
   * Narrows ViewBinding's View return type to Inset so callers can use the root's own API without
   * a cast; returns the same object bind received.
   */
  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached; the
   * caller is responsible for adding it to a window or hierarchy.
   */
  @NonNull
  public static ActivityTelephoneQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephoneQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own root;
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_telephone_qr, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelephoneQrBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the block, it still holds the ID
    // that failed.
    int id;
    // The first null lookup breaks out of this labeled block and skips the rest; the code after
    // the block is reachable only through such a break, since the block ends with a return.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView, and its generic return type is inferred from
      // the declared variable, so a view of the wrong class under this ID fails here with
      // ClassCastException rather than returning null.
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

      id = R.id.corner_image;
      RelativeLayout cornerImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.form;
      RelativeLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.rlBtnContact;
      RelativeLayout rlBtnContact = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnContact == null) {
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

      id = R.id.telephoneInputLayout;
      TextInputLayout telephoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInputLayout == null) {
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

      // The cast throws ClassCastException if the layout's root is not an Inset; it runs only
      // after every child was found.
      return new ActivityTelephoneQrBinding((Inset) rootView, btnBack, btnGenerateQRCode, btnInfo,
          cornerImage, form, header, phoneNumber, rlBtnContact, selContact, selectContactIcon,
          telephoneInputLayout, txtChooseContact, txtHeading);
    }
    // Example: if form is absent, the chain stops at the fifth lookup with id equal to R.id.form,
    // and getResourceName turns it into a name like <package>:id/form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
