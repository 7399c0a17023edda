/*
 * Shows one row per channel source in a RecyclerView and gives each non-empty row its own
 * CloudPlayerSDK bound to the row's player view. Each empty slot shows a "+" placeholder instead.
 * loadData swaps the channel list under a lock and refreshes the view when it changed;
 * onBindViewHolder then creates, reuses or closes the holder's player. Player status callbacks are
 * posted to the main thread and forwarded to the listener with the row's adapter position.
 * mListPlayerSDK tracks every live player so that clear() can close them all, while rebinding to
 * an empty slot or recycling a view closes that one holder's player.
 */
package com.calvinex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvinex.cloudsdk.CloudPlayerSDK;
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback;
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig;
import com.calvinex.cloudsdk.R;

import java.util.ArrayList;

import veg.mediaplayer.sdk.MediaPlayerConfig;

// ------------------------------------------------------------------------------------------------

@SuppressWarnings("unused")
public class CloudMultiPlayerViewAdapter extends RecyclerView.Adapter<CloudMultiPlayerViewAdapter.ViewHolder> {

    // --------------------------------------
    // vars

    public  static final int LOG_LEVEL = 2;
    private static final String TAG = "CloudMultiPlayerViewAdapter";
    MLog Log = new MLog(TAG, LOG_LEVEL);

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Receives item clicks and player status per adapter position; it may be null, and every
     * callback checks for that first.
     */
    private CloudMultiPlayerView.OnCloudMultiPlayerViewChange mListener;

    /**
     * Channel sources by position, where "" marks an empty slot; guarded by synchronizing on this
     * list itself, as loadData, clear, getItemCount and getItem all do.
     */
    ArrayList<String>       mListChannelsActive = new ArrayList<>();

    /**
     * Players created in onBindViewHolder; each is removed when its holder's player is closed on
     * an empty rebind or on recycle, so clear() closes only players still open.
     */
    ArrayList<CloudPlayerSDK> mListPlayerSDK = new ArrayList<>();

    /**
     * Height given to each player view by calcSize; the constructor replaces this 40 with 40 dp in
     * pixels.
     */
    int mRowHeight = 40;

    private int     itemProgressColor = Color.WHITE;
    /**
     * Until setProgressColor is called, the spinner keeps its drawable's own color and no filter
     * is applied.
     */
    private boolean progressColorSetByUser = false;

    // --------------------------------------
    // ctor

    CloudMultiPlayerViewAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);

        // At density 2.0 this gives 80 px; the cast truncates any fraction.
        mRowHeight = (int) LocalUtils.dp2px(mContext, 40);  // 40 dp

        Log.v("=>"+TAG);
    }

    // --------------------------------------
    // public

    public void setOnCloudMultiPlayerViewChange(CloudMultiPlayerView.OnCloudMultiPlayerViewChange listener) {
        mListener = listener;
    }

    public void setProgressColor(int color) {
        progressColorSetByUser = true;
        itemProgressColor = color;
    }

    public void setRowHeight(int pixels) {
        // Only rows bound after this call pick up the new height, because calcSize runs in
        // onBindViewHolder.
        mRowHeight = pixels;
    }

    public int getRowHeight() {
        return mRowHeight;
    }

    /**
     * The old list is copied under the lock so it can be compared after the lock is released. Only
     * positions of the new list are compared, each against "" when the old list was shorter, and
     * any change there, or a change in length, refreshes the whole view.
     */
    @SuppressWarnings("unchecked")
    public void loadData(ArrayList<String> list) {
        Log.v("=>loadData");

        ArrayList<String> prev_list;

        // Save list
        synchronized (mListChannelsActive) {
            prev_list = (ArrayList<String>) mListChannelsActive.clone();

            mListChannelsActive.clear();
            mListChannelsActive.addAll(list);
        }

        int count = getItemCount();
        if (prev_list.size() != count) {
            notifyDataSetChanged();
        }
        for(int i=0; i<count; ++i) {
            String item = getItem(i);
            // Example: old [a], new [a, b]: position 1 is compared against "", "b" differs, so the
            // view refreshes.
            String prev = (prev_list.size() > i) ? prev_list.get(i) : "";
            if(!item.equals(prev)) {
                notifyDataSetChanged();
            }
        }
        Log.v("<=loadData count=" + getItemCount());
    }

    public void clear() {
        // The list is emptied first so the refresh below binds zero rows; players are closed here
        // directly rather than through onViewRecycled.
        synchronized (mListChannelsActive) {
            mListChannelsActive.clear();
        }

        for (CloudPlayerSDK P : mListPlayerSDK) {
            P.close();
        }
        mListPlayerSDK.clear();

        notifyDataSetChanged();

        Log.v("<=clear");
    }

    // --------------------------------------
    // about

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.cloud_multi_player_view_item_match, parent, false);

        return new ViewHolder(view);
    }

    @Override   // attach playerSDK
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs on every bind so a height set by setRowHeight reaches each rebound row.
        holder.calcSize();

        if(progressColorSetByUser) {
            holder.ctl_progress.getIndeterminateDrawable().setColorFilter(itemProgressColor, PorterDuff.Mode.SRC_ATOP);
        }

        String file = getItem(position);
        // getItem returns "" past the end, so an out-of-range position also lands here and shows
        // the placeholder.
        if ((file == null) || (file.length() <= 0)) {   // empty

            // The player is closed and unregistered so no stream keeps running behind the "+"
            // icon.
            if (holder.playerSDK != null) {     // need stop and delete
                mListPlayerSDK.remove(holder.playerSDK);
                holder.playerSDK.close();
                holder.playerSDK = null;
            }

            holder.ctl_player.setVisibility(View.INVISIBLE);
            holder.ctl_progress.setVisibility(View.GONE);
            holder.ctl_plus.setVisibility(View.VISIBLE);    // show "+" item

        } else {

            holder.ctl_plus.setVisibility(View.GONE);

            holder.ctl_player.setVisibility(View.VISIBLE);

            // A player is created once per holder and reused when the holder is rebound to another
            // source.
            if (holder.playerSDK == null) {

                CloudPlayerConfig configTmp = new CloudPlayerConfig();
                if (file.contains("://") == true) {
                    configTmp.media_player = 1;
                }

                holder.playerSDK = new CloudPlayerSDK(holder.ctl_player, configTmp, new ICloudPlayerCallback() {
                    @Override
                    public void onStatus(CloudPlayerEvent player_event, ICloudObject obj) {

                        // The callback may run off the main thread, so handling is posted to the
                        // main looper before views are touched; the position is read when the post
                        // runs and can be -1 if the holder is no longer bound.
                        new Handler(Looper.getMainLooper()).post(() -> {

                            Log.v("=onStatus player_event="+player_event + " pos=" + holder.getAdapterPosition());

                            switch (player_event) {
                                case STARTED:
                                    holder.ctl_progress.setVisibility(View.GONE);
                                    if (mListener != null) {
                                        mListener.onPlayed(holder.getAdapterPosition());
                                    }
                                    break;
                                case PAUSED:
                                    holder.ctl_progress.setVisibility(View.GONE);
                                    if (mListener != null) {
                                        mListener.onPaused(holder.getAdapterPosition());
                                    }
                                    break;
                                case EOS:
                                    if (mListener != null) {
                                        mListener.onEOS(holder.getAdapterPosition());
                                    }
                                    break;
                                case OUT_OF_RANGE:
                                    if (mListener != null) {
                                        mListener.onOutOfRange(holder.getAdapterPosition());
                                    }
                                    break;
                                case ERROR:
                                    holder.ctl_progress.setVisibility(View.GONE);
                                    // playerSDK is checked because the holder may have been
                                    // recycled, and its player nulled, before this post ran.
                                    if (mListener != null && holder.playerSDK != null) {
                                        mListener.onError(holder.getAdapterPosition(), holder.playerSDK.getResultInt());
                                    }
                                    break;
                                case CLOSED:
                                    holder.ctl_progress.setVisibility(View.GONE);
                                    if (mListener != null) {
                                        mListener.onClosed(holder.getAdapterPosition());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        });
                    }
                });

                mListPlayerSDK.add(holder.playerSDK);

                // These internal settings are applied once, at creation, before the first
                // setSource and play below.
                MediaPlayerConfig configIn = holder.playerSDK.getConfigInternal();

                configIn.setAspectRatioMode(0);
                configIn.setDecodingType(1);
                configIn.setEnableAudio(0);
                configIn.setVideoKeyFrameOnly(1);

                holder.playerSDK.setConfigInternal(configIn);
            }

            // An unchanged source skips the restart, so rebinding a playing row keeps its stream;
            // the spinner then stays until STARTED, PAUSED, ERROR or CLOSED hides it, while EOS
            // and OUT_OF_RANGE leave it showing.
            if (!file.equals(holder.playerSDK.getSource())) {
                holder.ctl_progress.setVisibility(View.VISIBLE);

                // Set source
                holder.playerSDK.setSource(file);
                holder.playerSDK.play();
            }
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Release player if list item dropped

        holder.ctl_player.setVisibility(View.INVISIBLE);
        holder.ctl_progress.setVisibility(View.GONE);

        if (holder.playerSDK != null) {
            mListPlayerSDK.remove(holder.playerSDK);

            holder.playerSDK.close();
            holder.playerSDK = null;
        }
    }

    @Override
    public int getItemCount() {
        synchronized (mListChannelsActive) {
            return mListChannelsActive.size();
        }
    }

    String getItem(int id) {
        synchronized (mListChannelsActive) {
            // An index past the end yields "", the same value as an empty slot.
            if (mListChannelsActive.size() <= id) return "";
            return mListChannelsActive.get(id);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // --------------------------------------
    // own classes

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CloudPlayerSDK  playerSDK;

        View            ctl_player;
        ProgressBar     ctl_progress;
        ImageView       ctl_plus;

        ViewHolder(View itemView) {
            super(itemView);

            ctl_player = itemView.findViewById(R.id.cloud_player_item);

            ctl_progress= itemView.findViewById(R.id.cloud_multi_item_progress);
            ctl_plus    = itemView.findViewById(R.id.cloud_multi_item_plus);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be -1 when the click lands on a holder that is no longer
            // bound.
            if (mListener != null) mListener.onItemClick(view, getAdapterPosition());
        }

        public void calcSize() {

            ViewGroup.LayoutParams params = ctl_player.getLayoutParams();
            int last_height = params.height;

            // Layout params are only written when the height differs, so a bind at the current
            // height triggers no extra layout pass.
            if (last_height != getRowHeight()) {
                params.height = getRowHeight();
                ctl_player.setLayoutParams(params);
            }
        }
    }
}
