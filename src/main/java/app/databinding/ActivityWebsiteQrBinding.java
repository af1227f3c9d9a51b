/*
 * Attaches typed references to the activity_website_qr layout: nine child views, among them the
 * websiteWebAddress EditText and webAddressInputLayout, plus the Inset root. Callers either go
 * through the two inflate overloads, which delegate to bind, or call bind on a view they already
 * hold. bind succeeds only if every ID resolves to a view of the declared class; otherwise it
 * throws and no binding is created.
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

public final class ActivityWebsiteQrBinding implements ViewBinding {
  /**
   * Stored as Inset because bind casts the incoming root to that class before construction.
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
  public final TextView txtHeading;

  @NonNull
  public final TextInputLayout webAddressInputLayout;

  @NonNull
  public final EditText websiteWebAddress;

  /**
   * Private, so the constructor's arguments always come from a bind in which every lookup returned
   * a view.
   */
  private ActivityWebsiteQrBinding(@NonNull Inset rootView, @NonNull ImageView btnBack,
      @NonNull Button btnGenerateQRCode, @NonNull ImageView btnInfo,
      @NonNull RelativeLayout cornerImage, @NonNull RelativeLayout form,
      @NonNull RelativeLayout header, @NonNull TextView txtHeading,
      @NonNull TextInputLayout webAddressInputLayout, @NonNull EditText websiteWebAddress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.btnInfo = btnInfo;
    this.cornerImage = cornerImage;
    this.form = form;
    this.header = header;
    this.txtHeading = txtHeading;
    this.webAddressInputLayout = webAddressInputLayout;
    this.websiteWebAddress = websiteWebAddress;
  }

  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false; the three-argument form does the actual
   * work.
   */
  @NonNull
  public static ActivityWebsiteQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsiteQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout's own root; when a parent is given it still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_website_qr, parent, false);
    // Attaching is done here by addView after inflation rather than by the inflater; parent must
    // not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolution follows the field order, and the first absent ID decides the exception message.
   */
  @NonNull
  public static ActivityWebsiteQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      // The generic lookup casts to the declared type, so for example a TextView under
      // R.id.btnBack fails with ClassCastException instead of being skipped.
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

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.webAddressInputLayout;
      TextInputLayout webAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (webAddressInputLayout == null) {
        break missingId;
      }

      // Last lookup: if only websiteWebAddress is missing, all eight earlier views were found and
      // id still equals R.id.websiteWebAddress at the break.
      id = R.id.websiteWebAddress;
      EditText websiteWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (websiteWebAddress == null) {
        break missingId;
      }

      return new ActivityWebsiteQrBinding((Inset) rootView, btnBack, btnGenerateQRCode, btnInfo,
          cornerImage, form, header, txtHeading, webAddressInputLayout, websiteWebAddress);
    }
    // Reachable only through a break, since the end of the block returns; id identifies the view
    // that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
