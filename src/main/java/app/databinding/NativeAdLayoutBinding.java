/*
 * Gives typed access to the native_ad_layout tree: thirteen required children, including a
 * NativeAdView, under a FrameLayout root. inflate builds the tree and calls bind, which checks
 * every id in a fixed order, throws naming the first one missing, and otherwise passes all views
 * to the private constructor.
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

import com.google.android.gms.ads.nativead.NativeAdView;

import shared.ads.admob.units.LinearCutView;

public final class NativeAdLayoutBinding implements ViewBinding {
  /**
   * The top FrameLayout; nativeAdView is found beneath it, so the root and nativeAdView are
   * different views.
   */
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

  /**
   * Class from the Google Mobile Ads library; bind requires it like any other child, so a layout
   * without it cannot be bound at all.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final FrameLayout ratingBar;

  /**
   * Looked up last, so it is named in the error only when the twelve views before it all exist.
   */
  @NonNull
  public final LinearCutView ratingBarCut;

  private NativeAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView advertText,
      @NonNull TextView body, @NonNull FrameLayout callToActionButton,
      @NonNull TextView callToActionText, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout content, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull FrameLayout iconWrapper, @NonNull FrameLayout loadingView,
      @NonNull NativeAdView nativeAdView, @NonNull FrameLayout ratingBar,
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
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached, and the root's
    // layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root rather than parent; the
    // manual addView below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups in declaration order; each null exits here with id naming it. Example: if
    // icon and loadingView are both absent, bind stops at icon, the eighth lookup, and loadingView
    // is never checked.
    missingId: {
      id = R.id.advertText;
      // findChildViewById looks only below rootView, so an id on the root itself would count as
      // missing; a view of another class throws ClassCastException at this assignment.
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
      // callToActionButton is typed FrameLayout, with its label in the separate TextView
      // callToActionText; each must be present.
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

      // The root is cast, not checked, so a root that is not a FrameLayout throws
      // ClassCastException only after all thirteen lookups succeed.
      return new NativeAdLayoutBinding((FrameLayout) rootView, advertText, body,
          callToActionButton, callToActionText, constraintLayout3, content, headline, icon,
          iconWrapper, loadingView, nativeAdView, ratingBar, ratingBarCut);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
