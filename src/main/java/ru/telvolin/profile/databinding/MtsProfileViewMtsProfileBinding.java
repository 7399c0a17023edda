/*
 * View binding for the profile widget's layout. inflate builds the view tree, and the private
 * constructor looks up each child by id once, so callers reach views through final fields instead
 * of repeated lookups.
 */
package ru.telvolin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Avatar;
import ru.telvolin.profile.R;

/** Binding of layout mts_profile_view_mts_profile (the profile widget). */
public final class MtsProfileViewMtsProfileBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout viewDefault;
    public final LinearLayout accountContainer;
    public final LinearLayout profileContainer;
    public final Avatar avatarView;
    public final TextView userName;
    public final TextView phoneTextView;
    public final TextView premiumBadge;
    public final ProgressBar premiumProgress;
    public final TextView cashbackButton;
    public final LinearLayout authContainer;
    public final Button btnLogin;
    public final FrameLayout viewNavigation;
    public final ImageView ivBackWide;
    public final ProgressBar mainProgress;

    /**
     * findViewById returns null for an id that this layout lacks, so any field may be null. A view
     * whose class differs from the field's type fails at runtime with ClassCastException.
     */
    private MtsProfileViewMtsProfileBinding(FrameLayout rootView) {
        this.rootView = rootView;
        viewDefault = rootView.findViewById(R.id.viewDefault);
        accountContainer = rootView.findViewById(R.id.accountContainer);
        profileContainer = rootView.findViewById(R.id.profileContainer);
        avatarView = rootView.findViewById(R.id.avatarView);
        userName = rootView.findViewById(R.id.userName);
        phoneTextView = rootView.findViewById(R.id.phoneTextView);
        premiumBadge = rootView.findViewById(R.id.premiumBadge);
        premiumProgress = rootView.findViewById(R.id.premiumProgress);
        cashbackButton = rootView.findViewById(R.id.cashbackButton);
        authContainer = rootView.findViewById(R.id.authContainer);
        btnLogin = rootView.findViewById(R.id.btnLogin);
        viewNavigation = rootView.findViewById(R.id.viewNavigation);
        ivBackWide = rootView.findViewById(R.id.ivBackWide);
        mainProgress = rootView.findViewById(R.id.mainProgress);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MtsProfileViewMtsProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so the parent still supplies
        // layout params for the root and the root itself is returned rather than the parent.
        View root = inflater.inflate(R.layout.mts_profile_view_mts_profile, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new MtsProfileViewMtsProfileBinding((FrameLayout) root);
    }
}
