/*
 * Gives typed access to the ten required children of the fragment_page_settings layout, whose root
 * must be a FrameLayout. inflate creates the tree and delegates to bind; bind checks each id in
 * turn and either returns a fully populated binding or throws, so no field of an instance is ever
 * null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.ClickableView;

public final class FragmentPageSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClickableView darkMode;

  @NonNull
  public final ClickableView language;

  @NonNull
  public final ClickableView licenses;

  /**
   * The three ll fields are typed LinearLayout while most other children are ClickableView; if the
   * layout declares a different class for one of these ids, its lookup throws ClassCastException
   * instead of reporting it as missing.
   */
  @NonNull
  public final LinearLayout llGiveFeedBack;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final ClickableView perms;

  @NonNull
  public final ClickableView privacy;

  @NonNull
  public final ClickableView removeads;

  @NonNull
  public final TextView version;

  private FragmentPageSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ClickableView darkMode, @NonNull ClickableView language,
      @NonNull ClickableView licenses, @NonNull LinearLayout llGiveFeedBack,
      @NonNull LinearLayout llRateApp, @NonNull LinearLayout llShareApp,
      @NonNull ClickableView perms, @NonNull ClickableView privacy,
      @NonNull ClickableView removeads, @NonNull TextView version) {
    this.rootView = rootView;
    this.darkMode = darkMode;
    this.language = language;
    this.licenses = licenses;
    this.llGiveFeedBack = llGiveFeedBack;
    this.llRateApp = llRateApp;
    this.llShareApp = llShareApp;
    this.perms = perms;
    this.privacy = privacy;
    this.removeads = removeads;
    this.version = version;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes have no
    // container to be applied to and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from darkMode to version; the first missing one leaves the block with id naming
    // it, so version is only reported once the nine views before it are present.
    missingId: {
      id = R.id.darkMode;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      ClickableView darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.language;
      ClickableView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.licenses;
      ClickableView licenses = ViewBindings.findChildViewById(rootView, id);
      if (licenses == null) {
        break missingId;
      }

      id = R.id.llGiveFeedBack;
      LinearLayout llGiveFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llGiveFeedBack == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.perms;
      ClickableView perms = ViewBindings.findChildViewById(rootView, id);
      if (perms == null) {
        break missingId;
      }

      id = R.id.privacy;
      ClickableView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.removeads;
      ClickableView removeads = ViewBindings.findChildViewById(rootView, id);
      if (removeads == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so a root that is not a FrameLayout throws
      // ClassCastException here after all lookups succeed.
      return new FragmentPageSettingsBinding((FrameLayout) rootView, darkMode, language, licenses,
          llGiveFeedBack, llRateApp, llShareApp, perms, privacy, removeads, version);
    }
    // The numeric id is turned into its full resource name so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
