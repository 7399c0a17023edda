/*
 * Inflates the incoming message layout into a parent and binds its date, name and text views; the
 * parent becomes the root because inflate attaches the layout to it.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru_telvolin.chat_domain.R;

public final class IncomingChatMessageTextsBinding implements ViewBinding {

    public final View root;

    public final TextView tvDate;

    public final TextView tvName;

    public final TextView tvText;

    public IncomingChatMessageTextsBinding(View view, TextView textView, TextView textView2, TextView textView3) {
        this.root = view;
        this.tvDate = textView;
        this.tvName = textView2;
        this.tvText = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static IncomingChatMessageTextsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is refused up front, since the views are searched for inside it after
        // inflation.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.chat_sdk_view_incoming_chat_message, viewGroup);
        // Ids are checked in the order tvDate, tvName, tvText, and i holds the one just tried, so
        // the exception names the first missing view; when tvName is missing, i is set from i2
        // before the throw.
        int i = R.id.tvDate;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, i);
        if (textView != null) {
            int i2 = R.id.tvName;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewGroup, i2);
            if (textView2 != null) {
                i = R.id.tvText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewGroup, i);
                if (textView3 != null) {
                    return new IncomingChatMessageTextsBinding(viewGroup, textView, textView2, textView3);
                }
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }
}
