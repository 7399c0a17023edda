/*
 * Fills a Rect with a view's margins, replacing its top and bottom with fixed values unless they
 * are -1.
 */
package ru.telvolin.support_chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class MarginOffsets {
    public final int bottomOverride;
    public final int topOverride;

    public MarginOffsets(int bottomOverride, int topOverride) {
        this.bottomOverride = bottomOverride;
        this.topOverride = topOverride;
    }

    // An override of -1 keeps the view's own margin.
    public final void applyMarginsTo(Rect rect, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // For example, topOverride 8, bottomOverride -1 and view margins of top 4 and bottom 6
            // give a top of 8 and a bottom of 6; left and right always come from the view.
            rect.set(marginLayoutParams.leftMargin, this.topOverride == -1 ? marginLayoutParams.topMargin : this.topOverride, marginLayoutParams.rightMargin, this.bottomOverride == -1 ? marginLayoutParams.bottomMargin : this.bottomOverride);
            return;
        }
        // Layout params without margins yield an all-zero rect, and the overrides are ignored.
        rect.set(0, 0, 0, 0);
    }
}
