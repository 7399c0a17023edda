/*
 * Binds one invitation row: an icon, name and description text views, and accept and decline
 * buttons under a ConstraintLayout root. Callers inflate the layout or bind an existing view, then
 * reach the five children through public final fields. bind resolves all five IDs before
 * constructing, so a binding never holds a partial set of views.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.dortavo.smarthome.R;

/**
 * Отображения одного приглашения в список
 */
public final class ItemLocationInviteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Button here is ru.telvolin.design.Button, not android.widget.Button, so the layout must use
     * that class.
     */
    @NonNull
    public final Button btnAcceptInvite;

    @NonNull
    public final Button btnDeclineInvite;

    @NonNull
    public final ImageView ivHomeIcon;

    @NonNull
    public final AppCompatTextView tvInviteDescription;

    @NonNull
    public final AppCompatTextView tvInviteName;

    /**
     * Private; instances come only from bind, after every lookup succeeded.
     */
    private ItemLocationInviteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAcceptInvite, @NonNull Button btnDeclineInvite, @NonNull ImageView ivHomeIcon, @NonNull AppCompatTextView tvInviteDescription, @NonNull AppCompatTextView tvInviteName) {
        this.rootView = rootView;
        this.btnAcceptInvite = btnAcceptInvite;
        this.btnDeclineInvite = btnDeclineInvite;
        this.ivHomeIcon = ivHomeIcon;
        this.tvInviteDescription = tvInviteDescription;
        this.tvInviteName = tvInviteName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocationInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Created detached, so the parent only determines LayoutParams; attaching, if requested,
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_location_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationInviteBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. The IDs here are camelCase, so error messages end in
        // names such as id/btnAcceptInvite.
        int id;
        missingId:
        {
            id = R.id.btnAcceptInvite;
            // The view under this ID must be ru.telvolin.design.Button; any other class fails the
            // implicit cast here.
            Button btnAcceptInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptInvite == null) {
                break missingId;
            }

            // Reached only once the accept button was found; a missing decline button reports
            // btnDeclineInvite.
            id = R.id.btnDeclineInvite;
            Button btnDeclineInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnDeclineInvite == null) {
                break missingId;
            }

            id = R.id.ivHomeIcon;
            ImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeIcon == null) {
                break missingId;
            }

            id = R.id.tvInviteDescription;
            AppCompatTextView tvInviteDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteDescription == null) {
                break missingId;
            }

            // Last lookup; with tvInviteName present, the block falls through to the return.
            id = R.id.tvInviteName;
            AppCompatTextView tvInviteName = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteName == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout.
            return new ItemLocationInviteBinding((ConstraintLayout) rootView, btnAcceptInvite, btnDeclineInvite, ivHomeIcon, tvInviteDescription, tvInviteName);
        }
        // Only reachable via break, so id is always one of the five IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
