/*
 * Holds the qr_type_list layout's views in typed fields, looking each child up by ID once so
 * callers can reach them without repeated searches. inflate creates the view tree and hands it to
 * bind, which either returns a binding holding every required view or throws naming the first ID
 * it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class QrTypeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final RelativeLayout layoutScanDetail;

  @NonNull
  public final TextView qrTypeDescription;

  @NonNull
  public final ImageView qrTypeImage;

  @NonNull
  public final TextView qrTypeTitle;

  @NonNull
  public final RelativeLayout round;

  private QrTypeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnInfo,
      @NonNull RelativeLayout layoutScanDetail, @NonNull TextView qrTypeDescription,
      @NonNull ImageView qrTypeImage, @NonNull TextView qrTypeTitle,
      @NonNull RelativeLayout round) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.layoutScanDetail = layoutScanDetail;
    this.qrTypeDescription = qrTypeDescription;
    this.qrTypeImage = qrTypeImage;
    this.qrTypeTitle = qrTypeTitle;
    this.round = round;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.qr_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrTypeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and the block is left at the first one that returns null
    // with id still holding that view's ID. For example, if qrTypeImage is missing, the message
    // names the qrTypeImage resource even if later views are also absent.
    missingId: {
      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // layoutScanDetail is the root view itself, cast rather than searched for, so it and
      // getRoot() return the same object; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout layoutScanDetail = (RelativeLayout) rootView;

      id = R.id.qrTypeDescription;
      TextView qrTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrTypeDescription == null) {
        break missingId;
      }

      id = R.id.qrTypeImage;
      ImageView qrTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrTypeImage == null) {
        break missingId;
      }

      id = R.id.qrTypeTitle;
      TextView qrTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTypeTitle == null) {
        break missingId;
      }

      id = R.id.round;
      RelativeLayout round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      return new QrTypeListBinding((RelativeLayout) rootView, btnInfo, layoutScanDetail,
          qrTypeDescription, qrTypeImage, qrTypeTitle, round);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
