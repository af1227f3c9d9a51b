/*
 * Binds activity_required_permissions. Its Inset root holds a single required child, btnBack,
 * which bind looks up and fails on by id name if absent.
 */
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

import com.p.inemu.ui.Inset;

/**
 * There is no tag or variant check: bind accepts any root that casts to Inset and contains
 * btnBack.
 */
public final class ActivityRequiredPermissionsBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so a non-Inset root throws ClassCastException there.
   */
  @NonNull
  private final Inset rootView;

  @NonNull
  public final ImageView btnBack;

  private ActivityRequiredPermissionsBinding(@NonNull Inset rootView, @NonNull ImageView btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public Inset getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequiredPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequiredPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_required_permissions, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequiredPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The single lookup still uses the labeled block, so the error path below is the same as in
    // layouts with many views.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Reached only if btnBack was found.
      return new ActivityRequiredPermissionsBinding((Inset) rootView, btnBack);
    }
    // Converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
