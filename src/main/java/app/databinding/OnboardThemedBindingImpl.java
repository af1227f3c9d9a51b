/*
 * Concrete binding for onboard_themed that applies the theme's background resource to the bg view.
 * State is one dirty-bit word: 0x1 marks a changed theme and 0x2 a full invalidate, and
 * executeBindings clears it and reapplies the background when either bit is set. Setting the theme
 * or invalidating stores bits under the object lock and then asks the library to schedule a
 * rebind, so the view changes later in executeBindings rather than inside the setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.onboard_themed.OnboardPaywallTheme;

import com.p.inemu.ui.ClickableView;

import shared.DatabindingUtilsKt;

public class OnboardThemedBindingImpl extends OnboardThemedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers in the bindings array for views with IDs but no binding expressions: pages
        // goes to slot 2 and buttonClose to slot 3, which the constructor's casts rely on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pages, 2);
        sViewsWithIds.put(R.id.buttonClose, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public OnboardThemedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in 0, bg in 1, pages in 2 and buttonClose in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardThemedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // returns false; slot 1 holds bg, found by its binding tag rather than by an ID.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ClickableView) bindings[3]
            , (FrameLayout) bindings[2]
            );
        // Clears the binding tag the library used to locate these views, so the tag does not stay
        // on them.
        this.bg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing a pending theme bit; executeBindings tests
                // both bits through the 0x3 mask, so nothing is lost.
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
            // A value that is not a theme fails here with ClassCastException instead of returning
            // false.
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
            mDirtyFlags = 0;
        }
        OnboardPaywallTheme theme = mTheme;
        int bgAndroidDrawableDrawable = 0;

        // The 0x3 mask covers both the theme bit and the invalidate bit; with a null theme the
        // resource stays 0 and is still passed on below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    // read theme.bg
                    bgAndroidDrawableDrawable = theme.getBg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DatabindingUtilsKt._setBackgroundRes(this.bg, bgAndroidDrawableDrawable);
        }
    }
}
