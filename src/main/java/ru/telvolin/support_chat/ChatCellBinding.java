/*
 * View binding for a frame layout that holds one cell view; bind finds that child by id and wraps
 * both, failing at once when the child is absent.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCell;

import ru_telvolin.chat_domain.R;

public final class ChatCellBinding implements ViewBinding {
    public final MTSCell cell;
    public final FrameLayout rootView;

    public ChatCellBinding(FrameLayout rootView, MTSCell cell) {
        this.rootView = rootView;
        this.cell = cell;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ChatCellBinding bind(View rootView) {
        int i = R.id.cell;
        MTSCell cell = (MTSCell) ViewBindings.findChildViewById(rootView, i);
        if (cell != null) {
            return new ChatCellBinding((FrameLayout) rootView, cell);
        }
        // The message names the missing id through the view's resources, so a layout without the
        // cell fails here rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
