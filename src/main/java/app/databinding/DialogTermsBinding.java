/*
 * Binds dialog_terms, a LinearLayout root holding an accept button and a SpanTextView. bind finds
 * the button first and then the text view, throwing on the first one missing with its resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.SpanTextView;

/**
 * Binds dialog_terms: the text with the privacy and terms links, and the accept button.
 */
public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Typed as SpanTextView, so the view under this id must be that class for the assignment in bind
   * to hold.
   */
  @NonNull
  public final SpanTextView linkTextView;

  private DialogTermsBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull SpanTextView linkTextView) {
    this.rootView = rootView;
    this.button = button;
    this.linkTextView = linkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent only shapes layout params, and attaching waits for
    // the flag check.
    View root = inflater.inflate(R.layout.dialog_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsBinding bind(@NonNull View rootView) {
    int id;
    // A miss on either lookup breaks out with id still naming that view.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      SpanTextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      // Both children were found, and the root cast requires a LinearLayout.
      return new DialogTermsBinding((LinearLayout) rootView, button, linkTextView);
    }
    // The message names the missing resource, for example the linkTextView id when only that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
