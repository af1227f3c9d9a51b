/*
 * Applies an OnboardPaywallTheme to the paywall layout, turning its colours and button text into
 * backgrounds, text colours and tints on the layout's views. The public constructor has
 * mapBindings collect the layout's views into a 34-slot array, passes those slots to the base
 * class fields, and marks everything dirty so the first binding pass runs. setTheme or setVariable
 * stores the theme, sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * those bits under the object's lock, reads each theme getter once and pushes the values onto the
 * views through the DatabindingUtilsKt helpers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;

public class PaywallThemedBindingLandImpl extends PaywallThemedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No other layouts are included, so mapBindings gets no include table.
        sIncludes = null;

        // Views looked up by resource ID land in slots 16 to 33 of the bindings array; slots 0 to
        // 15 are filled by mapBindings without this table, and the constructor casts both ranges.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page, 16);
        sViewsWithIds.put(R.id.features, 17);
        sViewsWithIds.put(R.id.blurView, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.feature1, 20);
        sViewsWithIds.put(R.id.imageView2, 21);
        sViewsWithIds.put(R.id.feature2, 22);
        sViewsWithIds.put(R.id.imageView3, 23);
        sViewsWithIds.put(R.id.feature3, 24);
        sViewsWithIds.put(R.id.titleFor3Products, 25);
        sViewsWithIds.put(R.id.loading, 26);
        sViewsWithIds.put(R.id.buttonShine, 27);
        sViewsWithIds.put(R.id.progressBar, 28);
        sViewsWithIds.put(R.id.page5Indicator1, 29);
        sViewsWithIds.put(R.id.page5Indicator2, 30);
        sViewsWithIds.put(R.id.page5Indicator3, 31);
        sViewsWithIds.put(R.id.page5Indicator4, 32);
        sViewsWithIds.put(R.id.buttonClose, 33);
    }
    // views
    @Nullable
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 13 to 15 are kept in fields of this class because the super call passes no slot for
     * them; executeBindings tints all three with the theme's dotsColor.
     */
    @Nullable
    private final android.view.View mboundView13;
    @Nullable
    private final android.view.View mboundView14;
    @Nullable
    private final android.view.View mboundView15;
    // state
    private long mDirtyFlags = -1L;

    public PaywallThemedBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must line up with the base constructor's parameter order, since slots are
     * positional; the 0 after root is the count of observable local fields, which matches
     * onFieldChange never reporting a change.
     */
    private PaywallThemedBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (com.github.mmin18.widget.RealtimeBlurView) bindings[18]
                , (com.p.inemu.ui.ClickableView) bindings[33]
                , (com.p.inemu.ui.ClickableConstraintView) bindings[10]
                , (com.p.inemu.ui.AutoTextView) bindings[11]
                , (android.widget.ImageView) bindings[27]
                , (com.p.inemu.ui.AutoTextView) bindings[20]
                , (com.p.inemu.ui.AutoTextView) bindings[22]
                , (com.p.inemu.ui.AutoTextView) bindings[24]
                , (android.widget.FrameLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (com.p.inemu.ui.SpanTextView) bindings[12]
                , (android.widget.ProgressBar) bindings[26]
                , (com.p.inemu.ui.InsetConstraint) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (shared.onboardPaywall.ui.PaywallProductView) bindings[3]
                , (com.p.inemu.ui.AutoTextView) bindings[4]
                , (shared.onboardPaywall.ui.PaywallProductView) bindings[5]
                , (shared.onboardPaywall.ui.PaywallProductView) bindings[6]
                , (shared.onboardPaywall.ui.PaywallProductView) bindings[7]
                , (shared.onboardPaywall.ui.PaywallProductView) bindings[8]
                , (shared.onboardPaywall.ui.PaywallProductView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (com.p.inemu.ui.AutoTextView) bindings[2]
                , (com.p.inemu.ui.AutoTextView) bindings[25]
        );
        // Each bound view's tag is cleared once the view is held in a field; the root's tag is
        // then set by setRootTag.
        this.bg.setTag(null);
        this.buttonContinue.setTag(null);
        this.buttonContinueText.setTag(null);
        this.linkTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.product0Button.setTag(null);
        this.product0PriceText.setTag(null);
        this.product1Button.setTag(null);
        this.product2Button.setTag(null);
        this.product31Button.setTag(null);
        this.product32Button.setTag(null);
        this.product33Button.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs even if no theme is ever
        // set, writing zero colours and null text.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0x2 rather than ORing it in; executeBindings treats it like a
     * theme change because it tests the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, whether 0x1 from setTheme or 0x2 from invalidateAll; the
     * initial -1 also counts until the constructor's invalidateAll replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ID 1 is recognised, and it is routed to setTheme. For any other ID nothing is
     * stored and false is returned, so the caller can tell the variable was not applied. An object
     * of the wrong type for ID 1 fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setTheme((app.ui.onboard_themed.OnboardPaywallTheme) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null theme is accepted, and the next pass then writes zero colours and null button text.
     * mTheme is written before the dirty bit is set under the lock, so a pass that sees the bit
     * also finds the new theme.
     */
    @Override
    public void setTheme(@Nullable app.ui.onboard_themed.OnboardPaywallTheme Theme) {
        this.mTheme = Theme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With a local field count of 0 nothing is observed, so there is never a field change to
     * handle and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setTheme that lands while views are being
        // updated then sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when Theme is null: every colour stays 0, which is fully
        // transparent as an ARGB int, and the button text stays null.
        int cardTextColor = 0;
        int dotsColor = 0;
        java.lang.String ThemeButtonText = null;
        int cardColor = 0;
        int btnBg = 0;
        int titleColor = 0;
        int nextToLinkTextColor = 0;
        int freeTrialTextColor = 0;
        int linksColor = 0;
        int bg = 0;
        int check_color = 0;
        int buttonTextColor = 0;
        app.ui.onboard_themed.OnboardPaywallTheme Theme = mTheme;

        // Mask 0x3 covers both the theme bit and the invalidate-all bit. For example, after
        // setTheme the flags are 0x1, and 0x1 & 0x3 = 1, so every getter is read.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Theme != null) {
                // read Theme.cardTextColor
                cardTextColor = Theme.getCardTextColor();
                // read Theme.dotsColor
                dotsColor = Theme.getDotsColor();
                // read Theme.buttonText
                ThemeButtonText = Theme.getButtonText();
                // read Theme.cardColor
                cardColor = Theme.getCardColor();
                // read Theme.btnBg
                btnBg = Theme.getBtnBg();
                // read Theme.titleColor
                titleColor = Theme.getTitleColor();
                // read Theme.nextToLinkTextColor
                nextToLinkTextColor = Theme.getNextToLinkTextColor();
                // read Theme.freeTrialTextColor
                freeTrialTextColor = Theme.getFreeTrialTextColor();
                // read Theme.linksColor
                linksColor = Theme.getLinksColor();
                // read Theme.bg
                bg = Theme.getBg();
                // read Theme.checkColor
                check_color = Theme.getCheckColor();
                // read Theme.buttonTextColor
                buttonTextColor = Theme.getButtonTextColor();
            }
        }
        // Either dirty bit leads to the same full update, so every themed view is rewritten on
        // each pass, not only those whose value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            shared.DatabindingUtilsKt._setBackgroundRes(this.bg, bg);
            shared.DatabindingUtilsKt._setBackgroundRes(this.buttonContinue, btnBg);
            shared.DatabindingUtilsKt._setText(this.buttonContinueText, ThemeButtonText);
            this.buttonContinueText.setTextColor(buttonTextColor);
            this.linkTextView.setTextColor(nextToLinkTextColor);
            shared.DatabindingUtilsKt._setSpanColor(this.linkTextView, linksColor);
            // All six product cards share the same card, text and check colours; only product0
            // also has a price text, which is coloured with freeTrialTextColor.
            shared.DatabindingUtilsKt._setButtonColor(this.product0Button, cardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product0Button, cardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product0Button, check_color);
            this.product0PriceText.setTextColor(freeTrialTextColor);
            shared.DatabindingUtilsKt._setButtonColor(this.product1Button, cardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product1Button, cardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product1Button, check_color);
            shared.DatabindingUtilsKt._setButtonColor(this.product2Button, cardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product2Button, cardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product2Button, check_color);
            shared.DatabindingUtilsKt._setButtonColor(this.product31Button, cardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product31Button, cardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product31Button, check_color);
            shared.DatabindingUtilsKt._setButtonColor(this.product32Button, cardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product32Button, cardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product32Button, check_color);
            shared.DatabindingUtilsKt._setButtonColor(this.product33Button, cardColor);
            shared.DatabindingUtilsKt._setTextColor(this.product33Button, cardTextColor);
            shared.DatabindingUtilsKt._setCheckColor(this.product33Button, check_color);
            this.title.setTextColor(titleColor);
            // setBackgroundTintList exists only from API 21, so on older builds the three dots
            // keep their layout background untinted.
            if (getBuildSdkInt() >= 21) {
                this.mboundView13.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dotsColor));
                this.mboundView14.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dotsColor));
                this.mboundView15.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dotsColor));
            }
        }
    }

}
