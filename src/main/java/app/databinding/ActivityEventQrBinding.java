/*
 * Binds the activity_event_qr layout to seventeen typed, non-null view references: five EditText
 * fields (eventName, description, startDate, endDate, eventLocation), five TextInputLayout views,
 * back, info and generate buttons, a heading TextView and three RelativeLayout containers. Each
 * inflate overload creates the view tree and hands the root to bind. bind resolves every ID under
 * that root and either builds the binding or throws, so holders of an instance never see a null
 * field. The root itself must be an Inset.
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
 * Instances come only from bind through the private constructor, and all fields are final, so one
 * binding keeps the same view references for its whole life.
 */
public final class ActivityEventQrBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; reach it through getRoot.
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
  public final EditText description;

  @NonNull
  public final EditText endDate;

  @NonNull
  public final TextInputLayout eventDescriptionInputLayout;

  @NonNull
  public final TextInputLayout eventEndDateInputLayout;

  @NonNull
  public final EditText eventLocation;

  @NonNull
  public final TextInputLayout eventLocationInputLayout;

  @NonNull
  public final EditText eventName;

  @NonNull
  public final TextInputLayout eventNameInputLayout;

  @NonNull
  public final TextInputLayout eventStartDateInputLayout;

  @NonNull
  public final RelativeLayout form;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final EditText startDate;

  @NonNull
  public final TextView txtHeading;

  /**
   * Takes the already checked views in the same order bind found them and stores them unchanged.
   */
  private ActivityEventQrBinding(@NonNull Inset rootView, @NonNull ImageView btnBack,
      @NonNull Button btnGenerateQRCode, @NonNull ImageView btnInfo,
      @NonNull RelativeLayout cornerImage, @NonNull EditText description,
      @NonNull EditText endDate, @NonNull TextInputLayout eventDescriptionInputLayout,
      @NonNull TextInputLayout eventEndDateInputLayout, @NonNull EditText eventLocation,
      @NonNull TextInputLayout eventLocationInputLayout, @NonNull EditText eventName,
      @NonNull TextInputLayout eventNameInputLayout,
      @NonNull TextInputLayout eventStartDateInputLayout, @NonNull RelativeLayout form,
      @NonNull RelativeLayout header, @NonNull EditText startDate, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.btnInfo = btnInfo;
    this.cornerImage = cornerImage;
    this.description = description;
    this.endDate = endDate;
    this.eventDescriptionInputLayout = eventDescriptionInputLayout;
    this.eventEndDateInputLayout = eventEndDateInputLayout;
    this.eventLocation = eventLocation;
    this.eventLocationInputLayout = eventLocationInputLayout;
    this.eventName = eventName;
    this.eventNameInputLayout = eventNameInputLayout;
    this.eventStartDateInputLayout = eventStartDateInputLayout;
    this.form = form;
    this.header = header;
    this.startDate = startDate;
    this.txtHeading = txtHeading;
  }

  /**
   * Narrows the ViewBinding return type to Inset, so callers need no cast to use the root as one.
   */
  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is built detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the call returns the inflated root, not parent;
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_event_qr, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so passing attachToParent as true with a null parent
      // throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventQrBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; the error path after the block reads it to name the missing
    // view.
    int id;
    // Every failed lookup breaks out of this block; the return inside it is reached only if all
    // seventeen lookups succeed.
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

      // Checks run alphabetically by field name, and the first miss stops the search: if
      // description and startDate were both absent, only description would be reported.
      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endDate;
      EditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.eventDescriptionInputLayout;
      TextInputLayout eventDescriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.eventEndDateInputLayout;
      TextInputLayout eventEndDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventEndDateInputLayout == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      EditText eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.eventLocationInputLayout;
      TextInputLayout eventLocationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationInputLayout == null) {
        break missingId;
      }

      id = R.id.eventName;
      EditText eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventNameInputLayout;
      TextInputLayout eventNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventNameInputLayout == null) {
        break missingId;
      }

      id = R.id.eventStartDateInputLayout;
      TextInputLayout eventStartDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventStartDateInputLayout == null) {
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

      id = R.id.startDate;
      EditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Casting the root to Inset throws ClassCastException when the layout's root element is some
      // other view type.
      return new ActivityEventQrBinding((Inset) rootView, btnBack, btnGenerateQRCode, btnInfo,
          cornerImage, description, endDate, eventDescriptionInputLayout, eventEndDateInputLayout,
          eventLocation, eventLocationInputLayout, eventName, eventNameInputLayout,
          eventStartDateInputLayout, form, header, startDate, txtHeading);
    }
    // Resolves the int ID to its full resource name, for example the entry part for R.id.eventName
    // is eventName, so the exception names the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller of bind or inflate either gets every view or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
