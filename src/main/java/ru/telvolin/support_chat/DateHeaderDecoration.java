/*
 * Draws date headers for a chat RecyclerView as an item decoration. getItemOffsets reserves space
 * before each item that starts a header group. onDrawOver then paints the header views on top of
 * the items, including a stuck header for an item that has scrolled past the leading edge. That
 * stuck header gets accent or default colours depending on what lies under it. Both callbacks work
 * only with a LinearLayoutManager, honour its orientation and reverse layout, and read the helpers
 * that initialize builds once and shares: a layout validator, a header view provider and the
 * sticky-header logic.
 */
package ru.telvolin.support_chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru_telvolin.chat_domain.R;

public final class DateHeaderDecoration extends RecyclerView.ItemDecoration implements DateHeaderHelper {
    public ChatAdapter adapter;
    public StickyHeaderViewProvider headerFactory;
    public LayoutManagerValidator layoutManagerHelper;
    public StickyHeaderDecoration stickyHelper;
    public ClipPaddingItemDecoration headerDrawer;
    public MarginOffsets offsetCalculator;
    public HeaderFloatingAnimator stickyController;
    public Context context;
    /**
     * Caches one Rect per adapter position, reused between frames, so drawing does not allocate a
     * new Rect for a position it has already seen.
     */
    public final SparseArray headerRects = new SparseArray<>();
    /**
     * Scratch rect used only by getItemOffsets to receive the header's margins.
     */
    public final Rect tempRect = new Rect();
    public Boolean stickyEnabled = Boolean.FALSE;

