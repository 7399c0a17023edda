/*
 * Contract for showing a Landedex push on an activity, with callbacks the handler may run.
 */
package ru.dortavo.smarthome.app.push.global

import androidx.appcompat.app.AppCompatActivity

import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel

/**
 * Хэндлер для глобальных уведомлений, приходящих через систему Landedex.
 */
interface LandedexPushHandler {

    fun handleLandedexPush(
        activity: AppCompatActivity,
        pushModel: LandedexPushModel,
        vararg actions: Action,
    )

    /**
     * Fun interface, so a lambda can serve as an Action.
     */
    fun interface Action {
        operator fun invoke()
    }
}
