package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.p.inemu.ui.Inset;

/**
 * The `ActivityApplicationQrBinding` class represents a binding for the `activity_application_qr.xml` layout file.
 * It implements the `ViewBinding` interface to provide access to the views inside the layout in a more type-safe way.
 */
public final class ActivityApplicationQrBinding implements ViewBinding {

    /**
     * The root view of the layout, which is an instance of the `Inset` class.
     */
    @NonNull
    private final Inset rootView;

    /**
     * The view that represents the "Back" button.
     */
    @NonNull
    public final ImageView btnBack;

    /**
     * The view that represents the "Info" button.
     */
    @NonNull
    public final ImageView btnInfo;

    /**
     * The header section of the layout.
     */
    @NonNull
    public final RelativeLayout header;

    /**
     * The RecyclerView of the layout.
     */
    @NonNull
    public final RecyclerView installAppRecyclerView;

    /**
     * The view that displays the heading.
     */
    @NonNull
    public final TextView txtHeading;

    /**
     * The constructor is private, and bind is its only caller, so every field is set only after
     * its view has been found.
     */
    private ActivityApplicationQrBinding(@NonNull Inset rootView, @NonNull ImageView btnBack,
            @NonNull ImageView btnInfo, @NonNull RelativeLayout header,
            @NonNull RecyclerView installAppRecyclerView, @NonNull TextView txtHeading) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnInfo = btnInfo;
        this.header = header;
        this.installAppRecyclerView = installAppRecyclerView;
        this.txtHeading = txtHeading;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout, which is an instance of the `Inset` class.
     */
    @Override
    @NonNull
    public Inset getRoot() {
        return rootView;
    }

    /**
     * Inflates the `activity_application_qr.xml` layout and creates an ActivityApplicationQrBinding instance to represent it.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new ActivityApplicationQrBinding instance representing the inflated layout.
     */
    @NonNull
    public static ActivityApplicationQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the `activity_application_qr.xml` layout and creates an ActivityApplicationQrBinding instance to represent it.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent ViewGroup to which the inflated view will be attached.
     * @param attachToParent Whether the inflated view should be attached to the parent.
     * @return A new ActivityApplicationQrBinding instance representing the inflated layout.
     */
    @NonNull
    public static ActivityApplicationQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens separately below, so the
        // returned root is always this layout's own root.
        View root = inflater.inflate(R.layout.activity_application_qr, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided view hierarchy to their corresponding fields in the ActivityApplicationQrBinding instance.
     *
     * @param rootView The root view of the layout to bind, which is an instance of the `View` class.
     * @return A new ActivityApplicationQrBinding instance with the views from the provided view hierarchy.
     */
    @NonNull
    public static ActivityApplicationQrBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        // Lookups run in field-name order and stop at the first miss. If several views are absent,
        // only the first one is reported.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches below rootView, not rootView itself. Its result is cast
            // to the declared type, so a view of another type under this id throws
            // ClassCastException here.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnInfo;
            ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.installAppRecyclerView;
            RecyclerView installAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (installAppRecyclerView == null) {
                break missingId;
            }

            id = R.id.txtHeading;
            TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
            if (txtHeading == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed. If the root is not an Inset,
            // this throws ClassCastException instead of the missing-view error.
            return new ActivityApplicationQrBinding((Inset) rootView, btnBack, btnInfo, header,
                    installAppRecyclerView, txtHeading);
        }
        // The id still holds the last one tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
