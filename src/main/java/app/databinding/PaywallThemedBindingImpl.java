/*
 * Applies an OnboardPaywallTheme to the paywall_themed views through the data-binding runtime's
 * deferred rebind cycle. The constructor maps the inflated hierarchy into a 26-slot array, hands
 * the slots to the parent constructor, clears the tags the runtime used to find bound views, and
 * marks everything dirty. setTheme and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock and, if either
 * bit is set, reads every theme property once and pushes it to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;

public class PaywallThemedBindingImpl extends PaywallThemedBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no bound expressions to fixed slots 14 to 25. Slots 0 to 13
        // hold views the runtime finds by their layout tags, such as the root FrameLayout in slot
        // 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page, 14);
        sViewsWithIds.put(R.id.features, 15);
        sViewsWithIds.put(R.id.blurView, 16);
        sViewsWithIds.put(R.id.imageView, 17);
        sViewsWithIds.put(R.id.feature1, 18);
        sViewsWithIds.put(R.id.imageView2, 19);
        sViewsWithIds.put(R.id.feature2, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.feature3, 22);
        sViewsWithIds.put(R.id.loading, 23);
        sViewsWithIds.put(R.id.buttonShine, 24);
        sViewsWithIds.put(R.id.buttonClose, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Held only here because the parent class has no field for it; it receives the theme's close
     * color as an image tint.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    /**
     * Bit 0x1 means the theme changed and bit 0x2 means a full invalidation. invalidateAll
     * replaces the all-ones start value with 0x2 before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaywallThemedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills a 26-element array, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PaywallThemedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is tracked. Each slot index must
        // match sViewsWithIds and the layout's tags, or a cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[16]
            , (com.p.inemu.ui.ClickableView) bindings[25]
            , (com.p.inemu.ui.ClickableConstraintView) bindings[10]
            , (com.p.inemu.ui.AutoTextView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (com.p.inemu.ui.AutoTextView) bindings[18]
            , (com.p.inemu.ui.AutoTextView) bindings[20]
            , (com.p.inemu.ui.AutoTextView) bindings[22]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.p.inemu.ui.SpanTextView) bindings[12]
            , (android.widget.ProgressBar) bindings[23]
            , (com.p.inemu.ui.InsetConstraint) bindings[14]
            , null
            , null
            , null
            , null
            , (shared.onboardPaywall.ui.PaywallProductView) bindings[3]
            , (com.p.inemu.ui.AutoTextView) bindings[4]
            , (shared.onboardPaywall.ui.PaywallProductView) bindings[5]
            , (shared.onboardPaywall.ui.PaywallProductView) bindings[6]
            , (shared.onboardPaywall.ui.PaywallProductView) bindings[7]
            , (shared.onboardPaywall.ui.PaywallProductView) bindings[8]
            , (shared.onboardPaywall.ui.PaywallProductView) bindings[9]
            , null
            , (com.p.inemu.ui.AutoTextView) bindings[2]
            , null
            );
        // These views were found through their layout tags. Clearing the tags once the views are
        // held in fields leaves each view's tag null.
        this.bg.setTag(null);
        this.buttonContinue.setTag(null);
        this.buttonContinueText.setTag(null);
        this.linkTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.product0Button.setTag(null);
        this.product0PriceText.setTag(null);
        this.product1Button.setTag(null);
        this.product2Button.setTag(null);
        this.product31Button.setTag(null);
        this.product32Button.setTag(null);
        this.product33Button.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the runtime can later find the binding from that
        // view.
        setRootTag(root);
        // Makes the first pass apply values even when no theme has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending theme bit. 0x2 alone still passes the 0x3
                // mask in executeBindings, so every view is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the theme, the same id passed to notifyPropertyChanged in setTheme. Any
        // other id is ignored and reported as not set, and a value of the wrong type for id 1
        // throws ClassCastException.
        if (1 == variableId) {
            setTheme((app.ui.onboard_themed.OnboardPaywallTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable app.ui.onboard_themed.OnboardPaywallTheme Theme) {
        // The field is written before the dirty bit, so a pass that reads mTheme after taking the
        // flags sees this theme.
        this.mTheme = Theme;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so the next pass still treats both requests as
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings for later rather than running it now, so several
        // setTheme calls before then collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a setTheme arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults are what the views and helpers receive when theme is null, so
        // clearing the theme applies 0 to every color and bias.
        float themeTitleVerticalBias = 0;
        float themeButton0VerticalBias = 0;
        int themeCloseColor = 0;
        float themeButton0PercentHeight = 0;
        int themeTitleColor = 0;
        int themeNextToLinkTextColor = 0;
        int themeCheckColor = 0;
        float themePriceTextWidthPercent = 0;
        float themeTitlePercentHeight = 0;
        int themeCardColor = 0;
        int themeCardTextColor = 0;
        float themePriceTextVerticalBias = 0;
        float themeButtonSubVerticalBias = 0;
        int themeBtnBg = 0;
        int themeFreeTrialTextColor = 0;
        int themeLinksColor = 0;
        int themeBg = 0;
        int themeButtonTextColor = 0;
        app.ui.onboard_themed.OnboardPaywallTheme theme = mTheme;
        float themeTitlePercentWidth = 0;

        // Mask 0x3 covers both bits. After construction dirtyFlags is 0x2, and after a single
        // setTheme it is 0x1; either value passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (theme != null) {
                    // read theme.titleVerticalBias
                    themeTitleVerticalBias = theme.getTitleVerticalBias();
                    // read theme.button0VerticalBias
                    themeButton0VerticalBias = theme.getButton0VerticalBias();
                    // read theme.closeColor
                    themeCloseColor = theme.getCloseColor();
                    // read theme.button0PercentHeight
                    themeButton0PercentHeight = theme.getButton0PercentHeight();
                    // read theme.titleColor
                    themeTitleColor = theme.getTitleColor();
                    // read theme.nextToLinkTextColor
                    themeNextToLinkTextColor = theme.getNextToLinkTextColor();
                    // read theme.checkColor
                    themeCheckColor = theme.getCheckColor();
                    // read theme.priceTextWidthPercent
                    themePriceTextWidthPercent = theme.getPriceTextWidthPercent();
                    // read theme.titlePercentHeight
                    themeTitlePercentHeight = theme.getTitlePercentHeight();
                    // read theme.cardColor
                    themeCardColor = theme.getCardColor();
                    // read theme.cardTextColor
                    themeCardTextColor = theme.getCardTextColor();
                    // read theme.priceTextVerticalBias
                    themePriceTextVerticalBias = theme.getPriceTextVerticalBias();
                    // read theme.buttonSubVerticalBias
                    themeButtonSubVerticalBias = theme.getButtonSubVerticalBias();
                    // read theme.btnBg
                    themeBtnBg = theme.getBtnBg();
                    // read theme.freeTrialTextColor
                    themeFreeTrialTextColor = theme.getFreeTrialTextColor();
                    // read theme.linksColor
                    themeLinksColor = theme.getLinksColor();
                    // read theme.bg
                    themeBg = theme.getBg();
                    // read theme.buttonTextColor
                    themeButtonTextColor = theme.getButtonTextColor();
                    // read theme.titlePercentWidth
                    themeTitlePercentWidth = theme.getTitlePercentWidth();
                }
        }
        // All theme values are reapplied together whenever either bit is set; no single property
        // is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            shared.DatabindingUtilsKt._setBackgroundRes(this.bg, themeBg);
            shared.DatabindingUtilsKt._setVerticalBias(this.buttonContinue, themeButtonSubVerticalBias);
            shared.DatabindingUtilsKt._setBackgroundRes(this.buttonContinue, themeBtnBg);
            this.buttonContinueText.setTextColor(themeButtonTextColor);
            this.linkTextView.setTextColor(themeNextToLinkTextColor);
            shared.DatabindingUtilsKt._setSpanColor(this.linkTextView, themeLinksColor);
            shared.DatabindingUtilsKt._setImageTint(this.mboundView13, themeCloseColor);
            // All six product views take the same card, text and check colors, but only
            // product0Button also gets a height percent and a vertical bias.
            shared.DatabindingUtilsKt._setButtonColor(this.product0Button, themeCardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product0Button, themeCardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product0Button, themeCheckColor);
            shared.DatabindingUtilsKt._setHeightPercent(this.product0Button, themeButton0PercentHeight);
            shared.DatabindingUtilsKt._setVerticalBias(this.product0Button, themeButton0VerticalBias);
            this.product0PriceText.setTextColor(themeFreeTrialTextColor);
            shared.DatabindingUtilsKt._setWidthPercent(this.product0PriceText, themePriceTextWidthPercent);
            shared.DatabindingUtilsKt._setVerticalBias(this.product0PriceText, themePriceTextVerticalBias);
            shared.DatabindingUtilsKt._setButtonColor(this.product1Button, themeCardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product1Button, themeCardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product1Button, themeCheckColor);
            shared.DatabindingUtilsKt._setButtonColor(this.product2Button, themeCardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product2Button, themeCardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product2Button, themeCheckColor);
            shared.DatabindingUtilsKt._setButtonColor(this.product31Button, themeCardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product31Button, themeCardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product31Button, themeCheckColor);
            shared.DatabindingUtilsKt._setButtonColor(this.product32Button, themeCardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product32Button, themeCardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product32Button, themeCheckColor);
            shared.DatabindingUtilsKt._setButtonColor(this.product33Button, themeCardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product33Button, themeCardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product33Button, themeCheckColor);
            // The title takes its color, width percent, height percent and vertical bias from the
            // theme.
            this.title.setTextColor(themeTitleColor);
            shared.DatabindingUtilsKt._setWidthPercent(this.title, themeTitlePercentWidth);
            shared.DatabindingUtilsKt._setHeightPercent(this.title, themeTitlePercentHeight);
            shared.DatabindingUtilsKt._setVerticalBias(this.title, themeTitleVerticalBias);
        }
    }
}
