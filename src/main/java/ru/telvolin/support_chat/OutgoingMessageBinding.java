/*
 * View binding for an outgoing chat message: inflate adds the message layout into the parent, then
 * finds the date and text views there and wraps them.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru_telvolin.chat_domain.R;

public final class OutgoingMessageBinding implements ViewBinding {
    public final TextView tvDate;
    public final View rootView;
    public final TextView tvText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public OutgoingMessageBinding(View rootView, TextView dateText, TextView textView) {
        this.rootView = rootView;
        this.tvDate = dateText;
        this.tvText = textView;
    }

    public static OutgoingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the layout to parent, so parent itself becomes the
            // binding's root and the children are looked up under it.
            inflater.inflate(R.layout.chat_sdk_view_outgoing_chat_message, parent);
            int i = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(parent, i);
            if (tvDate != null) {
                i = R.id.tvText;
                TextView tvText = (TextView) ViewBindings.findChildViewById(parent, i);
                if (tvText != null) {
                    return new OutgoingMessageBinding(parent, tvDate, tvText);
                }
            }
            // i still holds the id whose lookup failed, so the message names the first missing
            // view, checking the date before the text.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
        }
        // A null parent is refused before any inflation happens.
        throw new NullPointerException("parent");
    }
}
