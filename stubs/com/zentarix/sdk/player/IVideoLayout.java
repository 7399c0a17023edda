// Stand-in for the Zentarix player SDK (absent): the surface layout a player draws into.
package com.zentarix.sdk.player;

import android.graphics.Point;

public interface IVideoLayout {
    int getVideoWidth();

    int getVideoHeight();

    /** The surface size in pixels (x = width, y = height). */
    Point getBounds();

    /** 0 fit, 1 fit width, 2 fit height, 3 fill, 4 16:9, 5 4:3. */
    void changeRatio(int value);

    void relayoutSurface();

    void presetSizes(int width, int height);

    void startPlayback();

    void stopPlayback();

    void setSurfaceReadyListener(ISurfaceReadyListener listener);

    void setSurfaceLayoutChangedListener(ISurfaceLayoutChangedListener listener);

    void reset();

    interface ISurfaceReadyListener {
        void onSurfaceReady(IVideoLayout layout);
    }

    interface ISurfaceLayoutChangedListener {
        void onSurfaceLayoutChanged(IVideoLayout layout, int width, int height, int visibleWidth, int visibleHeight);
    }
}
