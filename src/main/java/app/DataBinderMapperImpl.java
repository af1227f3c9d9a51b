/*
 * Maps layout resource ids to binding classes for the six data-bound layouts. getDataBinder first
 * turns a resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then compares
 * the root view's tag string with known variant tags to pick the concrete binding, which is how
 * paywall_themed yields a portrait or a landscape implementation. getLayoutId goes the other way,
 * from a tag string to a resource id, and convertBrIdToString names BR ids. Every table is filled
 * in a static initializer, so it is complete before any lookup reads it.
 */
package app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.OnboardThemedBindingImpl;
import app.databinding.OnboardThemedPage0BindingImpl;
import app.databinding.OnboardThemedPage1BindingImpl;
import app.databinding.OnboardThemedPage2BindingImpl;
import app.databinding.OnboardThemedPage3BindingImpl;
import app.databinding.PaywallThemedBindingImpl;
import app.databinding.PaywallThemedBindingLandImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so a result of
   * 0 means the layout is not one of these six.
   */
  private static final int LAYOUT_ONBOARDTHEMED = 1;

  private static final int LAYOUT_ONBOARDTHEMEDPAGE0 = 2;

  private static final int LAYOUT_ONBOARDTHEMEDPAGE1 = 3;

  private static final int LAYOUT_ONBOARDTHEMEDPAGE2 = 4;

  private static final int LAYOUT_ONBOARDTHEMEDPAGE3 = 5;

  private static final int LAYOUT_PAYWALLTHEMED = 6;

  /**
   * The capacity of 6 matches the six entries put below: the keys are R.layout ids and the values
   * are the local codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.onboard_themed, LAYOUT_ONBOARDTHEMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.onboard_themed_page0, LAYOUT_ONBOARDTHEMEDPAGE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.onboard_themed_page1, LAYOUT_ONBOARDTHEMEDPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.onboard_themed_page2, LAYOUT_ONBOARDTHEMEDPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.onboard_themed_page3, LAYOUT_ONBOARDTHEMEDPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.paywall_themed, LAYOUT_PAYWALLTHEMED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what selects the variant, so a null tag throws a RuntimeException here rather
      // than falling through to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag strings it lists and otherwise throws
      // IllegalArgumentException. For example, the page0 layout id with the tag
      // layout/onboard_themed_0 fails, even though that tag is valid for another layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ONBOARDTHEMED: {
          if ("layout/onboard_themed_0".equals(tag)) {
            return new OnboardThemedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_themed is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDTHEMEDPAGE0: {
          if ("layout/onboard_themed_page0_0".equals(tag)) {
            return new OnboardThemedPage0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_themed_page0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDTHEMEDPAGE1: {
          if ("layout/onboard_themed_page1_0".equals(tag)) {
            return new OnboardThemedPage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_themed_page1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDTHEMEDPAGE2: {
          if ("layout/onboard_themed_page2_0".equals(tag)) {
            return new OnboardThemedPage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_themed_page2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDTHEMEDPAGE3: {
          if ("layout/onboard_themed_page3_0".equals(tag)) {
            return new OnboardThemedPage3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboard_themed_page3 is invalid. Received: " + tag);
        }
        // paywall_themed is the one layout with two variants: the layout tag gives
        // PaywallThemedBindingImpl and the layout-land tag gives PaywallThemedBindingLandImpl.
        case  LAYOUT_PAYWALLTHEMED: {
          if ("layout/paywall_themed_0".equals(tag)) {
            return new PaywallThemedBindingImpl(component, view);
          }
          if ("layout-land/paywall_themed_0".equals(tag)) {
            return new PaywallThemedBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paywall_themed is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag throws just as it does in the
      // single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for any layout this overload ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, so an unknown tag yields 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result is null for any id not in the table. For example, 0 gives _all, 1 gives theme and
    // 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single dependency, the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built on first access to InnerBrLookup, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.theme, "theme");
    }
  }

  /**
   * There are seven keys for six layouts because the layout tag and the layout-land tag of
   * paywall_themed both map to the same resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/onboard_themed_0", app.R.layout.onboard_themed);
      sKeys.put("layout/onboard_themed_page0_0", app.R.layout.onboard_themed_page0);
      sKeys.put("layout/onboard_themed_page1_0", app.R.layout.onboard_themed_page1);
      sKeys.put("layout/onboard_themed_page2_0", app.R.layout.onboard_themed_page2);
      sKeys.put("layout/onboard_themed_page3_0", app.R.layout.onboard_themed_page3);
      sKeys.put("layout/paywall_themed_0", app.R.layout.paywall_themed);
      sKeys.put("layout-land/paywall_themed_0", app.R.layout.paywall_themed);
    }
  }
}
