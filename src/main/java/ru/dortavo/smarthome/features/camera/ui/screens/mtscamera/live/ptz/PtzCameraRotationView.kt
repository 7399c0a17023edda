/*
 * Press-and-hold control for rotating a camera with four direction buttons. Pressing a button
 * paints it in the pressed colour and reports its direction to the registered listener. Releasing
 * or cancelling that same button restores the colour and reports a stop. A flag and the stored
 * direction allow only one held button at a time, and touches on any other button are ignored
 * until the first is released.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import ru.telvolin.design.IconButton
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ViewPtzCameraRotationBinding

class PtzCameraRotationView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttributes: Int = 0,
) : FrameLayout(context, attributes, defaultStyleAttributes) {

    private val binding = ViewPtzCameraRotationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Optional; while unset, presses still recolour buttons but no start or stop is reported.
     */
    private var cameraRotationListener: CameraRotationListener? = null
    /**
     * Direction of the button currently held, or null when none is held; release handling compares
     * against it.
     */
    private var currentRotationDirection: PtzAction? = null
    private var isPressActionInProgress = false
    private val rotationButtonsWithDirection = mapOf(
        binding.btnRotateLeft to PtzAction.Left,
        binding.btnRotateTop to PtzAction.Top,
        binding.btnRotateRight to PtzAction.Right,
        binding.btnRotateBottom to PtzAction.Bottom,
    )
    /**
     * Inside this lambda super.onTouchEvent is the container's FrameLayout handler, not the
     * button's, because the lambda belongs to this class.
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchActionDown(v)
            MotionEvent.ACTION_UP -> onTouchActionUp(v)
            MotionEvent.ACTION_CANCEL -> onTouchActionUp(v)
        }
        // Returning true consumes every event, so the buttons' own touch handling never runs and
        // only the events above drive them.
        true
    }

    fun setRotationListener(listener: CameraRotationListener) {
        cameraRotationListener = listener
    }

    private fun onTouchActionDown(view: View) {
        // A second finger pressing another direction while one is held is dropped here.
        if (isPressActionInProgress) return
        currentRotationDirection = rotationButtonsWithDirection[view]
        isPressActionInProgress = true
        val rotationButton = view as IconButton

        rotationButton.iconButtonColor = context.getColor(R.color.ptz_camera_button_pressed)
        cameraRotationListener?.onStartCameraRotation(
            rotationButtonsWithDirection[rotationButton] ?: PtzAction.Stop,
        )
    }

    private fun onTouchActionUp(view: View) {
        // Ignores release from any button but the held one; e.g. hold Left, tap Top: Top's down is
        // dropped by the flag and its up fails this check, so Left keeps rotating.
        if (currentRotationDirection != rotationButtonsWithDirection[view]) return
        val rotationButton = view as IconButton
        rotationButton.iconButtonColor = context.getColor(R.color.ptz_camera_button_released)
        cameraRotationListener?.onStopCameraRotation()
        currentRotationDirection = null
        isPressActionInProgress = false
    }

    /**
     * Touches landing on the panel between buttons are consumed here and do not reach views behind
     * it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below onTouchListener or it would attach a null listener.
     */
    init {
        for (view in rotationButtonsWithDirection.keys) {
            view.apply {
                iconButtonColor = context.getColor(R.color.ptz_camera_button_released)
                setOnTouchListener(onTouchListener)
            }
        }
    }

    /**
     * Receives one start per press, with the held direction, and one stop on its release.
     */
    interface CameraRotationListener {
        fun onStartCameraRotation(direction: PtzAction)
        fun onStopCameraRotation()
    }
}
