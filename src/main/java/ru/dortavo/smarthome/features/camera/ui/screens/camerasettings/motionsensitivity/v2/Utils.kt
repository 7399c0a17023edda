/*
 * Gives a level's 1-based position among the entries, e.g. LOW is 1 and HIGH is 5, as a number or
 * text.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2

fun getSensitivityText(sensitivity: MotionSensitivityLevel) =
    getSensitivityLevel(sensitivity).toString()

fun getSensitivityLevel(sensitivity: MotionSensitivityLevel) =
    MotionSensitivityLevel.entries.indexOf(sensitivity) + 1
