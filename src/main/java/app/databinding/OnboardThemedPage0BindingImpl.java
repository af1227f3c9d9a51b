/*
 * Concrete binding for onboard_themed_page0 that copies three theme values onto the views: a
 * background resource for the continue button, a text color for its label and a span color for the
 * subtitle. Changes are recorded in one dirty-bit word, 0x1 for a new theme and 0x2 for a full
 * invalidate, and executeBindings takes and clears that word under the lock before reading the
 * theme. Setters only mark bits and request a rebind, so the views change when the library later
 * runs executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.onboard_themed.OnboardPaywallTheme;

import com.p.inemu.ui.AutoTextView;
import com.p.inemu.ui.ClickableConstraintView;
import com.p.inemu.ui.InsetConstraint;
import com.p.inemu.ui.SpanTextView;

import shared.DatabindingUtilsKt;

public class OnboardThemedPage0BindingImpl extends OnboardThemedPage0Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions need an ID entry; buttonContinue,
        // buttonContinueText and subtitle are found by binding tags in slots 2, 3 and 1.
        sViewsWithIds.put(R.id.page, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.buttonShine, 6);
        sViewsWithIds.put(R.id.image, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public OnboardThemedPage0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, subtitle, button, its label, page, title, and the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardThemedPage0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ClickableConstraintView) bindings[2]
            , (AutoTextView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (InsetConstraint) bindings[4]
            , (SpanTextView) bindings[1]
            , (AutoTextView) bindings[5]
            );
        // Tags on views that carry expressions are cleared after lookup so they do not stay on the
        // views.
        this.buttonContinue.setTag(null);
        this.buttonContinueText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests both bits with the same 0x3 mask, so overwriting a pending
                // 0x1 here loses nothing.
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
        // variable id 1 is the theme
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
            // OR keeps a pending invalidate bit; notifyPropertyChanged(1) tells observers of the
            // theme property before the rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter that runs during the
            // view updates sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        OnboardPaywallTheme theme = mTheme;
        int buttonTextColor = 0;
        int btnBg = 0;
        int linksColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null theme all three values stay 0 and are still applied below: the
                // button gets resource 0 and the label gets color 0, which is fully transparent.
                if (theme != null) {
                    // read theme.buttonTextColor
                    buttonTextColor = theme.getButtonTextColor();
                    // read theme.btnBg
                    btnBg = theme.getBtnBg();
                    // read theme.linksColor
                    linksColor = theme.getLinksColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DatabindingUtilsKt._setBackgroundRes(this.buttonContinue, btnBg);
            this.buttonContinueText.setTextColor(buttonTextColor);
            DatabindingUtilsKt._setSpanColor(this.subtitle, linksColor);
        }
    }
}
