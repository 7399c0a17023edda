package ru.telvolin.design.cells;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of an {@link MTSCell}: the titles block on the left and the block that variants fill on the right. */
public final class MTSCellBinding {
    public final ViewGroup root;
    public final android.widget.ImageView leftIcon;
    public final LinearLayout leftTitlesBlock;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout rightBlock;

    MTSCellBinding(ViewGroup root, android.widget.ImageView leftIcon, LinearLayout leftTitlesBlock, TextView titleView, TextView subtitleView,
            LinearLayout rightBlock) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.leftTitlesBlock = leftTitlesBlock;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rightBlock = rightBlock;
    }

    public Context getContext() {
        return root.getContext();
    }
}
