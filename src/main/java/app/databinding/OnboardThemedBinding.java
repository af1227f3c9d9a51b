/*
 * Abstract data-binding holder for the onboard_themed layout, exposing its background view, close
 * button and page container plus one bindable theme variable. The static inflate and bind
 * overloads all end in the data-binding library with the onboard_themed layout ID, and the shorter
 * ones fill in the default binding component. The concrete subclass supplies setTheme and decides
 * how the theme reaches the views; getTheme only returns the last stored value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.onboard_themed.OnboardPaywallTheme;

import com.p.inemu.ui.ClickableView;

public abstract class OnboardThemedBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final ClickableView buttonClose;

  @NonNull
  public final FrameLayout pages;

  /**
   * Written only by the subclass's setTheme; stays null until a theme is set.
   */
  @Bindable
  protected OnboardPaywallTheme mTheme;

  protected OnboardThemedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, ClickableView buttonClose, FrameLayout pages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.buttonClose = buttonClose;
    this.pages = pages;
  }

  public abstract void setTheme(@Nullable OnboardPaywallTheme theme);

  @Nullable
  public OnboardPaywallTheme getTheme() {
    return mTheme;
  }

  @NonNull
  public static OnboardThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the concrete class registered for this layout ID; with attachToRoot true
    // the new view is added to root.
    return ViewDataBinding.<OnboardThemedBinding>inflateInternal(inflater, R.layout.onboard_themed, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardThemedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardThemedBinding>inflateInternal(inflater, R.layout.onboard_themed, null, false, component);
  }

  @NonNull
  public static OnboardThemedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardThemedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from onboard_themed, since the library picks the
    // binding class by layout.
    return (OnboardThemedBinding)bind(component, view, R.layout.onboard_themed);
  }
}
