/*
 * Groups the three smart-home camera toggles for checks such as anyEnabled(*SMART_HOME_CAMERAS);
 * JvmName sets the Java class name.
 */
@file:JvmName("FeatureToggleTypeKt")

package ru.dortavo.smarthome.core.infra.config.toggle

val SMART_HOME_CAMERAS = arrayOf(
    FeatureToggleType.CAMERA_BATTERY_SH,
    FeatureToggleType.CAMERA_PTZ_SH,
    FeatureToggleType.CAMERA_LEG_SH,
)
