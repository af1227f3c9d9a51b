/*
 * Binds one language row: the root LinearLayout, exposed both by getRoot and as clickable, plus a
 * RadioButton, an ImageView and a TextView found among its children by id. inflate builds the row
 * from its layout and hands the root to bind, which fails at once with the resource name of the
 * first child it cannot find.
 */
package com.p.inemu.translates_language.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.p.inemu.translates_language.R;

public final class TranslatesSelectLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton check;

  @NonNull
  public final LinearLayout clickable;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView name;

  private TranslatesSelectLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton check, @NonNull LinearLayout clickable, @NonNull ImageView flag,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.clickable = clickable;
    this.flag = flag;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatesSelectLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatesSelectLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here too the parent only supplies layout params. Attaching happens below when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.translates_select_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatesSelectLanguageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view. The order is check, flag, name, so a row lacking both flag and name
    // reports flag.
    missingId: {
      id = R.id.check;
      RadioButton check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // clickable is the root view itself, so it needs no lookup and can never be the missing
      // view.
      LinearLayout clickable = (LinearLayout) rootView;

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new TranslatesSelectLanguageItemBinding((LinearLayout) rootView, check, clickable,
          flag, name);
    }
    // This line is reached only through a break, and getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
