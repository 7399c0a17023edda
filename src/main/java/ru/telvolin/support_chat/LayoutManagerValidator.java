/*
 * Static guard for code that casts a RecyclerView layout manager to LinearLayoutManager.
 */
package ru.telvolin.support_chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagerValidator {

    public static void requireLinearLayoutManager(RecyclerView.LayoutManager lm) {
        // A null manager also fails instanceof and throws; subclasses of LinearLayoutManager pass.
        if (!(lm instanceof LinearLayoutManager)) {
            throw new IllegalStateException(
                    "StickyListHeadersDecoration can only be used with a " +
                            "LinearLayoutManager."
            );
        }
    }

}
