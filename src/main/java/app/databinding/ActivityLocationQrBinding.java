/*
 * Binds the activity_location_qr layout to four typed views: a BannerView, the generate Button and
 * two TextViews, tvAddress and tvCoordinates. The inflate overloads build the tree and defer to
 * bind. bind resolves each ID below the Inset root and throws on the first one missing, so every
 * public field is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.Inset;

import shared.ads.BannerView;

/**
 * Only bind can create instances, through the private constructor.
 */
public final class ActivityLocationQrBinding implements ViewBinding {
  @NonNull
  private final Inset rootView;

  @NonNull
  public final BannerView adView;

  @NonNull
  public final Button btnGenerateQRCode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoordinates;

  private ActivityLocationQrBinding(@NonNull Inset rootView, @NonNull BannerView adView,
      @NonNull Button btnGenerateQRCode, @NonNull TextView tvAddress,
      @NonNull TextView tvCoordinates) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGenerateQRCode = btnGenerateQRCode;
    this.tvAddress = tvAddress;
    this.tvCoordinates = tvCoordinates;
  }

  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the method returns the layout root;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go adView, btnGenerateQRCode, tvAddress, tvCoordinates; the id left in place when
      // a lookup fails is the one the error reports.
      id = R.id.adView;
      BannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnGenerateQRCode;
      Button btnGenerateQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQRCode == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCoordinates;
      TextView tvCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinates == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the layout's root element has to be an Inset.
      return new ActivityLocationQrBinding((Inset) rootView, adView, btnGenerateQRCode, tvAddress,
          tvCoordinates);
    }
    // Turns the numeric ID into its resource name for the exception message, so R.id.tvAddress is
    // reported by a name ending in tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
