/*
 * Gives typed, non-null references to the views of the activity_email_qr layout: the emailTo,
 * emailSubject and emilBody edit fields, a TextInputLayout for each, the back, info and generate
 * buttons, the heading text and three RelativeLayout containers. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up all thirteen IDs and either returns a fully
 * filled binding or throws. getRoot returns that root, which must be an Inset because bind casts
 * it.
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
 * The constructor is private, so bind is the only way to get an instance, and every reference held
 * here has passed bind's null check.
 */
public final class ActivityEmailQrBinding implements ViewBinding {
  @NonNull
  private final Inset rootView;

  @NonNull
  public final TextInputLayout bodyInputLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnGenerateQRCode;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final RelativeLayout cornerImage;

  @NonNull
  public final EditText emailSubject;

  @NonNull
  public final EditText emailTo;

  @NonNull
  public final EditText emilBody;

  @NonNull
  public final RelativeLayout form;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextInputLayout subjectInputLayout;

  @NonNull
  public final TextInputLayout toInputLayout;

  @NonNull
  public final TextView txtHeading;

  /**
   * Only assigns; all lookups and null checks have already happened in bind, so nothing here can
   * fail.
   */
  private ActivityEmailQrBinding(@NonNull Inset rootView, @NonNull TextInputLayout bodyInputLayout,
      @NonNull ImageView btnBack, @NonNull Button btnGenerateQRCode, @NonNull ImageView btnInfo,
      @NonNull RelativeLayout cornerImage, @NonNull EditText emailSubject,
      @NonNull EditText emailTo, @NonNull EditText emilBody, @NonNull RelativeLayout form,
      @NonNull RelativeLayout header, @NonNull TextInputLayout subjectInputLayout,
      @NonNull TextInputLayout toInputLayout, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.bodyInputLayout = bodyInputLayout;
    this.btnBack = btnBack;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.btnInfo = btnInfo;
    this.cornerImage = cornerImage;
    this.emailSubject = emailSubject;
    this.emailTo = emailTo;
    this.emilBody = emilBody;
    this.form = form;
    this.header = header;
    this.subjectInputLayout = subjectInputLayout;
    this.toInputLayout = toInputLayout;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to derive layout params from, so the root's
   * layout_ attributes are ignored until it is attached elsewhere.
   */
  @NonNull
  public static ActivityEmailQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout root rather than the parent; a non-null
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_email_qr, parent, false);
    // If attachToParent is true, parent has to be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailQrBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when a lookup fails and the block is left, id still holds
    // the ID that was not found.
    int id;
    // A break from this labeled block skips the return and falls to the error path; running to its
    // end means all views were found.
    missingId: {
      id = R.id.bodyInputLayout;
      // findChildViewById searches below the root, so each ID must belong to a descendant; lookups
      // run in alphabetical order of the field names.
      TextInputLayout bodyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyInputLayout == null) {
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

      id = R.id.corner_image;
      RelativeLayout cornerImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.emailSubject;
      EditText emailSubject = ViewBindings.findChildViewById(rootView, id);
      if (emailSubject == null) {
        break missingId;
      }

      id = R.id.emailTo;
      EditText emailTo = ViewBindings.findChildViewById(rootView, id);
      if (emailTo == null) {
        break missingId;
      }

      id = R.id.emilBody;
      EditText emilBody = ViewBindings.findChildViewById(rootView, id);
      if (emilBody == null) {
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

      id = R.id.subjectInputLayout;
      TextInputLayout subjectInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectInputLayout == null) {
        break missingId;
      }

      id = R.id.toInputLayout;
      TextInputLayout toInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (toInputLayout == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not an Inset fails here
      // with a ClassCastException.
      return new ActivityEmailQrBinding((Inset) rootView, bodyInputLayout, btnBack,
          btnGenerateQRCode, btnInfo, cornerImage, emailSubject, emailTo, emilBody, form, header,
          subjectInputLayout, toInputLayout, txtHeading);
    }
    // getResourceName turns the int ID into its package:type/entry name, for example the entry
    // part for R.id.corner_image is corner_image, so the message names the layout ID rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
