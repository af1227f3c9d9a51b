package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.InsetLinear;

/**
 * The `ActionsMainBinding` class represents the binding for the "actions_main" layout.
 * It implements the `ViewBinding` interface and holds references to the UI components within the layout.
 */
public final class ActionsMainBinding implements ViewBinding {
  /**
   * This is the same object as flashIconButton, because bind passes the root view for both fields.
   */
  @NonNull private final InsetLinear rootView;

  @NonNull public final ImageView flashIcon;

  @NonNull public final InsetLinear flashIconButton;

  /**
   * The constructor is private, so instances come only from bind after the required view has been
   * found.
   */
  private ActionsMainBinding(@NonNull InsetLinear rootView, @NonNull ImageView flashIcon,
      @NonNull InsetLinear flashIconButton) {
    this.rootView = rootView;
    this.flashIcon = flashIcon;
    this.flashIconButton = flashIconButton;
  }

  @Override
  @NonNull
  public InsetLinear getRoot() {
    return rootView;
  }

  /**
   * Inflates the "actions_main" layout and creates an instance of `ActionsMainBinding`.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of `ActionsMainBinding` with references to the inflated UI components.
   */
  @NonNull
  public static ActionsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the "actions_main" layout and creates an instance of `ActionsMainBinding`.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent An optional parent ViewGroup to attach the inflated layout.
   * @param attachToParent If true, the inflated layout will be attached to the parent ViewGroup.
   * @return A new instance of `ActionsMainBinding` with references to the inflated UI components.
   */
  @NonNull
  public static ActionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done below,
    // so this method returns the binding for the layout's own root rather than for the parent.
    View root = inflater.inflate(R.layout.actions_main, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Helper method to bind the inflated layout to the "actions_main" layout components.
   *
   * @param rootView The root view of the inflated layout.
   * @return An instance of `ActionsMainBinding` with references to the UI components.
   */
  @NonNull
  public static ActionsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.flashIcon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      // The button is the root view itself, so it needs no lookup and can never be reported
      // missing.
      InsetLinear flashIconButton = (InsetLinear) rootView;

      // If the layout root is not an InsetLinear, this throws ClassCastException, not the
      // missing-view error.
      return new ActionsMainBinding((InsetLinear) rootView, flashIcon, flashIconButton);
    }
    // getResourceName returns the full "package:type/entry" name, so the message shows the id as
    // it is declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
