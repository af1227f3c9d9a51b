/*
 * Holds typed references to the four required views of the splash layout: an ImageView, a
 * RectProgressBar and two AutoTextViews under a ConstraintLayout root. inflate inflates the layout
 * and hands its root to bind. bind looks up each id in turn and builds the binding only when all
 * four exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.AutoTextView;
import com.p.inemu.ui.RectProgressBar;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewPhone;

  @NonNull
  public final RectProgressBar progressBar;

  @NonNull
  public final AutoTextView textViewQr;

  @NonNull
  public final AutoTextView textViewScanner;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgViewPhone,
      @NonNull RectProgressBar progressBar, @NonNull AutoTextView textViewQr,
      @NonNull AutoTextView textViewScanner) {
    this.rootView = rootView;
    this.imgViewPhone = imgViewPhone;
    this.progressBar = progressBar;
    this.textViewQr = textViewQr;
    this.textViewScanner = textViewScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the layout root comes back rather than parent. Attaching, if
    // asked for, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Layout ids such as imgView_phone and text_view_qr use underscores while the fields are
      // camel case. Only the R.id constants affect lookup, not the field names.
      id = R.id.imgView_phone;
      ImageView imgViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RectProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_qr;
      AutoTextView textViewQr = ViewBindings.findChildViewById(rootView, id);
      if (textViewQr == null) {
        break missingId;
      }

      id = R.id.text_view_scanner;
      AutoTextView textViewScanner = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanner == null) {
        break missingId;
      }

      // The cast requires the splash root to be a ConstraintLayout or a subclass of it. Anything
      // else throws ClassCastException, and only after all four lookups have succeeded.
      return new SplashBinding((ConstraintLayout) rootView, imgViewPhone, progressBar, textViewQr,
          textViewScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
