/*
 * Holds typed references to the views of activity_message_qr, whose root is an Inset. inflate
 * builds the view tree detached, adds it to parent only if asked, and then passes it to bind. bind
 * looks up the eleven required child ids in a fixed order. At the first one that is absent it
 * throws, naming that id's resource. The private constructor runs only after every lookup has
 * succeeded.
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

/**
 * View binding for R.layout.activity_message_qr: the root and its child views that have ids.
 */
public final class ActivityMessageQrBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the given root to Inset, so a root of any other type fails
   * with a ClassCastException.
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
  public final EditText message;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private, so instances come only from bind, and every field is set to a view that was found
   * non-null.
   */
  private ActivityMessageQrBinding(@NonNull Inset rootView, @NonNull ImageView btnBack, @NonNull Button btnGenerateQRCode, @NonNull ImageView btnInfo, @NonNull RelativeLayout cornerImage, @NonNull RelativeLayout form, @NonNull RelativeLayout header, @NonNull EditText message, @NonNull TextInputLayout messageInputLayout, @NonNull EditText phoneNumber, @NonNull TextInputLayout phoneNumberInputLayout, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.btnInfo = btnInfo;
    this.cornerImage = cornerImage;
    this.form = form;
    this.header = header;
    this.message = message;
    this.messageInputLayout = messageInputLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Passing parent only lets the inflater build layout params for
    // the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_message_qr, parent, false);
    // parent is marked @Nullable but is dereferenced on this path, so a caller that passes true
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a missing view breaks out with id still holding the failed lookup, and the
    // code after the block reports it.
    missingId: {
      // id is assigned before each search so the error path knows which lookup failed. For
      // example, if btnInfo is absent, id is R.id.btnInfo when the block exits.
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

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityMessageQrBinding((Inset) rootView, btnBack, btnGenerateQRCode, btnInfo, cornerImage, form, header, message, messageInputLayout, phoneNumber, phoneNumberInputLayout, txtHeading);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
