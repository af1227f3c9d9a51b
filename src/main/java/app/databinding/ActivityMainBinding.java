/*
 * Maps the activity_main layout to sixteen typed view references: a BannerView, two FrameLayouts
 * (container and fragmentContainer), an Inset named header, and four groups nav1 to nav4. Each
 * group is made of a ClickableView, an ImageView and a TextView. Inflation goes through inflate
 * into bind, which finds each ID below the root in a fixed order. bind either returns a complete
 * binding or throws naming the first missing ID. The root must itself be an Inset.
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

import com.p.inemu.ui.ClickableView;
import com.p.inemu.ui.Inset;

import shared.ads.BannerView;

/**
 * The private constructor leaves bind as the only factory, so each instance holds sixteen non-null
 * views plus the root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final Inset rootView;

  @NonNull
  public final BannerView adView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A second Inset besides the root; it is a descendant found by ID, not the root view that
   * getRoot returns.
   */
  @NonNull
  public final Inset header;

  @NonNull
  public final ClickableView nav1;

  @NonNull
  public final ImageView nav1Img;

  @NonNull
  public final TextView nav1Text;

  @NonNull
  public final ClickableView nav2;

  @NonNull
  public final ImageView nav2Img;

  @NonNull
  public final TextView nav2Text;

  @NonNull
  public final ClickableView nav3;

  @NonNull
  public final ImageView nav3Img;

  @NonNull
  public final TextView nav3Text;

  @NonNull
  public final ClickableView nav4;

  @NonNull
  public final ImageView nav4Img;

  @NonNull
  public final TextView nav4Text;

  /**
   * Parameters follow the field order; bind passes the views it has already checked.
   */
  private ActivityMainBinding(@NonNull Inset rootView, @NonNull BannerView adView,
      @NonNull FrameLayout container, @NonNull FrameLayout fragmentContainer,
      @NonNull Inset header, @NonNull ClickableView nav1, @NonNull ImageView nav1Img,
      @NonNull TextView nav1Text, @NonNull ClickableView nav2, @NonNull ImageView nav2Img,
      @NonNull TextView nav2Text, @NonNull ClickableView nav3, @NonNull ImageView nav3Img,
      @NonNull TextView nav3Text, @NonNull ClickableView nav4, @NonNull ImageView nav4Img,
      @NonNull TextView nav4Text) {
    this.rootView = rootView;
    this.adView = adView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.nav1 = nav1;
    this.nav1Img = nav1Img;
    this.nav1Text = nav1Text;
    this.nav2 = nav2;
    this.nav2Img = nav2Img;
    this.nav2Text = nav2Text;
    this.nav3 = nav3;
    this.nav3Img = nav3Img;
    this.nav3Text = nav3Text;
    this.nav4 = nav4;
    this.nav4Img = nav4Img;
    this.nav4Text = nav4Text;
  }

  /**
   * Returns the root typed as Inset rather than plain View.
   */
  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with a non-null parent the inflater
    // still uses it to build layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed one, it still names the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.adView;
      BannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The ID is fragment_container while the field is fragmentContainer; the layout must contain
      // the ID spelling.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      Inset header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The groups are checked one after another, each as view, image, then text, so a missing
      // nav2_img is reported even if nav3 is also absent.
      id = R.id.nav1;
      ClickableView nav1 = ViewBindings.findChildViewById(rootView, id);
      if (nav1 == null) {
        break missingId;
      }

      id = R.id.nav1_img;
      ImageView nav1Img = ViewBindings.findChildViewById(rootView, id);
      if (nav1Img == null) {
        break missingId;
      }

      id = R.id.nav1_text;
      TextView nav1Text = ViewBindings.findChildViewById(rootView, id);
      if (nav1Text == null) {
        break missingId;
      }

      id = R.id.nav2;
      ClickableView nav2 = ViewBindings.findChildViewById(rootView, id);
      if (nav2 == null) {
        break missingId;
      }

      id = R.id.nav2_img;
      ImageView nav2Img = ViewBindings.findChildViewById(rootView, id);
      if (nav2Img == null) {
        break missingId;
      }

      id = R.id.nav2_text;
      TextView nav2Text = ViewBindings.findChildViewById(rootView, id);
      if (nav2Text == null) {
        break missingId;
      }

      id = R.id.nav3;
      ClickableView nav3 = ViewBindings.findChildViewById(rootView, id);
      if (nav3 == null) {
        break missingId;
      }

      id = R.id.nav3_img;
      ImageView nav3Img = ViewBindings.findChildViewById(rootView, id);
      if (nav3Img == null) {
        break missingId;
      }

      id = R.id.nav3_text;
      TextView nav3Text = ViewBindings.findChildViewById(rootView, id);
      if (nav3Text == null) {
        break missingId;
      }

      id = R.id.nav4;
      ClickableView nav4 = ViewBindings.findChildViewById(rootView, id);
      if (nav4 == null) {
        break missingId;
      }

      id = R.id.nav4_img;
      ImageView nav4Img = ViewBindings.findChildViewById(rootView, id);
      if (nav4Img == null) {
        break missingId;
      }

      id = R.id.nav4_text;
      TextView nav4Text = ViewBindings.findChildViewById(rootView, id);
      if (nav4Text == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be an Inset; any other type gives a
      // ClassCastException.
      return new ActivityMainBinding((Inset) rootView, adView, container, fragmentContainer, header,
          nav1, nav1Img, nav1Text, nav2, nav2Img, nav2Text, nav3, nav3Img, nav3Text, nav4, nav4Img,
          nav4Text);
    }
    // getResourceName yields the package:type/entry form of the ID, so the message shows a name
    // such as one ending in nav4_text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
