package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.SensorManager
import android.view.OrientationEventListener

/**
 * Класс-обёртка над стандартным [OrientationEventListener],
 * реагирует на горизонтальное положение экрана и позволяет
 * поворачивать его в том числе в landscape по датчику поворота
 */
class ScreenOrientationListener internal constructor(
    private val fragment: MtsCameraLiveFragment,
    context: Context,
) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {

    /**
     * The angle runs 0..359 degrees, or -1 when the device lies flat; -1 falls in no range below,
     * so it is ignored.
     */
    override fun onOrientationChanged(orientation: Int) {
        // The flag latches true once the sensor angle matches the current configuration; this
        // class never resets it.
        if (!fragment.screenAutorotationEnabled) {
            checkIsNeedToEnableScreenAutorotation(orientation)
        }
        if (isOrientationCloseToEdge(orientation) && fragment.screenAutorotationEnabled) {
            // orientationRequested limits the request to a single call; the listener never clears
            // it.
            if (fragment.isAutoRotateEnabled() && !fragment.orientationRequested) {
                fragment.orientationRequested = true
                fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            }
        }
    }

    /**
     * Проверка того, разрешено ли включение режима ориентации экрана по датчику поворота
     *
     * @param orientation текущий угол ориентации
     */
    private fun checkIsNeedToEnableScreenAutorotation(orientation: Int) {
        when (fragment.context?.resources?.configuration?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape configuration with the device held sideways, e.g. 90 or 270 degrees.
                if (orientation in 45..135 || orientation in 235..315) {
                    fragment.screenAutorotationEnabled = true
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                if (orientation in 0..45 || orientation in 315..360) {
                    fragment.screenAutorotationEnabled = true
                }
            }
        }
    }

    /**
     * Проверка того, находится ли угол ориентации экрана
     * близко к границе, чтобы можно было включить ему
     * режим автоматического поворота по датчику
     *
     * @param orientation текущий угол ориентации
     * @return true, если угол близок к границе
     */
    private fun isOrientationCloseToEdge(orientation: Int): Boolean {
        // A null context (detached fragment) or an undefined configuration orientation yields
        // false.
        return when (fragment.context?.resources?.configuration?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape configuration but the device is upright, near 0 degrees.
                orientation in 0..10 || orientation in 350..360
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                orientation in 80..100 || orientation in 260..290
            }

            else -> false
        }
    }
}
