/*
 * Applies an OnboardPaywallTheme to a page: it sets the continue button's background resource,
 * colours the button text, and tints three dot views. setTheme and invalidateAll record bits in
 * mDirtyFlags and request a rebind. executeBindings consumes the bits under the object's lock and,
 * when the theme bit (0x1) or the full-rebind bit (0x2) is set, reads the theme and writes all the
 * views. Every view field is assigned in the constructor before the first invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import app.ui.onboard_themed.OnboardPaywallTheme;

public class OnboardThemedPage3BindingImpl extends OnboardThemedPage3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 6 to 16 to the views with ids. The constructor reads each slot by the same
     * number, so both places must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.page, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.buttonShine, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.guideline5IndicatorsStart, 11);
        sViewsWithIds.put(R.id.guideline5IndicatorsEnd, 12);
        sViewsWithIds.put(R.id.page5Indicator1, 13);
        sViewsWithIds.put(R.id.page5Indicator2, 14);
        sViewsWithIds.put(R.id.page5Indicator3, 15);
        sViewsWithIds.put(R.id.page5Indicator4, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    public OnboardThemedPage3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are mapped, indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OnboardThemedPage3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observed fields exist, so onFieldChange has nothing
        // to handle. The casts follow the base constructor's alphabetical parameter order, which
        // is why slot 12 precedes 11 and slot 8 precedes 7.
        super(bindingComponent, root, 0
            , (com.p.inemu.ui.ClickableConstraintView) bindings[1]
            , (com.p.inemu.ui.AutoTextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.p.inemu.ui.InsetConstraint) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.p.inemu.ui.AutoTextView) bindings[8]
            , (com.p.inemu.ui.AutoTextView) bindings[7]
            );
        this.buttonContinue.setTag(null);
        this.buttonContinueText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs last, replacing the all-ones start value of mDirtyFlags with 0x2 so that the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, since mDirtyFlags
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 1 and returns false for any other id without changing state.
        if (1 == variableId) {
            setTheme((OnboardPaywallTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable OnboardPaywallTheme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // ORs 0x1 in, so a full-rebind 0x2 that is already pending survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Consuming the flags in one locked step lets a setTheme that arrives mid-update
            // register a new bit and another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying mTheme into a local gives all three views values from one theme, even if
        // setTheme runs during the pass.
        OnboardPaywallTheme theme = mTheme;
        int themeDotsColor = 0;
        int themeButtonTextColor = 0;
        int themeBtnBgId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null theme leaves all three at 0: background resource 0, and the fully
                // transparent colour 0 for both the text and the dots.
                if (theme != null) {
                    // read theme.dotsColor
                    themeDotsColor = theme.getDotsColor();
                    // read theme.buttonTextColor
                    themeButtonTextColor = theme.getButtonTextColor();
                    // read theme.btnBg
                    themeBtnBgId = theme.getBtnBg();
                }
        }
        // For example, invalidateAll gives 0x2, and 0x2 & 0x3 = 2, so everything is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            shared.DatabindingUtilsKt._setBackgroundRes(this.buttonContinue, themeBtnBgId);
            this.buttonContinueText.setTextColor(themeButtonTextColor);
            // setBackgroundTintList only exists from API 21, so earlier builds leave the dots
            // untinted.
            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeDotsColor));
                this.mboundView4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeDotsColor));
                this.mboundView5.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(themeDotsColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
