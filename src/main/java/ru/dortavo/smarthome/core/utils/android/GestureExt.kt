/*
 * Returns true when there is no previous action. Otherwise it returns true only when the actions
 * differ and one is UP or CANCEL, so DOWN to MOVE gives false and MOVE to UP gives true.
 */
package ru.dortavo.smarthome.core.utils.android

import android.view.MotionEvent

fun getIsTouchStateChanged(previousMotionEventAction: Int?, newMotionEventAction: Int): Boolean =
    previousMotionEventAction?.let { listenerEventAction ->
        listenerEventAction != newMotionEventAction &&
            (
                listenerEventAction.isTouchEndEvent ||
                    newMotionEventAction.isTouchEndEvent
                )
    } ?: true

val Int.isTouchEndEvent: Boolean
    get() = this in arrayOf(
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL
    )
