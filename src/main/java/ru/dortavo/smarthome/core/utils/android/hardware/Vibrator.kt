/*
 * Triggers one vibration lasting duration milliseconds, 150 by default, at the device's default
 * amplitude, through the system Vibrator service.
 */
package ru.dortavo.smarthome.core.utils.android.hardware

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * @description Вспомогательная функция для однократной вибрации
 */
fun Context.vibrateOneShot(duration: Long = 150) {
    with(getSystemService(Vibrator::class.java)) {
        val vibrationEffect =
            VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrate(vibrationEffect)
    }
}
