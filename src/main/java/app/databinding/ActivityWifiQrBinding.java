/*
 * Binds the activity_wifi_qr layout's seventeen child views to public final fields: the wifiSSID
 * and wifiPassword inputs with their TextInputLayout fields, securityRadioGroup, the RadioButtons
 * none, wep and wpa2, headings, buttons and container layouts. Both inflate overloads funnel into
 * bind, which looks the IDs up one after another and builds the object through the private
 * constructor only when all are found. A single absent ID throws with that ID's resource name, and
 * the root must be an Inset. Field declarations, constructor parameters, assignments and bind's
 * lookups all follow the same order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.textfield.TextInputLayout;
import com.p.inemu.ui.Inset;

public final class ActivityWifiQrBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its Inset type.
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
  public final RadioButton none;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Despite its name this is a RelativeLayout found under R.id.radioGroup; the RadioGroup widget
   * is securityRadioGroup.
   */
  @NonNull
  public final RelativeLayout radioGroup;

  @NonNull
  public final TextView securityHeading;

  /**
   * none, wep and wpa2 are bound as separate fields by their own IDs, so their checked state can
   * be read directly without going through this group.
   */
  @NonNull
  public final RadioGroup securityRadioGroup;

  @NonNull
  public final TextInputLayout ssidInputLayout;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final RadioButton wep;

  /**
   * passwordInputLayout and ssidInputLayout are bound independently of these EditText fields, each
   * by its own ID.
   */
  @NonNull
  public final EditText wifiPassword;

  @NonNull
  public final EditText wifiSSID;

  @NonNull
  public final RadioButton wpa2;

  /**
   * Eighteen arguments in field order; only bind calls it, so every one is non-null.
   */
  private ActivityWifiQrBinding(@NonNull Inset rootView, @NonNull ImageView btnBack,
      @NonNull Button btnGenerateQRCode, @NonNull ImageView btnInfo,
      @NonNull RelativeLayout cornerImage, @NonNull RelativeLayout form,
      @NonNull RelativeLayout header, @NonNull RadioButton none,
      @NonNull TextInputLayout passwordInputLayout, @NonNull RelativeLayout radioGroup,
      @NonNull TextView securityHeading, @NonNull RadioGroup securityRadioGroup,
      @NonNull TextInputLayout ssidInputLayout, @NonNull TextView txtHeading,
      @NonNull RadioButton wep, @NonNull EditText wifiPassword, @NonNull EditText wifiSSID,
      @NonNull RadioButton wpa2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.btnInfo = btnInfo;
    this.cornerImage = cornerImage;
    this.form = form;
    this.header = header;
    this.none = none;
    this.passwordInputLayout = passwordInputLayout;
    this.radioGroup = radioGroup;
    this.securityHeading = securityHeading;
    this.securityRadioGroup = securityRadioGroup;
    this.ssidInputLayout = ssidInputLayout;
    this.txtHeading = txtHeading;
    this.wep = wep;
    this.wifiPassword = wifiPassword;
    this.wifiSSID = wifiSSID;
    this.wpa2 = wpa2;
  }

  /**
   * Returns the root unchanged; typed Inset so callers need no cast.
   */
  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is the layout root itself, which
    // bind requires; attaching happens below.
    View root = inflater.inflate(R.layout.activity_wifi_qr, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiQrBinding bind(@NonNull View rootView) {
    // Updated before every lookup so a break leaves it holding the failing ID.
    int id;
    missingId: {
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

      id = R.id.none;
      // Example: if the none button is absent, the first six lookups succeed, id becomes
      // R.id.none, the null check breaks, and the ten later lookups never run.
      RadioButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RelativeLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.securityHeading;
      TextView securityHeading = ViewBindings.findChildViewById(rootView, id);
      if (securityHeading == null) {
        break missingId;
      }

      id = R.id.securityRadioGroup;
      RadioGroup securityRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (securityRadioGroup == null) {
        break missingId;
      }

      id = R.id.ssidInputLayout;
      TextInputLayout ssidInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssidInputLayout == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.wep;
      RadioButton wep = ViewBindings.findChildViewById(rootView, id);
      if (wep == null) {
        break missingId;
      }

      id = R.id.wifiPassword;
      EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      id = R.id.wifiSSID;
      EditText wifiSSID = ViewBindings.findChildViewById(rootView, id);
      if (wifiSSID == null) {
        break missingId;
      }

      id = R.id.wpa2;
      RadioButton wpa2 = ViewBindings.findChildViewById(rootView, id);
      if (wpa2 == null) {
        break missingId;
      }

      // Reached after all seventeen lookups; the Inset cast is the last check that can fail.
      return new ActivityWifiQrBinding((Inset) rootView, btnBack, btnGenerateQRCode, btnInfo,
          cornerImage, form, header, none, passwordInputLayout, radioGroup, securityHeading,
          securityRadioGroup, ssidInputLayout, txtHeading, wep, wifiPassword, wifiSSID, wpa2);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
