/*
 * Binds dialog_rect, whose FrameLayout root holds a background view and a FrameLayout content
 * container. bind requires both children, checking background first, and throws naming the first
 * one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Exposes dialogContentContainer as a FrameLayout; background is typed only as View, so any view
 * type passes.
 */
public final class DialogRectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so its lookup succeeds for whatever view type carries that id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout dialogContentContainer;

  private DialogRectBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull FrameLayout dialogContentContainer) {
    this.rootView = rootView;
    this.background = background;
    this.dialogContentContainer = dialogContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. It is attached afterwards only if requested, and a non-null
    // parent is then required.
    View root = inflater.inflate(R.layout.dialog_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so breaking out reports the one that failed.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Checked second, so it is named only when background was found.
      id = R.id.dialogContentContainer;
      FrameLayout dialogContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and otherwise throws ClassCastException.
      return new DialogRectBinding((FrameLayout) rootView, background, dialogContentContainer);
    }
    // Builds the message from the resource name of whichever id broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
