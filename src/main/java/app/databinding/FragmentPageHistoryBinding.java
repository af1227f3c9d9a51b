/*
 * Binds fragment_page_history, a LinearLayout root with two RecyclerViews, an empty-state layout,
 * select-all controls and header texts. inflate produces the tree and hands it to bind. bind
 * requires eleven ids in a fixed order and throws naming the first one missing, so a binding only
 * exists when the full set is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds fragment_page_history.
 */
public final class FragmentPageHistoryBinding implements ViewBinding {
  /**
   * The cast in bind demands a LinearLayout root and throws ClassCastException for any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * allCheck (a LinearLayout) and allChecked (a CheckBox) are separate ids with different types,
   * and each is required.
   */
  @NonNull
  public final LinearLayout allCheck;

  @NonNull
  public final CheckBox allChecked;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnFilter;

  /**
   * createdRecyclerView and scannedRecyclerView are two distinct lists, and neither may be
   * missing.
   */
  @NonNull
  public final RecyclerView createdRecyclerView;

  @NonNull
  public final LinearLayout noItemLayout;

  @NonNull
  public final LinearLayout pages;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView scannedRecyclerView;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtHeading1;

  /**
   * Private: bind is the sole caller, after all eleven lookups succeed.
   */
  private FragmentPageHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allCheck, @NonNull CheckBox allChecked, @NonNull TextView btnDelete,
      @NonNull TextView btnFilter, @NonNull RecyclerView createdRecyclerView,
      @NonNull LinearLayout noItemLayout, @NonNull LinearLayout pages, @NonNull TextView reset,
      @NonNull RecyclerView scannedRecyclerView, @NonNull TextView txtHeading,
      @NonNull TextView txtHeading1) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.allChecked = allChecked;
    this.btnDelete = btnDelete;
    this.btnFilter = btnFilter;
    this.createdRecyclerView = createdRecyclerView;
    this.noItemLayout = noItemLayout;
    this.pages = pages;
    this.reset = reset;
    this.scannedRecyclerView = scannedRecyclerView;
    this.txtHeading = txtHeading;
    this.txtHeading1 = txtHeading1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_page_history, parent, false);
    // This path calls addView on parent, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error code below, with id holding the view it was searching
    // for.
    missingId: {
      // The order here decides which id is reported. For example, if both pages and reset are
      // absent, the error names pages, since it is checked earlier.
      id = R.id.allCheck;
      LinearLayout allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.allChecked;
      CheckBox allChecked = ViewBindings.findChildViewById(rootView, id);
      if (allChecked == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.createdRecyclerView;
      RecyclerView createdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (createdRecyclerView == null) {
        break missingId;
      }

      id = R.id.noItemLayout;
      LinearLayout noItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemLayout == null) {
        break missingId;
      }

      id = R.id.pages;
      LinearLayout pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scannedRecyclerView;
      RecyclerView scannedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scannedRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtHeading1;
      TextView txtHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading1 == null) {
        break missingId;
      }

      // Only reached when every one of the eleven views was found.
      return new FragmentPageHistoryBinding((LinearLayout) rootView, allCheck, allChecked,
          btnDelete, btnFilter, createdRecyclerView, noItemLayout, pages, reset,
          scannedRecyclerView, txtHeading, txtHeading1);
    }
    // getResourceName makes the message name the missing view's resource instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
