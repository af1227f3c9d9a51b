/*
 * Gives typed access to the item_with_radio layout, whose root must be a RelativeLayout. bind
 * finds its four children by id in order and either returns a binding with all of them or throws
 * naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemWithRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RadioButton rbItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed as plain View, so any view class under id vTheme is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View vTheme;

  private ItemWithRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItem,
      @NonNull RadioButton rbItem, @NonNull TextView tvItem, @NonNull View vTheme) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.rbItem = rbItem;
    this.tvItem = tvItem;
    this.vTheme = vTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false, the root then simply gets no layout
    // params from it; with attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.item_with_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters only for the message: with rbItem and tvItem both absent, the exception names
    // rbItem.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.rbItem;
      RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.vTheme;
      View vTheme = ViewBindings.findChildViewById(rootView, id);
      if (vTheme == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another class throws ClassCastException
      // even when all four children exist.
      return new ItemWithRadioBinding((RelativeLayout) rootView, ivItem, rbItem, tvItem, vTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
