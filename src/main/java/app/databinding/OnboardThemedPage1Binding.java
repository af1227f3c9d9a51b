/*
 * Abstract data-binding holder for onboard_themed_page1, exposing the continue button and its
 * label, two images, the page container, title and subtitle, four indicator containers and two
 * guidelines. A bindable theme field sits alongside for a concrete subclass to apply through
 * setTheme, and getTheme returns it as stored. The static inflate and bind overloads all route to
 * the data-binding library with the onboard_themed_page1 layout ID, the shorter ones using the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.onboard_themed.OnboardPaywallTheme;

import com.p.inemu.ui.AutoTextView;
import com.p.inemu.ui.ClickableConstraintView;
import com.p.inemu.ui.InsetConstraint;

public abstract class OnboardThemedPage1Binding extends ViewDataBinding {
  @NonNull
  public final ClickableConstraintView buttonContinue;

  @NonNull
  public final AutoTextView buttonContinueText;

  @NonNull
  public final ImageView buttonShine;

  /**
   * Guidelines are layout helpers that draw nothing; they are exposed as fields like every other
   * view that has an ID.
   */
  @NonNull
  public final Guideline guideline5IndicatorsEnd;

  @NonNull
  public final Guideline guideline5IndicatorsStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InsetConstraint page;

  /**
   * The four indicator containers are separate fields, so code that treats them as a group must
   * collect them itself.
   */
  @NonNull
  public final ConstraintLayout page5Indicator1;

  @NonNull
  public final ConstraintLayout page5Indicator2;

  @NonNull
  public final ConstraintLayout page5Indicator3;

  @NonNull
  public final ConstraintLayout page5Indicator4;

  @NonNull
  public final AutoTextView subtitle;

  @NonNull
  public final AutoTextView title;

  /**
   * Null until the subclass's setTheme stores a value.
   */
  @Bindable
  protected OnboardPaywallTheme mTheme;

  protected OnboardThemedPage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableConstraintView buttonContinue, AutoTextView buttonContinueText,
      ImageView buttonShine, Guideline guideline5IndicatorsEnd, Guideline guideline5IndicatorsStart,
      ImageView image, InsetConstraint page, ConstraintLayout page5Indicator1,
      ConstraintLayout page5Indicator2, ConstraintLayout page5Indicator3,
      ConstraintLayout page5Indicator4, AutoTextView subtitle, AutoTextView title) {
    // Each view argument comes from the subclass's bindings array and is stored as given, without
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonContinueText = buttonContinueText;
    this.buttonShine = buttonShine;
    this.guideline5IndicatorsEnd = guideline5IndicatorsEnd;
    this.guideline5IndicatorsStart = guideline5IndicatorsStart;
    this.image = image;
    this.page = page;
    this.page5Indicator1 = page5Indicator1;
    this.page5Indicator2 = page5Indicator2;
    this.page5Indicator3 = page5Indicator3;
    this.page5Indicator4 = page5Indicator4;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setTheme(@Nullable OnboardPaywallTheme theme);

  @Nullable
  public OnboardPaywallTheme getTheme() {
    return mTheme;
  }

  @NonNull
  public static OnboardThemedPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters come from the globally registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library returns the class registered for this layout ID; attachToRoot true also adds the
    // new view to root.
    return ViewDataBinding.<OnboardThemedPage1Binding>inflateInternal(inflater, R.layout.onboard_themed_page1, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardThemedPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is inflated unattached.
    return ViewDataBinding.<OnboardThemedPage1Binding>inflateInternal(inflater, R.layout.onboard_themed_page1, null, false, component);
  }

  @NonNull
  public static OnboardThemedPage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedPage1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from onboard_themed_page1, because the library picks
    // the binding class by layout.
    return (OnboardThemedPage1Binding)bind(component, view, R.layout.onboard_themed_page1);
  }
}
