/*
 * Gives typed access to the views of the fragment_page_scan layout. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up seven required children by id and only
 * then calls the private constructor. An instance therefore exists only when every child was found
 * and the root is a ConstraintLayout; otherwise bind throws and nothing is returned.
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
import com.p.inemu.ui.ClickableView;

public final class FragmentPageScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickableView btnCamera;

  /**
   * Bound to layout id btnCamera_cont; likewise textViewQr and textViewScanner come from
   * text_view_qr and text_view_scanner, so search the layout XML by the id, not the field name.
   */
  @NonNull
  public final ClickableView btnCameraCont;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ClickableView gallery;

  @NonNull
  public final ImageView iconScan;

  @NonNull
  public final AutoTextView textViewQr;

  @NonNull
  public final AutoTextView textViewScanner;

  private FragmentPageScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableView btnCamera, @NonNull ClickableView btnCameraCont,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ClickableView gallery,
      @NonNull ImageView iconScan, @NonNull AutoTextView textViewQr,
      @NonNull AutoTextView textViewScanner) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCameraCont = btnCameraCont;
    this.constraintLayout5 = constraintLayout5;
    this.gallery = gallery;
    this.iconScan = iconScan;
    this.textViewQr = textViewQr;
    this.textViewScanner = textViewScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, with parent
    // only supplying layout params; attaching is then done by hand, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_page_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id, so checks run top to
    // bottom and only the first absent view is named: if gallery and iconScan are both missing,
    // the message names gallery.
    missingId: {
      id = R.id.btnCamera;
      ClickableView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCamera_cont;
      ClickableView btnCameraCont = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraCont == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.gallery;
      ClickableView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.iconScan;
      ImageView iconScan = ViewBindings.findChildViewById(rootView, id);
      if (iconScan == null) {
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

      // Even with all children found, this cast throws ClassCastException if the given root is not
      // a ConstraintLayout.
      return new FragmentPageScanBinding((ConstraintLayout) rootView, btnCamera, btnCameraCont,
          constraintLayout5, gallery, iconScan, textViewQr, textViewScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
