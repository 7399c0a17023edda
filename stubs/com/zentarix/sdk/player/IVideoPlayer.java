// Stand-in for the Zentarix player SDK (absent): the calls the app makes on a player.
package com.zentarix.sdk.player;

public interface IVideoPlayer {
    /** Playback position, epoch ms of the stream. */
    long getPosition();

    boolean hasMedia();

    void load(String url);

    void play();

    void pause();

    void stop();

    void release();

    void dispose();

    /** 0..100. */
    void setVolume(int volume);

    void setCrop(int left, int top, int right, int bottom);

    /** Writes the current frame to path; false when there is none. */
    boolean takeSnapshot(String path, int width, int height);

    void setArchivePositionListener(IArchivePositionListener listener);

    void setCompleteListener(ICompleteListener listener);

    void setBufferingListener(IBufferingListener listener);

    interface IArchivePositionListener {
        void onArchivePosition(IVideoPlayer player, long position, long duration, float speed);
    }

    interface ICompleteListener {
        void onComplete(IVideoPlayer player);
    }

    interface IBufferingListener {
        void onBuffering(IVideoPlayer player, int percent);
    }
}
