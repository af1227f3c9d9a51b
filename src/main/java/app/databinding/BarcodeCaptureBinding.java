/*
 * Binds the barcode_capture layout: a FrameLayout root with a CameraSourcePreview, a
 * GraphicOverlay, an ImageView and two TextViews below it. inflate delegates to bind, which
 * resolves five child IDs in order and builds the binding through the private constructor,
 * throwing with the first missing ID's name if any lookup fails. topLayout is not looked up at all
 * but is the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import libs.pappin.mbs.CameraSourcePreview;
import libs.pappin.mbs.GraphicOverlay;

public final class BarcodeCaptureBinding implements ViewBinding {
  /**
   * The same object as topLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barcodeSquare;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final TextView textView;

  /**
   * Always the root view, so getRoot() and topLayout refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView topText;

  private BarcodeCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView barcodeSquare,
      @NonNull GraphicOverlay graphicOverlay, @NonNull CameraSourcePreview preview,
      @NonNull TextView textView, @NonNull FrameLayout topLayout, @NonNull TextView topText) {
    this.rootView = rootView;
    this.barcodeSquare = barcodeSquare;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.textView = textView;
    this.topLayout = topLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true LayoutInflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.barcode_capture, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcode_square;
      ImageView barcodeSquare = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSquare == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // topLayout is the root's own view, which findChildViewById does not return because it
      // searches only below the root, so it is taken by cast; a root that is not a FrameLayout
      // throws ClassCastException here, before topText is looked up.
      FrameLayout topLayout = (FrameLayout) rootView;

      // Example: if only topText is missing, id is R.id.topText at the break and the message names
      // it, even though topLayout was already resolved.
      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new BarcodeCaptureBinding((FrameLayout) rootView, barcodeSquare, graphicOverlay,
          preview, textView, topLayout, topText);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
