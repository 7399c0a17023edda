/*
 * View binding for an error-state layout with a title, a retry button and a go-to-chat button
 * under a ConstraintLayout root. bind looks up each required child by id and builds the binding.
 * The description and icon views must exist but are not kept.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;

import ru_telvolin.chat_domain.R;

public final class ErrorStateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button goToChatButton;

    public final Button retryButton;

    public final TextView title;

    public ErrorStateBinding(ConstraintLayout rootView, Button goToChatButton,
            Button retryButton, TextView title) {
        this.rootView = rootView;
        this.goToChatButton = goToChatButton;
        this.retryButton = retryButton;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ErrorStateBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to one error path while id still holds
        // the identifier that was missing.
        missingId: {
            // The checks run in a fixed order, so the error names the first missing view:
            // description before goToChatButton, then icon, retryButton and title.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.goToChatButton;
            Button goToChatButton = ViewBindings.findChildViewById(rootView, id);
            if (goToChatButton == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException.
            return new ErrorStateBinding((ConstraintLayout) rootView, goToChatButton, retryButton,
                    title);
        }
        // Resolves the missing id to its resource name in package:type/entry form, so the
        // exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
