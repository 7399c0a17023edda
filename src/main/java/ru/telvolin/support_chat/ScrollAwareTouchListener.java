/*
 * Hides the keyboard when a touch ends without movement, and tracks drags in the moved flag.
 */
package ru.telvolin.support_chat;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ru.dortavo.smarthome.core.utils.android.BindingExtKt;

public final class ScrollAwareTouchListener implements View.OnTouchListener {
    /**
     * Set by ACTION_MOVE and cleared on ACTION_UP or ACTION_CANCEL while the fragment has an
     * activity; with no activity, it stays set until the next touch ends.
     */
    public boolean moved;
    public final ChatFragment fragment;

    public ScrollAwareTouchListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        // Action 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL.
        switch (motionEvent.getAction()) {
            case 1:
            case 3:
                if (this.fragment.getActivity() != null) {
                    Fragment chatFragment = this.fragment;
                    // Only a tap without movement triggers the action.
                    if (!this.moved) {
                        BindingExtKt.hideKeyboard(chatFragment.getActivity());
                    }
                    this.moved = false;
                }
                break;
            case 2:
                this.moved = true;
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
