/*
 * Binds dialog_select_value: a LinearLayout root with an apply button, a RecyclerView and a title.
 * bind looks them up in that order and throws at the first missing id, naming it. The private
 * constructor runs only with all three found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Instances exist only through bind, so each field refers to a view that was found.
 */
public final class DialogSelectValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first required lookup: if it is missing, the error names buttonApply even when the other
   * views are also absent.
   */
  @NonNull
  public final Button buttonApply;

  /**
   * Typed as the androidx RecyclerView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogSelectValueBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, and the attach step below handles attaching.
    View root = inflater.inflate(R.layout.dialog_select_value, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so that combination must not be passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Control leaves this block either by returning a binding or by breaking out with the id of
    // the view that was not found.
    missingId: {
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSelectValueBinding((LinearLayout) rootView, buttonApply, recyclerView, title);
    }
    // Turns the numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
