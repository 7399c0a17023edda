/*
 * Holds thirteen view references for the premium profile block: several layouts, a premium widget,
 * an avatar, an action button, an icon, a progress bar, and title and subtitle texts. The
 * constructor only stores them, and getRoot exposes the outer frame layout.
 */
package ru.telvolin.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Avatar;
import ru.telvolin.design.Button;
import ru.telvolin.profile.view.premium.MtsProfilePremiumWidget;

public final class ProfilePremiumBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final LinearLayout containerLayout;
    public final MtsProfilePremiumWidget premiumWidget;
    public final LinearLayout infoContainer;
    public final Avatar avatar;
    public final Button actionButton;
    public final AppCompatImageView icon;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout footerLayout;

    /**
     * Arguments are positional and several share a type: two LinearLayouts, two TextViews and
     * three ConstraintLayouts. Swapping, say, titleView and subtitleView still compiles, and the
     * mix-up only shows at run time.
     */
    public ProfilePremiumBinding(FrameLayout rootLayout, LinearLayout containerLayout,
                                 MtsProfilePremiumWidget premiumWidget, LinearLayout infoContainer, Avatar avatar,
                                 Button actionButton, AppCompatImageView icon, ProgressBar progressBar,
                                 TextView titleView, ConstraintLayout contentLayout, TextView subtitleView,
                                 ConstraintLayout badgeLayout, ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.premiumWidget = premiumWidget;
        this.infoContainer = infoContainer;
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.icon = icon;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.badgeLayout = badgeLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout rootLayout, not containerLayout, which is a separate
        // LinearLayout field.
        return rootLayout;
    }
}
