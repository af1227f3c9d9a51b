/*
 * Abstract data-binding holder for onboard_themed_page0, giving typed access to the continue
 * button and its label, two images, the page container, the title and the subtitle, along with a
 * bindable theme. Every inflate and bind overload ends in the data-binding library with the
 * onboard_themed_page0 layout ID; those without a component argument pass the default component.
 * The concrete subclass implements setTheme and maps theme values onto the views, while getTheme
 * only reads back the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.onboard_themed.OnboardPaywallTheme;

import com.p.inemu.ui.AutoTextView;
import com.p.inemu.ui.ClickableConstraintView;
import com.p.inemu.ui.InsetConstraint;
import com.p.inemu.ui.SpanTextView;

public abstract class OnboardThemedPage0Binding extends ViewDataBinding {
  @NonNull
  public final ClickableConstraintView buttonContinue;

  @NonNull
  public final AutoTextView buttonContinueText;

  @NonNull
  public final ImageView buttonShine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InsetConstraint page;

  @NonNull
  public final SpanTextView subtitle;

  @NonNull
  public final AutoTextView title;

  /**
   * Set by the subclass's setTheme and read in its executeBindings; null until assigned.
   */
  @Bindable
  protected OnboardPaywallTheme mTheme;

  protected OnboardThemedPage0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableConstraintView buttonContinue, AutoTextView buttonContinueText,
      ImageView buttonShine, ImageView image, InsetConstraint page, SpanTextView subtitle,
      AutoTextView title) {
    // The local field count passed up tells the library how many observable objects this binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonContinueText = buttonContinueText;
    this.buttonShine = buttonShine;
    this.image = image;
    this.page = page;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setTheme(@Nullable OnboardPaywallTheme theme);

  @Nullable
  public OnboardPaywallTheme getTheme() {
    return mTheme;
  }

  @NonNull
  public static OnboardThemedPage0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters come from the globally registered
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedPage0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete class the library registers for this layout ID; with attachToRoot true
    // the new view is also added to root.
    return ViewDataBinding.<OnboardThemedPage0Binding>inflateInternal(inflater, R.layout.onboard_themed_page0, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardThemedPage0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedPage0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and its root element's layout params
    // are not resolved.
    return ViewDataBinding.<OnboardThemedPage0Binding>inflateInternal(inflater, R.layout.onboard_themed_page0, null, false, component);
  }

  @NonNull
  public static OnboardThemedPage0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedPage0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view from onboard_themed_page0, since the library picks the
    // class by the layout found on the view.
    return (OnboardThemedPage0Binding)bind(component, view, R.layout.onboard_themed_page0);
  }
}
