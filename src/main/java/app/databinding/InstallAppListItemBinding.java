/*
 * Gives typed access to one install_app_list_item row. bind looks up appIcon, appName and
 * versionName below the root, treats the root itself as clickable, and throws naming the first
 * absent id, so a returned binding has all fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.ClickableView;

public final class InstallAppListItemBinding implements ViewBinding {
  @NonNull
  private final ClickableView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Same object as the root returned by getRoot, not a child found by id.
   */
  @NonNull
  public final ClickableView clickable;

  @NonNull
  public final TextView versionName;

  private InstallAppListItemBinding(@NonNull ClickableView rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ClickableView clickable, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.clickable = clickable;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ClickableView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView, since inflation itself never
    // attaches.
    View root = inflater.inflate(R.layout.install_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallAppListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If appName and versionName are both absent, only appName is named, since the block exits at
    // the first null.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Cast, not looked up: the root must be a ClickableView or this throws ClassCastException,
      // and id keeps appName's id because nothing here can go missing.
      ClickableView clickable = (ClickableView) rootView;

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clickable.
      return new InstallAppListItemBinding((ClickableView) rootView, appIcon, appName, clickable,
          versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
