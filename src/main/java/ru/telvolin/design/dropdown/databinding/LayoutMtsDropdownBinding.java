/*
 * Holds typed references to the views of the layout_mts_dropdown layout, whose root must be a
 * LinearLayout. The 19 looked-up children are seven text views, four image views, three linear
 * layouts, two chip groups, two frame layouts and one IconButton. An instance comes only from
 * bind, reached directly or through either inflate overload. bind searches the 19 child ids in a
 * fixed order and constructs the object only if every one is found, so all public fields of an
 * instance are non-null. The fields are final and never reassigned, so a binding keeps pointing at
 * the views of the tree it was built from.
 */
package ru.telvolin.design.dropdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.dropdown.R;

public final class LayoutMtsDropdownBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to LinearLayout, and getRoot returns it. It is the view
     * to place in a hierarchy when the binding was inflated without attaching.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomLabelTextView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final ImageView disabledDropdownIcon;

    @NonNull
    public final ImageView disabledLabelInsideDropdownIcon;

    /**
     * bind assigns the lookup result straight to this type. A view of another class under this id
     * therefore fails with ClassCastException rather than being reported as missing.
     */
    @NonNull
    public final IconButton dropdownButton;

    @NonNull
    public final LinearLayout dropdownContainer;

    @NonNull
    public final TextView dropdownHint;

    @NonNull
    public final TextView dropdownText;

    @NonNull
    public final ImageView infoButton;

    /**
     * A Material ChipGroup, like topLabelContainer. As with every field, the lookup fixes the
     * expected class, so the layout must use this type under this id.
     */
    @NonNull
    public final ChipGroup labelInsideContainer;

    @NonNull
    public final TextView labelInsideTextView;

    @NonNull
    public final TextView optionalLabelInsideTextView;

    @NonNull
    public final FrameLayout optionalLabelInsideTextViewContainer;

    @NonNull
    public final TextView optionalLabelTextView;

    @NonNull
    public final FrameLayout optionalLabelTextViewContainer;

    @NonNull
    public final ImageView stateButton;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final ChipGroup topLabelContainer;

    @NonNull
    public final TextView topLabelTextView;

    /**
     * Stores each argument unchanged. Several neighbouring parameters share a type, for example
     * dropdownHint and dropdownText, so a swap between this signature and the call in bind would
     * still compile while wiring the wrong views.
     */
    private LayoutMtsDropdownBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView bottomLabelTextView, @NonNull LinearLayout buttonContainer,
        @NonNull ImageView disabledDropdownIcon, @NonNull ImageView disabledLabelInsideDropdownIcon,
        @NonNull IconButton dropdownButton, @NonNull LinearLayout dropdownContainer,
        @NonNull TextView dropdownHint, @NonNull TextView dropdownText, @NonNull ImageView infoButton,
        @NonNull ChipGroup labelInsideContainer, @NonNull TextView labelInsideTextView,
        @NonNull TextView optionalLabelInsideTextView,
        @NonNull FrameLayout optionalLabelInsideTextViewContainer,
        @NonNull TextView optionalLabelTextView,
        @NonNull FrameLayout optionalLabelTextViewContainer, @NonNull ImageView stateButton,
        @NonNull LinearLayout textContainer, @NonNull ChipGroup topLabelContainer,
        @NonNull TextView topLabelTextView
    ) {
        this.rootView = rootView;
        this.bottomLabelTextView = bottomLabelTextView;
        this.buttonContainer = buttonContainer;
        this.disabledDropdownIcon = disabledDropdownIcon;
        this.disabledLabelInsideDropdownIcon = disabledLabelInsideDropdownIcon;
        this.dropdownButton = dropdownButton;
        this.dropdownContainer = dropdownContainer;
        this.dropdownHint = dropdownHint;
        this.dropdownText = dropdownText;
        this.infoButton = infoButton;
        this.labelInsideContainer = labelInsideContainer;
        this.labelInsideTextView = labelInsideTextView;
        this.optionalLabelInsideTextView = optionalLabelInsideTextView;
        this.optionalLabelInsideTextViewContainer = optionalLabelInsideTextViewContainer;
        this.optionalLabelTextView = optionalLabelTextView;
        this.optionalLabelTextViewContainer = optionalLabelTextViewContainer;
        this.stateButton = stateButton;
        this.textContainer = textContainer;
        this.topLabelContainer = topLabelContainer;
        this.topLabelTextView = topLabelTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMtsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMtsDropdownBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent, if given, only lets the inflater build layout params for the root. Attaching
        // is done separately just below.
        View root = inflater.inflate(R.layout.layout_mts_dropdown, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been added. If a required child is missing, the exception
        // is thrown while the incomplete tree is already inside parent.
        return bind(root);
    }

    @NonNull
    public static LayoutMtsDropdownBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The block runs the 19 lookups in field order. Any null result breaks out to the throw
        // below; only a full pass reaches the return inside the block.
        missingId: {
            // id is written before each search, so when a lookup returns null, id still holds
            // exactly the id that failed.
            id = R.id.bottomLabelTextView;
            TextView bottomLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomLabelTextView == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.disabledDropdownIcon;
            ImageView disabledDropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (disabledDropdownIcon == null) {
                break missingId;
            }

            id = R.id.disabledLabelInsideDropdownIcon;
            ImageView disabledLabelInsideDropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (disabledLabelInsideDropdownIcon == null) {
                break missingId;
            }

            // IconButton is a project view type; a plain view under this id would fail at this
            // assignment with ClassCastException instead of the missing-view message.
            id = R.id.dropdownButton;
            IconButton dropdownButton = ViewBindings.findChildViewById(rootView, id);
            if (dropdownButton == null) {
                break missingId;
            }

            id = R.id.dropdownContainer;
            LinearLayout dropdownContainer = ViewBindings.findChildViewById(rootView, id);
            if (dropdownContainer == null) {
                break missingId;
            }

            id = R.id.dropdownHint;
            TextView dropdownHint = ViewBindings.findChildViewById(rootView, id);
            if (dropdownHint == null) {
                break missingId;
            }

            id = R.id.dropdownText;
            TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
            if (dropdownText == null) {
                break missingId;
            }

            id = R.id.infoButton;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            // Lookups after a failed one are never run. If both labelInsideContainer and
            // stateButton were absent, only labelInsideContainer would be reported.
            id = R.id.labelInsideContainer;
            ChipGroup labelInsideContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelInsideContainer == null) {
                break missingId;
            }

            id = R.id.labelInsideTextView;
            TextView labelInsideTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelInsideTextView == null) {
                break missingId;
            }

            id = R.id.optionalLabelInsideTextView;
            TextView optionalLabelInsideTextView = ViewBindings.findChildViewById(rootView, id);
            if (optionalLabelInsideTextView == null) {
                break missingId;
            }

            id = R.id.optionalLabelInsideTextViewContainer;
            FrameLayout optionalLabelInsideTextViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionalLabelInsideTextViewContainer == null) {
                break missingId;
            }

            id = R.id.optionalLabelTextView;
            TextView optionalLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (optionalLabelTextView == null) {
                break missingId;
            }

            id = R.id.optionalLabelTextViewContainer;
            FrameLayout optionalLabelTextViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionalLabelTextViewContainer == null) {
                break missingId;
            }

            id = R.id.stateButton;
            ImageView stateButton = ViewBindings.findChildViewById(rootView, id);
            if (stateButton == null) {
                break missingId;
            }

            id = R.id.textContainer;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.topLabelContainer;
            ChipGroup topLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (topLabelContainer == null) {
                break missingId;
            }

            id = R.id.topLabelTextView;
            TextView topLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (topLabelTextView == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup succeeds. A missing child is
            // therefore reported before a root of the wrong type would raise ClassCastException.
            return new LayoutMtsDropdownBinding((LinearLayout) rootView, bottomLabelTextView,
                    buttonContainer, disabledDropdownIcon, disabledLabelInsideDropdownIcon,
                    dropdownButton, dropdownContainer, dropdownHint, dropdownText, infoButton,
                    labelInsideContainer, labelInsideTextView, optionalLabelInsideTextView,
                    optionalLabelInsideTextViewContainer, optionalLabelTextView,
                    optionalLabelTextViewContainer, stateButton, textContainer, topLabelContainer,
                    topLabelTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, if
        // every view through infoButton is found but labelInsideContainer is not, id holds
        // R.id.labelInsideContainer and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
