/*
 * Declares the typed view fields and the theme variable for the paywall_themed data-binding
 * layout, and leaves the binding logic to a subclass that implements setTheme. The static inflate
 * and bind factories pass the layout id to the data-binding runtime. The runtime creates the
 * concrete binding, maps its views and hands them to the constructor here. After a theme is set
 * through setTheme, its values are applied to these views on the next rebind, and getTheme returns
 * the stored reference.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.onboard_themed.OnboardPaywallTheme;

import com.github.mmin18.widget.RealtimeBlurView;
import com.p.inemu.ui.AutoTextView;
import com.p.inemu.ui.ClickableConstraintView;
import com.p.inemu.ui.ClickableView;
import com.p.inemu.ui.InsetConstraint;
import com.p.inemu.ui.SpanTextView;

import shared.onboardPaywall.ui.PaywallProductView;

public abstract class PaywallThemedBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ClickableView buttonClose;

  @NonNull
  public final ClickableConstraintView buttonContinue;

  @NonNull
  public final AutoTextView buttonContinueText;

  @NonNull
  public final ImageView buttonShine;

  @NonNull
  public final AutoTextView feature1;

  @NonNull
  public final AutoTextView feature2;

  @NonNull
  public final AutoTextView feature3;

  @NonNull
  public final FrameLayout features;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final SpanTextView linkTextView;

  @NonNull
  public final ProgressBar loading;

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

  /**
   * product0Button through product33Button share one product view type. The concrete binding gives
   * all six the same card, text and check colors.
   */
  @NonNull
  public final PaywallProductView product0Button;

  @NonNull
  public final AutoTextView product0PriceText;

  @NonNull
  public final PaywallProductView product1Button;

  @NonNull
  public final PaywallProductView product2Button;

  @NonNull
  public final PaywallProductView product31Button;

  @NonNull
  public final PaywallProductView product32Button;

  @NonNull
  public final PaywallProductView product33Button;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final AutoTextView title;

  @NonNull
  public final AutoTextView titleFor3Products;

  @Bindable
  protected OnboardPaywallTheme mTheme;

  /**
   * Receives views the runtime has already located in the inflated layout and stores each
   * unchanged in its matching field. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected PaywallThemedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, RealtimeBlurView blurView, ClickableView buttonClose,
      ClickableConstraintView buttonContinue, AutoTextView buttonContinueText,
      ImageView buttonShine, AutoTextView feature1, AutoTextView feature2, AutoTextView feature3,
      FrameLayout features, AppCompatImageView imageView, AppCompatImageView imageView2,
      AppCompatImageView imageView3, SpanTextView linkTextView, ProgressBar loading,
      InsetConstraint page, ConstraintLayout page5Indicator1, ConstraintLayout page5Indicator2,
      ConstraintLayout page5Indicator3, ConstraintLayout page5Indicator4,
      PaywallProductView product0Button, AutoTextView product0PriceText,
      PaywallProductView product1Button, PaywallProductView product2Button,
      PaywallProductView product31Button, PaywallProductView product32Button,
      PaywallProductView product33Button, ConstraintLayout progressBar, AutoTextView title,
      AutoTextView titleFor3Products) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.blurView = blurView;
    this.buttonClose = buttonClose;
    this.buttonContinue = buttonContinue;
    this.buttonContinueText = buttonContinueText;
    this.buttonShine = buttonShine;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.features = features;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linkTextView = linkTextView;
    this.loading = loading;
    this.page = page;
    this.page5Indicator1 = page5Indicator1;
    this.page5Indicator2 = page5Indicator2;
    this.page5Indicator3 = page5Indicator3;
    this.page5Indicator4 = page5Indicator4;
    this.product0Button = product0Button;
    this.product0PriceText = product0PriceText;
    this.product1Button = product1Button;
    this.product2Button = product2Button;
    this.product31Button = product31Button;
    this.product32Button = product32Button;
    this.product33Button = product33Button;
    this.progressBar = progressBar;
    this.title = title;
    this.titleFor3Products = titleFor3Products;
  }

  /**
   * The concrete binding implements this by storing the theme, marking bindings dirty and
   * scheduling a rebind, rather than updating the views at once.
   */
  public abstract void setTheme(@Nullable OnboardPaywallTheme theme);

  @Nullable
  public OnboardPaywallTheme getTheme() {
    return mTheme;
  }

  @NonNull
  public static PaywallThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.paywall_themed into root, attaching only when attachToRoot
    // is true, and returns the binding the runtime creates for that layout.
    return ViewDataBinding.<PaywallThemedBinding>inflateInternal(inflater, R.layout.paywall_themed, root, attachToRoot, component);
  }

  @NonNull
  public static PaywallThemedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root is supplied, so the inflated hierarchy is left unattached and gets no parent layout
    // params.
    return ViewDataBinding.<PaywallThemedBinding>inflateInternal(inflater, R.layout.paywall_themed, null, false, component);
  }

  @NonNull
  public static PaywallThemedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaywallThemedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The runtime creates the binding registered for the
    // paywall_themed layout id, and the result is cast to this type.
    return (PaywallThemedBinding)bind(component, view, R.layout.paywall_themed);
  }
}
