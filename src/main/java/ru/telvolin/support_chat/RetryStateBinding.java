/*
 * View binding for a retry-state layout with a title and a retry button under a ConstraintLayout
 * root. bind checks four required children in order (description, icon, retryButton, title) and
 * keeps only the last two. The first one missing is named in a NullPointerException.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;

import ru_telvolin.chat_domain.R;

public final class RetryStateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button retryButton;

    public final TextView title;

    public RetryStateBinding(ConstraintLayout rootView, Button retryButton,
            TextView title) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RetryStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.icon;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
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

            // The root must be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException.
            return new RetryStateBinding((ConstraintLayout) rootView, retryButton, title);
        }
        // id still holds the failed lookup, so the message names that resource in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
