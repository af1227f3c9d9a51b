/*
 * Gives typed access to the views of the activity_onboard_paywall layout. Both inflate overloads
 * inflate the layout and hand its root to bind, which builds the binding without looking up any
 * child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Binds activity_onboard_paywall. The root is a FrameLayout, the fragment container, exposed both
 * through getRoot() and as viewsParent.
 */
public final class ActivityOnboardPaywallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewsParent;

  private ActivityOnboardPaywallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewsParent) {
    this.rootView = rootView;
    this.viewsParent = viewsParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view keeps the inflated root as the view
    // passed to bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_onboard_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardPaywallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewsParent is the root itself, so no lookup is made.
    FrameLayout viewsParent = (FrameLayout) rootView;

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new ActivityOnboardPaywallBinding((FrameLayout) rootView, viewsParent);
  }
}
