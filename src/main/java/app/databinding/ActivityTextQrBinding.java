/*
 * Binds the activity_text_qr layout's nine child views, including the text EditText and the
 * textInputLayout field, to public final fields under an Inset root. Both inflate overloads end in
 * bind, which resolves the IDs in declaration order and passes them to the private constructor
 * only when all are present. A missing view aborts the whole binding with an exception naming the
 * first absent ID, so callers never see a partly filled object.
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

public final class ActivityTextQrBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; the cast in bind guarantees it is an Inset.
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
  public final EditText text;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView txtHeading;

  /**
   * Only bind calls this, after its null checks, so none of the nine child fields can be null.
   */
  private ActivityTextQrBinding(@NonNull Inset rootView, @NonNull ImageView btnBack,
      @NonNull Button btnGenerateQRCode, @NonNull ImageView btnInfo,
      @NonNull RelativeLayout cornerImage, @NonNull RelativeLayout form,
      @NonNull RelativeLayout header, @NonNull EditText text,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.btnInfo = btnInfo;
    this.cornerImage = cornerImage;
    this.form = form;
    this.header = header;
    this.text = text;
    this.textInputLayout = textInputLayout;
    this.txtHeading = txtHeading;
  }

  /**
   * Returns the Inset root; the covariant override spares callers a cast from View.
   */
  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextQrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater: attaching there would make inflate
    // return the parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_text_qr, parent, false);
    // Attaching by hand needs a non-null parent; true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextQrBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; it is read after the block to name the missing view.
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

      // Example: if text is missing, id equals R.id.text here, the break skips the textInputLayout
      // and txtHeading lookups, and the exception names text.
      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not an Inset fails the cast
      // here with ClassCastException.
      return new ActivityTextQrBinding((Inset) rootView, btnBack, btnGenerateQRCode, btnInfo,
          cornerImage, form, header, text, textInputLayout, txtHeading);
    }
    // getResourceName converts the numeric ID into its package-qualified resource name so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
