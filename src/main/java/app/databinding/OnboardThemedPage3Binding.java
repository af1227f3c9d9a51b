/*
 * Exposes the views of the onboard_themed_page3 layout as final typed fields, together with a
 * bindable theme that only a subclass can apply through setTheme. Static inflate and bind
 * overloads all funnel into ViewDataBinding with that layout id; the overloads without a component
 * use DataBindingUtil's default one. The subclass must pass all thirteen views to the constructor
 * in its parameter order.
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

public abstract class OnboardThemedPage3Binding extends ViewDataBinding {
  @NonNull
  public final ClickableConstraintView buttonContinue;

  @NonNull
  public final AutoTextView buttonContinueText;

  @NonNull
  public final ImageView buttonShine;

  @NonNull
  public final Guideline guideline5IndicatorsEnd;

  @NonNull
  public final Guideline guideline5IndicatorsStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InsetConstraint page;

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
   * Holds the theme last given to the subclass's setTheme. Writing it directly skips the rebind
   * request that setTheme makes.
   */
  @Bindable
  protected OnboardPaywallTheme mTheme;

  /**
   * The order is alphabetical by field name, so guideline5IndicatorsEnd precedes Start and
   * subtitle precedes title. A subclass must follow this order exactly.
   */
  protected OnboardThemedPage3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableConstraintView buttonContinue, AutoTextView buttonContinueText, ImageView buttonShine,
      Guideline guideline5IndicatorsEnd, Guideline guideline5IndicatorsStart, ImageView image,
      InsetConstraint page, ConstraintLayout page5Indicator1, ConstraintLayout page5Indicator2,
      ConstraintLayout page5Indicator3, ConstraintLayout page5Indicator4, AutoTextView subtitle,
      AutoTextView title) {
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

  @Nullable
  public OnboardPaywallTheme getTheme() {
    // Returns null until a theme has been set.
    return mTheme;
  }

  public abstract void setTheme(@Nullable OnboardPaywallTheme Theme);

  @NonNull
  public static OnboardThemedPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, the parent the view is added to.
    // A null root is only usable with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OnboardThemedPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardThemedPage3Binding>inflateInternal(inflater, R.layout.onboard_themed_page3, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardThemedPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OnboardThemedPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<OnboardThemedPage3Binding>inflateInternal(inflater, R.layout.onboard_themed_page3, null, false, component);
  }

  @NonNull
  public static OnboardThemedPage3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OnboardThemedPage3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from onboard_themed_page3.
    return (OnboardThemedPage3Binding)bind(component, view, R.layout.onboard_themed_page3);
  }
}
