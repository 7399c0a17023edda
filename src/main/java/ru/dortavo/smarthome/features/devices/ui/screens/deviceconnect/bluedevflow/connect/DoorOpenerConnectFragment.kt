package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

private const val DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP = -8f

private const val DEVICE_TITLE_WITH_CHECKMARK_MARGIN_DP = 48f

/**
 * Zero duration makes the icon change immediate, unlike the 400 ms default.
 */
private const val DEVICE_ICON_ANIMATION_DURATION = 0L

private const val DEFAULT_ANIMATION_DURATION = 400L
