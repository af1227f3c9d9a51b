/*
 * Holds typed references to the views of the native_ad_layout_ext layout. The two inflate methods
 * inflate that layout, optionally attach it to a parent, and pass the new root to bind. bind looks
 * up every required child by ID and either builds the holder or throws, naming the first ID it
 * could not find. The private constructor only stores what bind found, so each field is set once
 * and is never null after construction, and getRoot returns the outer FrameLayout that bind was
 * given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import shared.ads.admob.units.LinearCutView;

public final class NativeAdLayoutExtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView advertText;

  @NonNull
  public final TextView body;

  @NonNull
  public final FrameLayout callToActionButton;

  @NonNull
  public final TextView callToActionText;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconWrapper;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final MediaView media;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final FrameLayout ratingBar;

  @NonNull
  public final LinearCutView ratingBarCut;

  private NativeAdLayoutExtBinding(@NonNull FrameLayout rootView, @NonNull TextView advertText,
      @NonNull TextView body, @NonNull FrameLayout callToActionButton,
      @NonNull TextView callToActionText, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout content, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull FrameLayout iconWrapper, @NonNull FrameLayout loadingView,
      @NonNull MediaView media, @NonNull NativeAdView nativeAdView, @NonNull FrameLayout ratingBar,
      @NonNull LinearCutView ratingBarCut) {
    this.rootView = rootView;
    this.advertText = advertText;
    this.body = body;
    this.callToActionButton = callToActionButton;
    this.callToActionText = callToActionText;
    this.constraintLayout3 = constraintLayout3;
    this.content = content;
    this.headline = headline;
    this.icon = icon;
    this.iconWrapper = iconWrapper;
    this.loadingView = loadingView;
    this.media = media;
    this.nativeAdView = nativeAdView;
    this.ratingBar = ratingBar;
    this.ratingBarCut = ratingBarCut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutExtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back unattached and the layout params of its root
    // element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the new root itself is returned rather than the
    // parent; the parent is still passed so the root gets layout params for it, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.native_ad_layout_ext, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException, so callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutExtBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so that after an early break the error message can
    // name the view that was absent.
    int id;
    // Each lookup either continues or breaks out of this block on a null result, and the block
    // ends in a return, so the code after it runs only for a missing view. Example: if headline is
    // absent, id is R.id.headline at the break and the exception names that resource.
    missingId: {
      id = R.id.advertText;
      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is reported.
      TextView advertText = ViewBindings.findChildViewById(rootView, id);
      if (advertText == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.callToActionButton;
      FrameLayout callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.callToActionText;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconWrapper;
      FrameLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.media;
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      FrameLayout ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarCut;
      LinearCutView ratingBarCut = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCut == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout, matching the type of the rootView field.
      return new NativeAdLayoutExtBinding((FrameLayout) rootView, advertText, body,
          callToActionButton, callToActionText, constraintLayout3, content, headline, icon,
          iconWrapper, loadingView, media, nativeAdView, ratingBar, ratingBarCut);
    }
    // getResourceName turns the numeric ID back into its resource name for the message;
    // NullPointerException is unchecked, so callers are not forced to handle a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
