// Stand-in for the Zentarix pan-and-zoom helper (absent): turns taps on the player layout into the
// handler's click; pinch zoom needs the real detector.
package com.zentarix.sdk.panandzoom

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zentarix.sdk.logger.abstraction.Logger

interface PanAndZoomEventsHandler {
    fun cropSidesToZoom(left: Int, top: Int, right: Int, bottom: Int)
    fun getViewWidth(): Int
    fun getViewHeight(): Int
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    fun isZoomEnabled(): Boolean
    fun onPanAndZoomClick()
    fun onLandscapeFling()
    fun onLandscapeDoubleTap()
    fun onLandscapeSideTap()
}

class PanAndZoomDetector(context: Context, private val handler: PanAndZoomEventsHandler, private val log: Logger) :
    View.OnTouchListener {
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            handler.onPanAndZoomClick()
            return true
        }

        override fun onDown(e: MotionEvent) = true
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestures.onTouchEvent(event)
}
