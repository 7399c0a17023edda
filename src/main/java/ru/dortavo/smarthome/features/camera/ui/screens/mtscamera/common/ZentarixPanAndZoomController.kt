/*
 * Links a video layout's touch input to pan-and-zoom gesture detection and turns zoom gestures
 * into crop calls on the player. init sets a PanAndZoomDetector as the layout's touch listener and
 * passes this object as the handler. The detector then reads view and video sizes and the
 * buffering-based zoom flag from here. It calls back cropSidesToZoom or onPanAndZoomClick. clear
 * removes the touch listener and drops the player and layout.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common

import android.view.View
import com.zentarix.sdk.logger.TimberLogger
import com.zentarix.sdk.panandzoom.PanAndZoomDetector
import com.zentarix.sdk.panandzoom.PanAndZoomEventsHandler
import com.zentarix.sdk.player.IVideoLayout
import com.zentarix.sdk.player.IVideoPlayer

internal class ZentarixPanAndZoomController : PanAndZoomEventsHandler {
    private var player: IVideoPlayer? = null
    private var playerLayout: IVideoLayout? = null
    private var clickListener: (() -> Unit)? = null

    private var isBuffering: Boolean = false

    fun setIsBuffering(isBuffering: Boolean) {
        this.isBuffering = isBuffering
    }

    /**
     * When the layout is not a View, no detector is attached, but the player and layout are still
     * stored. A null player makes every crop request do nothing.
     */
    fun init(
        layout: IVideoLayout,
        player: IVideoPlayer?,
        onClickListener: (() -> Unit)? = null,
    ) {
        this.player = player
        this.playerLayout = layout
        (layout as? View)?.setOnTouchListener(
            PanAndZoomDetector(
                (layout as View).context,
                this,
                TimberLogger,
            ),
        )
        this.clickListener = onClickListener
    }

    fun clear() {
        (playerLayout as? View)?.setOnTouchListener(null)
        this.player = null
        this.playerLayout = null
    }

    override fun cropSidesToZoom(left: Int, top: Int, right: Int, bottom: Int) {
        player?.setCrop(left, top, right, bottom)
    }

    /**
     * Layout bounds x and y are used as the view width and height. Before init or after clear,
     * every size reads as 0.
     */
    override fun getViewWidth(): Int = playerLayout?.bounds?.x ?: 0
    override fun getViewHeight(): Int = playerLayout?.bounds?.y ?: 0
    override fun getVideoWidth(): Int = playerLayout?.videoWidth ?: 0
    override fun getVideoHeight(): Int = playerLayout?.videoHeight ?: 0

    // Zoom is disabled while the stream is buffering
    override fun isZoomEnabled(): Boolean {
        return !isBuffering
    }

    override fun onPanAndZoomClick() {
        clickListener?.invoke()
    }

    /**
     * Landscape fling, double-tap and side-tap gestures are ignored.
     */
    override fun onLandscapeFling() {
    }

    override fun onLandscapeDoubleTap() {
    }

    override fun onLandscapeSideTap() {
    }
}
