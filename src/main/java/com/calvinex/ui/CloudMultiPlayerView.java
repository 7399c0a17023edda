package com.calvinex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid of cloud players (CloudMultiPlayerViewAdapter's items); tells a listener what each player does. */
public class CloudMultiPlayerView extends RecyclerView {

    /** What happens to the player at a position of the grid. */
    public interface OnCloudMultiPlayerViewChange {
        void onPlayed(int position);

        void onPaused(int position);

        void onEOS(int position);

        void onOutOfRange(int position);

        void onError(int position, int result);

        void onClosed(int position);

        void onItemClick(View view, int position);
    }

    public CloudMultiPlayerView(Context context) {
        this(context, null);
    }

    public CloudMultiPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
    }
}
