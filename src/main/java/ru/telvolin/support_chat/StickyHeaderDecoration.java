/*
 * Works out where a sticky header view is drawn over a RecyclerView whose layout manager must be a
 * LinearLayoutManager, in either orientation and either layout direction. getHeaderOffsets places
 * the header just before its attached item, clamped to the leading edge, and can shift it back so
 * the next section's header pushes it away. findHeaderChild walks the visible children in layout
 * order and returns the first whose header should not stick, using shouldStickHeader.
 * shouldStickHeader also records the sticky header id and notifies the listener. headerInsets and
 * headerBounds are shared rects overwritten on each use, so their contents are valid only right
 * after the step that filled them.
 */
package ru.telvolin.support_chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class StickyHeaderDecoration {

    public final ChatAdapter adapter;
    public final StickyHeaderViewProvider headerProvider;
    public final LayoutManagerValidator layoutHelper;
    public final MarginOffsets offsetHelper;

    /**
     * Refilled through offsetHelper before each use; it holds values for whichever header view was
     * last passed in.
     */
    public final Rect headerInsets = new Rect();
    /**
     * Second shared rect, used in the collision steps for the current header while headerInsets
     * holds the next or pushing header's values.
     */
    public final Rect headerBounds = new Rect();
    /**
     * Header id of the item whose header last stuck, written by shouldStickHeader; NO_ID until one
     * sticks.
     */
    public long stickyHeaderId = RecyclerView.NO_ID;

    /**
     * Optional; when set, shouldStickHeader casts it to DateHeaderDecoration to signal that the
     * header became visible.
     */
    public DateHeaderHelper listener;

    public StickyHeaderDecoration(
            ChatAdapter adapter,
            StickyHeaderViewProvider headerProvider,
            LayoutManagerValidator layoutHelper,
            MarginOffsets offsetHelper
    ) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.layoutHelper = layoutHelper;
        this.offsetHelper = offsetHelper;
    }

    /**
     * Writes into outRect the rect in which header is drawn for the item view attachedHeader. In a
     * vertical list the header sits just above that item but never above the top padding (when
     * clipToPadding) plus its top inset; a horizontal list does the same along the left edge. With
     * checkColliding true it then pulls the rect up or left when the next section's header would
     * overlap it.
     */
    public final void getHeaderOffsets(Rect outRect, RecyclerView parent, View header, View attachedHeader, boolean checkColliding) {
        // Throws NullPointerException if layoutHelper is null; the validator itself is called
        // statically, here and in the repeats below.
        layoutHelper.getClass();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Throws IllegalStateException for a null or non-linear manager before the cast on the
        // next line.
        LayoutManagerValidator.requireLinearLayoutManager(lm);
        int orientation = ((LinearLayoutManager) lm).getOrientation();

        offsetHelper.applyMarginsTo(headerInsets, header);

        int leftMargin = 0;
        int topMargin = 0;

        // The attached item's margins are subtracted so the header lines up with the item's outer
        // edge; params without margins leave both at 0.
        final ViewGroup.LayoutParams layoutParams = attachedHeader.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            leftMargin = marginLayoutParams.leftMargin;
            topMargin = marginLayoutParams.topMargin;
        }

        int headerLeft;
        int headerTop;
        // Example with zero insets and no margin, header height 30, paddingTop 8 and
        // clipToPadding: an item top of 40 gives max(10, 8) = 10, while an item top of 20 gives
        // max(-10, 8) = 8, so the header pins at the top.
        if (orientation == RecyclerView.VERTICAL) {
            headerLeft = attachedHeader.getLeft() - leftMargin + headerInsets.left;
            headerTop =
                    Math.max(
                            attachedHeader.getTop() - topMargin - header.getHeight() - headerInsets.bottom,
                            (Objects.requireNonNull(parent.getLayoutManager())
                                    .getClipToPadding() ? parent.getPaddingTop() : 0)
                                    + headerInsets.top);
        } else {
            headerLeft =
                    Math.max(
                            attachedHeader.getLeft() - leftMargin - header.getWidth() - headerInsets.right,
                            (Objects.requireNonNull(parent.getLayoutManager())
                                    .getClipToPadding() ? parent.getPaddingLeft() : 0)
                                    + headerInsets.left);
            headerTop = attachedHeader.getTop() - topMargin + headerInsets.top;
        }

        // The size always equals the header's own width and height; only the origin moves.
        outRect.set(
                headerLeft,
                headerTop,
                headerLeft + header.getWidth(),
                headerTop + header.getHeight());

        // Without collision checks the header stays at the clamped position.
        if (!checkColliding) return;

        // First visible child whose header does not stick; its position decides whether a new
        // header group begins there.
        View nextChild = findHeaderChild(header, parent);

        int position = nextChild != null ? parent.getChildAdapterPosition(nextChild) : RecyclerView.NO_POSITION;
        if (position != RecyclerView.NO_POSITION) {
            layoutHelper.getClass();
            RecyclerView.LayoutManager lm2 = parent.getLayoutManager();
            LayoutManagerValidator.requireLinearLayoutManager(lm2);
            boolean reverseLayout = ((LinearLayoutManager) lm2).getReverseLayout();
            // Position 0 is skipped, so the first item's header is never pushed.
            if (position > 0 && isHeaderBoundary(position, reverseLayout)) {
                // Push our header to the correct place.

                // Grab the next header.
                View nextHeader = headerProvider.getHeaderView(parent, position);
                // From here headerInsets describes the next header and headerBounds the current
                // one.
                offsetHelper.applyMarginsTo(headerInsets, nextHeader);
                offsetHelper.applyMarginsTo(headerBounds, header);

                layoutHelper.getClass();
                RecyclerView.LayoutManager lm3 = parent.getLayoutManager();
                LayoutManagerValidator.requireLinearLayoutManager(lm3);
                boolean isVertical = ((LinearLayoutManager) lm3).getOrientation() == RecyclerView.VERTICAL;

                if (isVertical) {
                    // Use nextHeader height for translation distance
                    int transitionDimension = nextChild.getTop() - headerInsets.bottom - nextHeader.getHeight() - headerInsets.top;

                    int headerEnd = header.getBottom() + parent.getPaddingTop();
                    // Example with zero insets and padding: a next child top of 200 and a next
                    // header height of 40 give 160, and a header bottom of 50 gives 50. Since 160
                    // >= 50, the headers do not touch and outRect is kept.
                    if (transitionDimension >= headerEnd + headerBounds.top + headerBounds.bottom) {
                        return;
                    }
                } else {
                    // Use nextHeader width for translation distance
                    int transitionDimension = nextChild.getLeft() - headerInsets.right - nextHeader.getWidth() - headerInsets.left;

                    int headerEnd = header.getRight() + parent.getPaddingLeft();
                    if (transitionDimension >= headerEnd + headerBounds.left + headerBounds.right) {
                        return;
                    }
                }

                // The next header overlaps this one: shift this header out of its way.
                View pushingChild = findHeaderChild(header, parent);
                // The pushing child is found with the same scan as nextChild; if none is found,
                // NO_POSITION is passed to the header provider.
                int pushingPosition = pushingChild != null
                        ? parent.getChildAdapterPosition(pushingChild) : RecyclerView.NO_POSITION;
                View pushingHeader = headerProvider.getHeaderView(parent, pushingPosition);

                layoutHelper.getClass();
                RecyclerView.LayoutManager lm4 = parent.getLayoutManager();
                LayoutManagerValidator.requireLinearLayoutManager(lm4);
                int pushOrientation = ((LinearLayoutManager) lm4).getOrientation();

                // Both rects are refilled, now for the pushing header and the current header.
                offsetHelper.applyMarginsTo(headerInsets, pushingHeader);
                offsetHelper.applyMarginsTo(headerBounds, header);

                if (pushOrientation == RecyclerView.VERTICAL) {
                    int paddingStart = (Objects.requireNonNull(parent.getLayoutManager())
                            .getClipToPadding() ? parent.getPaddingTop() : 0);
                    int startWithInsets = paddingStart + headerBounds.top + headerBounds.bottom;
                    int pushingTop = pushingChild.getTop() - pushingHeader.getHeight();
                    // Example with no padding or insets: a pushing child top of 60 and a pushing
                    // header height of 40 give pushingTop 20; with a header height of 30 the
                    // offset is -10. That is below 0, so outRect.top moves up by 10 and the header
                    // slides away.
                    int offset = pushingTop - headerInsets.bottom - headerInsets.top - header.getHeight() - startWithInsets;
                    if (offset < startWithInsets) {
                        outRect.top += offset;
                        return;
                    }
                } else {
                    int paddingStart = (Objects.requireNonNull(parent.getLayoutManager())
                            .getClipToPadding() ? parent.getPaddingLeft() : 0);
                    int startWithInsets = paddingStart + headerBounds.left + headerBounds.right;
                    int pushingLeft = pushingChild.getLeft() - pushingHeader.getWidth();
                    // Same rule along the x axis; a negative enough offset moves outRect.left
                    // instead.
                    int offset = pushingLeft - headerInsets.right - headerInsets.left - header.getWidth() - startWithInsets;
                    if (offset < startWithInsets) {
                        outRect.left += offset;
                    }
                }
            }
        }
    }

    /**
     * True when the item at position opens a header group. It must have a non-negative header id
     * and either be the first item in layout order or differ in id from the neighbour before it in
     * layout order. Reverse layout makes position + 1 the earlier neighbour and the last index the
     * first item.
     */
    public final boolean isHeaderBoundary(int position, boolean reverseLayout) {
        // Ensure the position is in the valid range for the adapter
        if (position < 0 || position >= adapter.getItemCount()) return false;

        long currentHeaderId = adapter.getHeaderId(position);
        // Negative ids mark items without a header
        if (currentHeaderId < 0) return false;

        int nextItemPosition = reverseLayout ? position + 1 : position - 1;
        // An out-of-range neighbour yields NO_ID, which is negative, so it never equals a valid
        // current id.
        long nextHeaderId =
                nextItemPosition >= 0 && nextItemPosition < adapter.getItemCount()
                        ? adapter.getHeaderId(nextItemPosition)
                        : RecyclerView.NO_ID;

        // Boundary exists if it's the first position OR Id does not match the previous Id
        return (position == (reverseLayout ? adapter.getItemCount() - 1 : 0))
                || currentHeaderId != nextHeaderId;
    }

    /**
     * Decides whether header stays stuck for child. It is false when child has no adapter
     * position, when its header view is a different instance, or when child starts past the
     * header's far edge plus insets. On true it also records the header id and fires the
     * listener's one-time visibility signal.
     */
    public final boolean shouldStickHeader(RecyclerView parent, View child, View header, int orientation) {
        final RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) child.getLayoutParams();

        offsetHelper.applyMarginsTo(headerInsets, header);

        final int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;

        // If the header view returned for this item is different than our current header
        // we should not stick it.
        View current = headerProvider.getHeaderView(parent, position);
        // Compared by reference, so sticking depends on headerProvider returning the same View
        // instance for every item of a group.
        if (current != header) {
            return false;
        }

        if (orientation == RecyclerView.VERTICAL) {
            int childTop = child.getTop() - layoutParams.topMargin;
            // Example with zero insets: a header bottom of 50 and a child top of 60 after its
            // margin give 60 > 50, so the child is clear of the header and the header does not
            // stick for it.
            if (childTop > (header.getBottom() + headerInsets.bottom + headerInsets.top)) {
                return false;
            }
        } else {
            int childLeft = child.getLeft() - layoutParams.leftMargin;
            if (childLeft > (header.getRight() + headerInsets.right + headerInsets.left)) {
                return false;
            }
        }

        // Written on every true result, so it follows the last child checked that keeps the header
        // stuck.
        stickyHeaderId = adapter.getHeaderId(position);
        // The listener must be a DateHeaderDecoration, otherwise the cast throws. The visibility change
        // (the header shown) is sent only once, guarded by stickyEnabled.
        if (listener != null) {
            DateHeaderDecoration d = (DateHeaderDecoration) listener;
            if (!d.stickyEnabled) {
                d.stickyController.onHeaderVisibilityChanged(true);
                d.stickyEnabled = true;
            }
        }
        return true;
    }

    /**
     * Returns the first child, scanning from the leading end in layout order, for which
     * shouldStickHeader is false. Returns null if there are no children or every child keeps the
     * header stuck. Each check may also update stickyHeaderId and notify the listener.
     */
    @Nullable
    public final View findHeaderChild(View header, RecyclerView parent) {
        layoutHelper.getClass();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        LayoutManagerValidator.requireLinearLayoutManager(lm);
        final boolean reverseLayout = ((LinearLayoutManager) lm).getReverseLayout();
        // Reverse layout scans from the last child down to index 0; the bounds test in the loop
        // ends the scan at either end.
        final int step = reverseLayout ? -1 : 1;
        final int start = reverseLayout ? parent.getChildCount() - 1 : 0;
        for (int i = start; i >= 0 && i <= parent.getChildCount() - 1; i += step) {
            final View child = parent.getChildAt(i);
            layoutHelper.getClass();
            RecyclerView.LayoutManager lm2 = parent.getLayoutManager();
            LayoutManagerValidator.requireLinearLayoutManager(lm2);
            if (!shouldStickHeader(
                    parent,
                    child, header, ((LinearLayoutManager) lm2).getOrientation())) {
                return child;
            }
        }
        return null;
    }
}
