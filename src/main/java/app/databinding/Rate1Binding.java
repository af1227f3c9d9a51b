/*
 * Holds typed references to the views of the rate1 layout, so rating-screen code can reach them
 * without looking them up each time. Callers get an instance by inflating the layout with one of
 * the inflate methods, or by passing an already inflated root to bind. Every inflate path ends in
 * bind. bind looks up the 25 required child views in a fixed order and stops at the first absent
 * one, throwing with that view's resource name. Only when all are found does it build the binding
 * through the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.AutoTextView;
import com.p.inemu.ui.CheckView;
import com.p.inemu.ui.ClickableConstraintView;
import com.p.inemu.ui.ClickableView;
import com.p.inemu.ui.InsetConstraint;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class Rate1Binding implements ViewBinding {
  /**
   * Typed as InsetConstraint because bind casts the root to that class; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final InsetConstraint rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ClickableConstraintView buttonClose1;

  @NonNull
  public final ClickableConstraintView buttonClose2;

  @NonNull
  public final ClickableConstraintView buttonClose3;

  @NonNull
  public final ClickableConstraintView buttonNo;

  @NonNull
  public final ClickableConstraintView buttonRate;

  @NonNull
  public final ClickableConstraintView buttonRateInStore;

  @NonNull
  public final ClickableConstraintView buttonSend;

  @NonNull
  public final ClickableView buttonSendMini;

  @NonNull
  public final ClickableConstraintView buttonYes;

  @NonNull
  public final AutoTextView feedbackSubtitle;

  @NonNull
  public final ImageView imageSmile;

  /**
   * Three page containers of the rate layout; this class only holds them and never changes their
   * visibility.
   */
  @NonNull
  public final ConstraintLayout page1;

  @NonNull
  public final ConstraintLayout page2;

  @NonNull
  public final ConstraintLayout page3;

  /**
   * Stars come in pairs: each clickable star has a matching CheckView with the Selected suffix,
   * five pairs in all.
   */
  @NonNull
  public final ClickableView star1;

  @NonNull
  public final CheckView star1Selected;

  @NonNull
  public final ClickableView star2;

  @NonNull
  public final CheckView star2Selected;

  @NonNull
  public final ClickableView star3;

  @NonNull
  public final CheckView star3Selected;

  @NonNull
  public final ClickableView star4;

  @NonNull
  public final CheckView star4Selected;

  @NonNull
  public final ClickableView star5;

  @NonNull
  public final CheckView star5Selected;

  /**
   * Private so that instances come only from bind, which passes views already checked to be
   * non-null.
   */
  private Rate1Binding(@NonNull InsetConstraint rootView, @NonNull View background, @NonNull ClickableConstraintView buttonClose1, @NonNull ClickableConstraintView buttonClose2, @NonNull ClickableConstraintView buttonClose3, @NonNull ClickableConstraintView buttonNo, @NonNull ClickableConstraintView buttonRate, @NonNull ClickableConstraintView buttonRateInStore, @NonNull ClickableConstraintView buttonSend, @NonNull ClickableView buttonSendMini, @NonNull ClickableConstraintView buttonYes, @NonNull AutoTextView feedbackSubtitle, @NonNull ImageView imageSmile, @NonNull ConstraintLayout page1, @NonNull ConstraintLayout page2, @NonNull ConstraintLayout page3, @NonNull ClickableView star1, @NonNull CheckView star1Selected, @NonNull ClickableView star2, @NonNull CheckView star2Selected, @NonNull ClickableView star3, @NonNull CheckView star3Selected, @NonNull ClickableView star4, @NonNull CheckView star4Selected, @NonNull ClickableView star5, @NonNull CheckView star5Selected) {
    this.rootView = rootView;
    this.background = background;
    this.buttonClose1 = buttonClose1;
    this.buttonClose2 = buttonClose2;
    this.buttonClose3 = buttonClose3;
    this.buttonNo = buttonNo;
    this.buttonRate = buttonRate;
    this.buttonRateInStore = buttonRateInStore;
    this.buttonSend = buttonSend;
    this.buttonSendMini = buttonSendMini;
    this.buttonYes = buttonYes;
    this.feedbackSubtitle = feedbackSubtitle;
    this.imageSmile = imageSmile;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.star1 = star1;
    this.star1Selected = star1Selected;
    this.star2 = star2;
    this.star2Selected = star2Selected;
    this.star3 = star3;
    this.star3Selected = star3Selected;
    this.star4 = star4;
    this.star4Selected = star4Selected;
    this.star5 = star5;
    this.star5Selected = star5Selected;
  }

  /**
   * Returns the root that bind received; this is the view to pass to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public InsetConstraint getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params and the
   * caller must place it.
   */
  @NonNull
  public static Rate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static Rate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets LayoutInflater use parent to build the root's layout params, and it
    // makes the call return the layout's own top view rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.rate1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any expected ID fails the same way
    // whichever entry point is used.
    return bind(root);
  }

  /**
   * Wraps a root inflated elsewhere; the root must be an InsetConstraint and must contain every
   * required ID.
   */
  @NonNull
  public static Rate1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is a shared exit: a failed lookup breaks out with id still holding the
    // searched ID. Success returns from inside the block, so leaving it always means a view was
    // missing.
    missingId: {
      // id is set before each lookup, so at a break it names exactly the view that failed. For
      // example, with background present and buttonClose1 absent, the error reports buttonClose1.
      id = R.id.background;
      // The result is cast to the local's declared type, so a view with the right ID but another
      // class fails with a ClassCastException rather than null.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonClose1;
      ClickableConstraintView buttonClose1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose1 == null) {
        break missingId;
      }

      id = R.id.buttonClose2;
      ClickableConstraintView buttonClose2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose2 == null) {
        break missingId;
      }

      id = R.id.buttonClose3;
      ClickableConstraintView buttonClose3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose3 == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      ClickableConstraintView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonRate;
      ClickableConstraintView buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.buttonRateInStore;
      ClickableConstraintView buttonRateInStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateInStore == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      ClickableConstraintView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttonSendMini;
      ClickableView buttonSendMini = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMini == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      ClickableConstraintView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.feedbackSubtitle;
      AutoTextView feedbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubtitle == null) {
        break missingId;
      }

      id = R.id.imageSmile;
      ImageView imageSmile = ViewBindings.findChildViewById(rootView, id);
      if (imageSmile == null) {
        break missingId;
      }

      id = R.id.page1;
      ConstraintLayout page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      ConstraintLayout page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      ConstraintLayout page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      // Each star is followed by its Selected view, so a missing star3Selected is reported before
      // star4 is searched at all.
      id = R.id.star1;
      ClickableView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star1Selected;
      CheckView star1Selected = ViewBindings.findChildViewById(rootView, id);
      if (star1Selected == null) {
        break missingId;
      }

      id = R.id.star2;
      ClickableView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star2Selected;
      CheckView star2Selected = ViewBindings.findChildViewById(rootView, id);
      if (star2Selected == null) {
        break missingId;
      }

      id = R.id.star3;
      ClickableView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star3Selected;
      CheckView star3Selected = ViewBindings.findChildViewById(rootView, id);
      if (star3Selected == null) {
        break missingId;
      }

      id = R.id.star4;
      ClickableView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star4Selected;
      CheckView star4Selected = ViewBindings.findChildViewById(rootView, id);
      if (star4Selected == null) {
        break missingId;
      }

      id = R.id.star5;
      ClickableView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star5Selected;
      CheckView star5Selected = ViewBindings.findChildViewById(rootView, id);
      if (star5Selected == null) {
        break missingId;
      }

      // If the root is not an InsetConstraint, this cast throws even when every child was found.
      return new Rate1Binding((InsetConstraint) rootView, background, buttonClose1, buttonClose2, buttonClose3, buttonNo, buttonRate, buttonRateInStore, buttonSend, buttonSendMini, buttonYes, feedbackSubtitle, imageSmile, page1, page2, page3, star1, star1Selected, star2, star2Selected, star3, star3Selected, star4, star4Selected, star5, star5Selected);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
