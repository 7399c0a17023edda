/*
 * Plays and stops the device's default ringtone; play and stop share one Ringtone object.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager

/**
 * Класс плеера звонка
 */
class RingtonePlayer(private val context: Context) {

    /**
     * Лениво инициализируем Ringtone
     */
    private val ringtone: Ringtone by lazy {
        // The ringtone is looked up only on first use, so stop before any play still creates it.
        RingtoneManager
            .getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
    }

    /**
     * Играть звонок
     */
    fun play() {
        ringtone.play()
    }

    /**
     * Остановит играть звонок
     */
    fun stop() {
        ringtone.stop()
    }
}
