/*
 * Holds typed references to the views of activity_qr_code, with an Inset root. The inflate
 * overloads produce a detached tree, attach it to parent only on request, and delegate to bind.
 * bind searches for thirteen child ids one after another and stops at the first miss. It then
 * throws a NullPointerException carrying that id's resource name, so the constructor sees only
 * views that were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.Inset;

/**
 * View binding for R.layout.activity_qr_code: the root and its child views that have ids.
 */
public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). Its type comes from bind casting the root to Inset, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final Inset rootView;

  /**
   * BarCode and imgBarCode are separate ids, and each is looked up and required on its own.
   */
  @NonNull
  public final ImageView BarCode;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button chooseOpen;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView imgBarCode;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtQrCodeText;

  @NonNull
  public final TextView txtType;

  /**
   * Private: the only caller is bind, once all thirteen views have been found.
   */
  private ActivityQrCodeBinding(@NonNull Inset rootView, @NonNull ImageView BarCode, @NonNull ImageView btnBack, @NonNull Button chooseOpen, @NonNull ImageView copy, @NonNull ImageView download, @NonNull ImageView edit, @NonNull ImageView favourite, @NonNull ImageView imgBarCode, @NonNull ImageView imgType, @NonNull ImageView share, @NonNull TextView txtHeading, @NonNull TextView txtQrCodeText, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.BarCode = BarCode;
    this.btnBack = btnBack;
    this.chooseOpen = chooseOpen;
    this.copy = copy;
    this.download = download;
    this.edit = edit;
    this.favourite = favourite;
    this.imgBarCode = imgBarCode;
    this.imgType = imgType;
    this.share = share;
    this.txtHeading = txtHeading;
    this.txtQrCodeText = txtQrCodeText;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only supplies layout params here, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    // When this is true, parent must be non-null despite its @Nullable mark, or the addView call
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps past the return to the error code, with id set to the view that was
    // missing.
    missingId: {
      // The lookup order sets which missing view gets reported. If both copy and share are absent,
      // the exception names copy, because it is checked first.
      id = R.id.BarCode;
      ImageView BarCode = ViewBindings.findChildViewById(rootView, id);
      if (BarCode == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chooseOpen;
      Button chooseOpen = ViewBindings.findChildViewById(rootView, id);
      if (chooseOpen == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.imgBarCode;
      ImageView imgBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarCode == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtQrCodeText;
      TextView txtQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCodeText == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Only reached after every one of the thirteen searches returned non-null.
      return new ActivityQrCodeBinding((Inset) rootView, BarCode, btnBack, chooseOpen, copy, download, edit, favourite, imgBarCode, imgType, share, txtHeading, txtQrCodeText, txtType);
    }
    // The numeric id is converted to its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
