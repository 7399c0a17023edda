/*
 * Draws a single item view onto a RecyclerView canvas at a given offset, first clipping to the
 * list's padded area when the layout manager clips to padding. The clip is shrunk on one edge by a
 * margin that MarginOffsets writes into the shared clipBounds rectangle.
 */
package ru.telvolin.support_chat;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class ClipPaddingItemDecoration {

    public final MarginOffsets offsetHelper;
    /**
     * Scratch rectangle that is overwritten on each clipped draw.
     */
    public final Rect clipBounds = new Rect();
    public final LayoutManagerValidator layoutHelper;

    public ClipPaddingItemDecoration(LayoutManagerValidator layoutManagerValidator, MarginOffsets marginOffsets) {
        this.layoutHelper = layoutManagerValidator;
        this.offsetHelper = marginOffsets;
    }

    public final void drawItem(RecyclerView recyclerView, Canvas canvas, View view, Rect rect) {
        // save and the final restore bracket the clip and the translation, so neither carries over
        // into later drawing.
        canvas.save();
        // Throws NullPointerException when the RecyclerView has no layout manager.
        if (Objects.requireNonNull(recyclerView.getLayoutManager()).getClipToPadding()) {
            Rect rect2 = this.clipBounds;
            this.offsetHelper.applyMarginsTo(rect2, view);
            this.layoutHelper.getClass();
            RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
            LayoutManagerValidator.requireLinearLayoutManager(layoutManager2);
            // Orientation 1 is LinearLayoutManager.VERTICAL, where the right edge moves in by
            // rect2.right: width 1080, paddingRight 16 and right 24 give 1040. Otherwise the
            // bottom edge moves in by rect2.bottom.
            if (((LinearLayoutManager) layoutManager2).getOrientation() == 1) {
                int paddingLeft = recyclerView.getPaddingLeft();
                int paddingTop = recyclerView.getPaddingTop();
                int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
                int i = rect2.right;
                int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                rect2.set(paddingLeft, paddingTop, width - i, height);
            } else {
                int paddingLeft2 = recyclerView.getPaddingLeft();
                int paddingTop2 = recyclerView.getPaddingTop();
                int width2 = recyclerView.getWidth() - recyclerView.getPaddingRight();
                int height2 = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                int i3 = rect2.bottom;
                rect2.set(paddingLeft2, paddingTop2, width2, height2 - i3);
            }
            canvas.clipRect(this.clipBounds);
        }
        // Moves the origin to the item's top-left, so the view draws at rect's position.
        canvas.translate((float) rect.left, (float) rect.top);
        view.draw(canvas);
        canvas.restore();
    }
}
