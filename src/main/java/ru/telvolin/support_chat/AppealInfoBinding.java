/*
 * Holds the views of the appeal details screen as public final fields, each set once in the
 * constructor, so a binding belongs to one inflated view. bind hands the lookup to
 * AppealInfoBinder. getRoot returns the ConstraintLayout that was passed first.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.NavBar;

/**
 * View binding of chat_sdk_appeal_info (one appeal's details); {@link AppealInfoBinder} looks the
 * views up in this constructor's order.
 */
public final class AppealInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button askInChatButton;
    public final Button closeButton;
    public final TextView closeDate;
    /**
     * The containers wrap the optional rows, and AppealStateBinder hides or shows the containers
     * rather than the text views inside them.
     */
    public final LinearLayout closeDateContainer;
    public final IconButton copyButton;
    public final TextView createDate;
    public final NavBar toolbar;
    public final TextView numberText;
    public final TextView plannedSolveDate;
    public final LinearLayout plannedSolveDateContainer;
    public final TextView status;
    public final TextView terminationReason;
    public final LinearLayout terminationReasonContainer;
    public final TextView themeText;

    /**
     * Arguments are assigned one-to-one by position. Swapping two arguments of the same type, such
     * as the TextViews or the LinearLayouts, still compiles but binds the wrong views.
     */
    public AppealInfoBinding(ConstraintLayout rootView, Button askInChatButton, Button closeButton, TextView closeDate, LinearLayout closeDateContainer, IconButton copyButton, TextView createDate, NavBar toolbar, TextView numberText, TextView plannedSolveDate, LinearLayout plannedSolveDateContainer, TextView status, TextView terminationReason, LinearLayout terminationReasonContainer, TextView themeText) {
        this.rootView = rootView;
        this.askInChatButton = askInChatButton;
        this.closeButton = closeButton;
        this.closeDate = closeDate;
        this.closeDateContainer = closeDateContainer;
        this.copyButton = copyButton;
        this.createDate = createDate;
        this.toolbar = toolbar;
        this.numberText = numberText;
        this.plannedSolveDate = plannedSolveDate;
        this.plannedSolveDateContainer = plannedSolveDateContainer;
        this.status = status;
        this.terminationReason = terminationReason;
        this.terminationReasonContainer = terminationReasonContainer;
        this.themeText = themeText;
    }

    /**
     * This is the root that ViewBinding users attach or inspect, the same instance passed to the
     * constructor.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Unlike AppealsBinding.bind, this method does no findViewById itself. The whole lookup
     * happens in AppealInfoBinder.INSTANCE.
     */
    public static AppealInfoBinding bind(View rootView) {
        return AppealInfoBinder.INSTANCE.invoke(rootView);
    }
}