    /**
     * num and num2 are optional dimension resource ids, turned into pixel margins. A null id
     * becomes -1. The header drawer gets its own MarginOffsets(-1, -1) instead of the configured
     * margins. The sticky helper's listener is set to this object before the animator is built
     * around the same provider and sticky helper.
     */
    public final void initialize(Context context, ChatAdapter chatAdapter, RecyclerView recyclerView, Integer num, Integer num2) {
        int i;
        int i2;
        if (num != null) {
            i = recyclerView.getResources().getDimensionPixelSize(num.intValue());
        } else {
            i = -1;
        }
        if (num2 != null) {
            i2 = recyclerView.getResources().getDimensionPixelSize(num2.intValue());
        } else {
            i2 = -1;
        }
        LayoutManagerValidator layoutManagerValidator = new LayoutManagerValidator();
        MarginOffsets marginOffsets = new MarginOffsets(i, i2);
        ClipPaddingItemDecoration clipPaddingItemDecoration = new ClipPaddingItemDecoration(layoutManagerValidator, new MarginOffsets(-1, -1));
        StickyHeaderViewProvider stickyHeaderViewProvider2 = new StickyHeaderViewProvider(chatAdapter, layoutManagerValidator);
        StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(chatAdapter, stickyHeaderViewProvider2, layoutManagerValidator, marginOffsets);
        this.adapter = chatAdapter;
        this.headerFactory = stickyHeaderViewProvider2;
        this.layoutManagerHelper = layoutManagerValidator;
        this.headerDrawer = clipPaddingItemDecoration;
        this.offsetCalculator = marginOffsets;
        this.stickyHelper = stickyHeaderDecoration;
        stickyHeaderDecoration.listener = this;
        this.stickyController = new HeaderFloatingAnimator(stickyHeaderViewProvider2, stickyHeaderDecoration, recyclerView);
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size;
        int margins;
        super.getItemOffsets(outRect, view, parent, state);
        // NO_POSITION (-1) means the view has no adapter position, for example while it is being
        // removed, so it gets no extra offset.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == -1) {
            return;
        }
        StickyHeaderDecoration stickyHeaderDecoration = this.stickyHelper;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The validator is called before every cast to LinearLayoutManager in this class.
        LayoutManagerValidator.requireLinearLayoutManager(layoutManager);
        if (stickyHeaderDecoration.isHeaderBoundary(childAdapterPosition, ((LinearLayoutManager) layoutManager).getReverseLayout())) {
            // Only an item that begins a header group gets space: the header's size along the
            // scroll axis plus its two margins on that axis. For example, in vertical orientation
            // (1) with a header height of 40 and top and bottom margins of 8, outRect.top becomes
            // 56. In horizontal orientation the same sum goes into outRect.left.
            View headerView = this.headerFactory.getHeaderView(parent, childAdapterPosition);
            RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
            LayoutManagerValidator.requireLinearLayoutManager(layoutManager2);
            int orientation = ((LinearLayoutManager) layoutManager2).getOrientation();
            Rect rect = this.tempRect;
            this.offsetCalculator.applyMarginsTo(rect, headerView);
            if (orientation == 1) {
                size = headerView.getHeight();
            } else {
                size = headerView.getWidth();
            }
            if (orientation == 1) {
                margins = rect.top + rect.bottom;
            } else {
                margins = rect.left + rect.right;
            }
            int i = size + margins;
            if (orientation == 1) {
                outRect.top = i;
            } else {
                outRect.left = i;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        if (childCount <= 0) {
            return;
        }
        if (this.adapter.getItemCount() <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(itemView);
            // The step stays -1 for a reversed layout and becomes 1 otherwise. It is used only by
            // the child scan in the colouring block.
            int step = -1;
            if (childAdapterPosition != -1) {
                StickyHeaderDecoration stickyHeaderDecoration = this.stickyHelper;
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                LayoutManagerValidator.requireLinearLayoutManager(layoutManager);
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                Rect rect = stickyHeaderDecoration.headerInsets;
                stickyHeaderDecoration.offsetHelper.applyMarginsTo(rect, itemView);
                int itemStart;
                int insetStart;
                boolean isSticky = false;
                if (orientation == 1) {
                    itemStart = itemView.getTop();
                    insetStart = rect.top;
                } else {
                    itemStart = itemView.getLeft();
                    insetStart = rect.left;
                }
                // An item is sticky when its leading edge is at or before the header inset and its
                // header id is non-negative. For example, a top of -10 against an inset of 0 with
                // header id 3 is sticky. A non-sticky item gets a header only at a group boundary;
                // otherwise the loop moves on.
                if (itemStart <= insetStart && stickyHeaderDecoration.adapter.getHeaderId(childAdapterPosition) >= 0) {
                    isSticky = true;
                }
                if (!isSticky) {
                    StickyHeaderDecoration stickyHeaderDecoration2 = this.stickyHelper;
                    RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
                    LayoutManagerValidator.requireLinearLayoutManager(layoutManager2);
                    if (!stickyHeaderDecoration2.isHeaderBoundary(childAdapterPosition, ((LinearLayoutManager) layoutManager2).getReverseLayout())) {
                        continue;
                    }
                }
                View headerView = this.headerFactory.getHeaderView(parent, childAdapterPosition);
                SparseArray sparseArray = this.headerRects;
                // The cached Rect for this position is reused, or created and stored on the first
                // draw.
                Rect rect2 = (Rect) sparseArray.get(childAdapterPosition);
                if (rect2 == null) {
                    rect2 = new Rect();
                    sparseArray.put(childAdapterPosition, rect2);
                }
                TextView textView = null;
                // Colours are changed only when the header is a FrameLayout whose first child is a
                // TextView. That TextView's background must be a GradientDrawable, because it is
                // cast to one below.
                if (headerView instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) headerView;
                    if (frameLayout.getChildCount() > 0 && (frameLayout.getChildAt(0) instanceof TextView)) {
                        textView = (TextView) frameLayout.getChildAt(0);
                    }
                }
                // A stuck header that overlaps an item gets the accent colours, otherwise the default ones.
                coloring:
                {
                    if (textView != null) {
                        StickyHeaderDecoration stickyHeaderDecoration3 = this.stickyHelper;
                        // For a stuck header, the children are scanned from the layout's start
                        // toward its end. For example, a reversed layout with 5 children checks
                        // indexes 4, 3, 2, 1 and 0. The first child for which shouldStickHeader is
                        // true gets the accent colours, and the break skips the defaults.
                        if (isSticky) {
                            RecyclerView.LayoutManager layoutManager3 = parent.getLayoutManager();
                            LayoutManagerValidator.requireLinearLayoutManager(layoutManager3);
                            boolean reverseLayout = ((LinearLayoutManager) layoutManager3).getReverseLayout();
                            if (!reverseLayout) {
                                step = 1;
                            }
                            int i4;
                            if (reverseLayout) {
                                i4 = parent.getChildCount() - 1;
                            } else {
                                i4 = 0;
                            }
                            // If the scan ends without a match, or the header is not sticky,
                            // control falls through to the default colours below.
                            while (i4 >= 0 && i4 <= parent.getChildCount() - 1) {
                                View childAt2 = parent.getChildAt(i4);
                                RecyclerView.LayoutManager layoutManager4 = parent.getLayoutManager();
                                LayoutManagerValidator.requireLinearLayoutManager(layoutManager4);
                                if (stickyHeaderDecoration3.shouldStickHeader(parent, childAt2, headerView, ((LinearLayoutManager) layoutManager4).getOrientation())) {
                                    ((GradientDrawable) textView.getBackground()).setColor(ContextCompat.getColor(this.context, R.color.chat_sdk_date_header));
                                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_inverted));
                                    break coloring;
                                }
                                i4 += step;
                            }
                        }
                        ((GradientDrawable) textView.getBackground()).setColor(ContextCompat.getColor(this.context, R.color.background_secondary));
                        textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_tertiary));
                    }
                }
                // The sticky helper writes the header's on-screen position into the cached rect,
                // using isSticky. The drawer then draws the header view onto the canvas at that
                // rect.
                this.stickyHelper.getHeaderOffsets(rect2, parent, headerView, itemView, isSticky);
                this.headerDrawer.drawItem(parent, c, headerView, rect2);
            }
        }
    }

    public DateHeaderDecoration(Context context, ChatAdapter adapter, RecyclerView recyclerView, Integer num, Integer num2) {
        // Every helper field is set here, before the RecyclerView can call either decoration
        // callback.
        initialize(context, adapter, recyclerView, num, num2);
    }
}
