/*
 * Hosts an external drawing surface for an IvPlayer inside a Compose view and sizes it to the
 * video according to a numeric layout mode. The video size comes from presetSizes or a
 * VideoSizeChanged player event. relayoutSurface turns it and the view size into aspectRatio, a
 * Compose state whose change recomposes the surface modifier. When the surface is created, its
 * size is recorded and both listeners are notified; later resizes notify only the layout listener.
 * The layout mode also picks the player's scale type, applied on changeRatio and whenever a player
 * is assigned.
 */
package com.zentarix.sdk.player.iv

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntSize
import com.zentarix.sdk.player.IVideoLayout
import com.zentarix.sdk.player.IVideoLayout.ISurfaceLayoutChangedListener
import com.zentarix.sdk.player.IVideoLayout.ISurfaceReadyListener
import com.zentarix.sdk.player.iv.core.IvPlayer

class IvVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr), IVideoLayout {
    private var layoutMode: Int = 0
    private var surfaceReadyListener: ISurfaceReadyListener? = null
    private var surfaceLayoutChangedListener: ISurfaceLayoutChangedListener? = null

    /**
     * NaN means no fixed ratio, so the surface fills the box; being Compose state, each write
     * recomposes Content.
     */
    private var aspectRatio by mutableFloatStateOf(Float.NaN)
    private var videoSize: IntSize = IntSize.Zero

    internal var surfaceSize: IntSize = IntSize.Zero

    internal var player: IvPlayer? = null
        set(value) {
            // A player attached after changeRatio still gets the scale type for the current mode.
            value?.setVideoScaleType(layoutMode.getScaleType())

            field = value
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = relayoutSurface()

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // With a ratio set, the surface keeps that ratio, checking height constraints first,
            // and otherwise fills the box; clipToBounds keeps drawing inside the surface area.
            AndroidExternalSurface(
                modifier = Modifier
                    .let { base -> if (!aspectRatio.isNaN()) base.aspectRatio(aspectRatio, matchHeightConstraintsFirst = true) else base.fillMaxSize() }
                    .clipToBounds(),
                onInit = {
                    onSurface { surface, width, height ->
                        surfaceSize = IntSize(width, height)
                        dispatchOnSurfaceReady()
                        dispatchOnSurfaceLayoutChanged()
                        // Later resizes only refresh surfaceSize and report a layout change; the
                        // ready callback is not repeated.
                        surface.onChanged { newWidth, newHeight ->
                            surfaceSize = IntSize(newWidth, newHeight)
                            dispatchOnSurfaceLayoutChanged()
                        }
                    }
                },
            )
        }
    }

    /**
     * Returning true intercepts every touch, so the composed content never receives one.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    override fun getVideoWidth() = videoSize.width

    override fun getVideoHeight() = videoSize.height

    override fun getBounds() = Point(surfaceSize.width, surfaceSize.height)

    override fun changeRatio(value: Int) {
        player?.setVideoScaleType(value.getScaleType())
        layoutMode = value
        relayoutSurface()
    }

    override fun relayoutSurface() {
        // Waits until both view and video sizes are known, which also avoids dividing by a zero
        // height.
        if (width == 0 || height == 0 || videoSize == IntSize.Zero) return

        val layoutRatio = width.toFloat() / height.toFloat()
        val videoRatio = videoSize.width.toFloat() / videoSize.height.toFloat()

        // Example: view 1000x500 (ratio 2.0), video 1920x1080 (about 1.78). Mode 0 gives 1.78;
        // mode 1 gives NaN since 1.78 is not above 2.0; mode 2 gives 1.78; modes 4 and 5 force
        // 16:9 and 4:3; mode 3 and others fill.
        aspectRatio = when (layoutMode) {
            0 -> videoRatio
            1 -> if (videoRatio > layoutRatio) videoRatio else Float.NaN
            2 -> if (videoRatio < layoutRatio) videoRatio else Float.NaN
            4 -> 16f / 9f
            5 -> 4f / 3f
            else -> Float.NaN
        }
    }

    override fun presetSizes(width: Int, height: Int) {
        videoSize = IntSize(width, height)
        relayoutSurface()
    }

    /**
     * Keeps the screen on only while playback runs.
     */
    override fun startPlayback() = setKeepScreenOn(true)

    override fun stopPlayback() = setKeepScreenOn(false)

    override fun setSurfaceReadyListener(listener: ISurfaceReadyListener?) {
        surfaceReadyListener = listener
    }

    override fun setSurfaceLayoutChangedListener(listener: ISurfaceLayoutChangedListener?) {
        surfaceLayoutChangedListener = listener
    }

    override fun reset() {
        // no-op
    }

    internal fun handlePlayerEvent(event: IvPlayer.Event) {
        when (event) {
            is IvPlayer.Event.VideoSizeChanged -> {
                videoSize = IntSize(event.width, event.height)
                relayoutSurface()
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * Only mode 3 maps to FILL; every other mode, including unknown values, maps to CROP.
     */
    private fun Int.getScaleType(): IvPlayer.VideoScaleType {
        return when (this) {
            3 -> IvPlayer.VideoScaleType.FILL
            else -> IvPlayer.VideoScaleType.CROP
        }
    }

    internal fun dispatchOnSurfaceReady() {
        surfaceReadyListener?.onSurfaceReady(this)
    }

    internal fun dispatchOnSurfaceLayoutChanged() {
        // Reports nothing until a surface size has been received.
        if (surfaceSize == IntSize.Zero) return

        surfaceLayoutChangedListener?.onSurfaceLayoutChanged(
            this,
            surfaceSize.width,
            surfaceSize.height,
            surfaceSize.width,
            surfaceSize.height,
        )
    }
}
