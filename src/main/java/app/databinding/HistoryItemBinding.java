/*
 * Gives typed access to one history_item row, whose root is a ClickableView. bind finds six
 * children by id and reuses the root itself as rlClick, then builds the binding; any missing child
 * or wrongly typed root makes it throw instead.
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

import com.p.inemu.ui.ClickableView;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final ClickableView rootView;

  @NonNull
  public final ImageView isFavourite;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView qrType;

  @NonNull
  public final RadioButton rbChecked;

  /**
   * Not a separate view: it is the same object as the root returned by getRoot, so anything set on
   * one applies to the other.
   */
  @NonNull
  public final ClickableView rlClick;

  @NonNull
  public final RelativeLayout sendDirectAction;

  private HistoryItemBinding(@NonNull ClickableView rootView, @NonNull ImageView isFavourite,
      @NonNull ImageView itemLogo, @NonNull TextView itemText, @NonNull ImageView qrType,
      @NonNull RadioButton rbChecked, @NonNull ClickableView rlClick,
      @NonNull RelativeLayout sendDirectAction) {
    this.rootView = rootView;
    this.isFavourite = isFavourite;
    this.itemLogo = itemLogo;
    this.itemText = itemText;
    this.qrType = qrType;
    this.rbChecked = rbChecked;
    this.rlClick = rlClick;
    this.sendDirectAction = sendDirectAction;
  }

  @Override
  @NonNull
  public ClickableView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root comes back; the parent, if given, only supplies
    // layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.isFavourite;
      ImageView isFavourite = ViewBindings.findChildViewById(rootView, id);
      if (isFavourite == null) {
        break missingId;
      }

      // Layout id item_logo maps to field itemLogo; the other ids here match their field names.
      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.qrType;
      ImageView qrType = ViewBindings.findChildViewById(rootView, id);
      if (qrType == null) {
        break missingId;
      }

      id = R.id.rbChecked;
      RadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      // rlClick needs no lookup because it is the root; id is not updated and this step cannot
      // break out, so it never appears in the error. A root that is not a ClickableView throws
      // ClassCastException here, before sendDirectAction is checked.
      ClickableView rlClick = (ClickableView) rootView;

      id = R.id.sendDirectAction;
      RelativeLayout sendDirectAction = ViewBindings.findChildViewById(rootView, id);
      if (sendDirectAction == null) {
        break missingId;
      }

      return new HistoryItemBinding((ClickableView) rootView, isFavourite, itemLogo, itemText,
          qrType, rbChecked, rlClick, sendDirectAction);
    }
    // Reached only through break, with id holding the first child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
